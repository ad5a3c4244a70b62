package unnamed

import com.torroro.words.domain.model.word.Word

// Events of WordCreationViewModel, read by WordCreationFragment.updateData.

/** The word was saved: the screen closes. */
object FinishScreenEvent

/** The suggestion popup closes (the typed name is too short to search). */
object DismissSuggestionsEvent

/** The word to edit was loaded: the form is filled with it. */
data class WordLoadedEvent(val word: Word)

/** A word to show in the form, such as a picked suggestion. */
data class EditWordEvent(val word: Word)

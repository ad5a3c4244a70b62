package unnamed

import com.torroro.words.domain.model.word.Word

/** What a word row of lesson details does with its word: its menu's actions and a tap on it. */
interface WordItemActions {
    fun onEnableWord(word: Word)
    fun onResetProgress(word: Word)
    fun onExcludeWord(word: Word)
    fun onFavoriteChanged(word: Word, checked: Boolean)
    fun onEditWord(word: Word)
    /** Whether the row offers copying its word into one of the user's own lessons. */
    fun canCopyWords(): Boolean
    fun onCopyWord(word: Word)
    fun onRemoveWord(word: Word)
    fun onWordClick(word: Word)
}

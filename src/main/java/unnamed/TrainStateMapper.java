/*
 * Maps a word-loading result and the current lesson buffer to a WordsLoadState. map turns any
 * result other than LoadedWords into Error. mapPartial chooses the state from whether the lesson
 * is REPEAT, whether the buffer is empty, and whether the result has words or new words. Only the
 * two final branches change the buffer, appending the loaded words to it.
 */
package unnamed;

import com.torroro.words.domain.model.LessonType;
import kotlin.jvm.internal.Intrinsics;

public final class TrainStateMapper {

    public final WordsLoadState map(LoadResult partialState, LessonWordBuffer trainState) {
        Intrinsics.checkNotNullParameter(partialState, "partialState");
        Intrinsics.checkNotNullParameter(trainState, "trainState");

        // Any LoadResult other than LoadedWords yields the shared Error instance; null arguments
        // throw before this check.
        return partialState instanceof LoadResult.LoadedWords
                ? this.mapPartial((LoadResult.LoadedWords) partialState, trainState)
                : (WordsLoadState) WordsLoadState.Error.INSTANCE;
    }

    public final WordsLoadState mapPartial(LoadResult.LoadedWords $this$mapPartial, LessonWordBuffer trainState) {

        WordsLoadState generationState;
        // Branch order matters: the REPEAT checks run first, so for a REPEAT lesson with no words
        // hasNewWords is never consulted.
        if (trainState.getLessonType() == LessonType.REPEAT
         && trainState.isEmpty()
         && $this$mapPartial.getWords().isEmpty()) {
            generationState = (WordsLoadState) WordsLoadState.Success.INSTANCE;
        }
        else if (trainState.getLessonType() == LessonType.REPEAT
         && $this$mapPartial.getWords().isEmpty()) {
            // Reached only when the buffer still holds words, because the empty-buffer case was
            // taken above.
            generationState = (WordsLoadState) WordsLoadState.Retrying.INSTANCE;
        }
        else if ($this$mapPartial.getWords().isEmpty() && !$this$mapPartial.getHasNewWords()
         && trainState.isEmpty()) {
            // From here on, an empty words list means the lesson is not REPEAT; with no new words
            // either, an empty buffer gives Refreshing and a filled one gives Empty.
            generationState = (WordsLoadState) WordsLoadState.Refreshing.INSTANCE;
        }
        else if ($this$mapPartial.getWords().isEmpty() && !$this$mapPartial.getHasNewWords()
         && !trainState.isEmpty()) {
            generationState = (WordsLoadState) WordsLoadState.Empty.INSTANCE;
        }
        else if ($this$mapPartial.getWords().isEmpty()
         && $this$mapPartial.getHasNewWords()
         && trainState.isEmpty()) {
            // No words but new words available: Idle when the buffer is empty, Loading when it is
            // not.
            generationState = (WordsLoadState) WordsLoadState.Idle.INSTANCE;
        }
        else if ($this$mapPartial.getWords().isEmpty()
         && $this$mapPartial.getHasNewWords()
         && !trainState.isEmpty()) {
            generationState = (WordsLoadState) WordsLoadState.Loading.INSTANCE;
        }
        else if (trainState.isEmpty()) {
            trainState.appendWordItems($this$mapPartial.getWords());
            // The state carries only this batch: an empty buffer and three loaded words give
            // LoadedWordsFirstTime holding those three words.
            generationState = new WordsLoadState.LoadedWordsFirstTime($this$mapPartial.getWords());
        }
        else {
            trainState.appendWordItems($this$mapPartial.getWords());
            generationState = new WordsLoadState.LoadedWordsMore($this$mapPartial.getWords());
        }

        return generationState;
    }
}

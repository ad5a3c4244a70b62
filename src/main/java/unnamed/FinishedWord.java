/*
 * Pairs a word with its word type as an immutable value with null-checked fields and equality on
 * both. Equal pairs hash equally through the 31-multiplier combination, and toString prints under
 * the name LessonFinishedWord rather than the class name.
 */
package unnamed;

import com.torroro.words.domain.model.word.Word;
import kotlin.jvm.internal.Intrinsics;

public final class FinishedWord {
    public final Word word;
    public final WordType type;

    public FinishedWord(Word word, WordType type) {
        Intrinsics.checkNotNullParameter(word, "word");
        Intrinsics.checkNotNullParameter(type, "type");
        this.word = word;
        this.type = type;
    }

    public final WordType getType() {
        return this.type;
    }

    public final Word getWord() {
        return this.word;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FinishedWord)) {
            return false;
        }
        FinishedWord finishedWord = (FinishedWord) other;
        // Both fields must match; the same word under a different type is a different value.
        return Intrinsics.areEqual(this.word, finishedWord.word) && Intrinsics.areEqual(this.type, finishedWord.type);
    }

    @Override
    public int hashCode() {
        Word word = this.word;
        // The null checks cannot fire after the constructor's checks, but hashing still treats a
        // null field as 0.
        int hashCode = (word != null ? word.hashCode() : 0) * 31;
        WordType wordType = this.type;
        return hashCode + (wordType != null ? wordType.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LessonFinishedWord(word=" + this.word + ", type=" + this.type + ")";
    }
}

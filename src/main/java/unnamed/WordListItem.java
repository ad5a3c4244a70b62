/*
 * Holds list items: a base item with a word and an added flag, LessonCardItem, which adds answer
 * variants and a lesson type, and AnswerVariant, which pairs a text with a correct flag.
 * LessonCardItem and AnswerVariant define value equality with matching hash codes, so equal items
 * compare and hash by content rather than identity.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torroro.words.domain.model.LessonType;
import com.torroro.words.domain.model.word.Word;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class WordListItem {
    @NonNull
    public final Word word;
    public final boolean added;

    public WordListItem(@NonNull Word word, boolean added) {
        // Rejects a null word with an exception, so getWord never returns null for items built
        // here.
        Intrinsics.checkNotNullParameter(word, "word");
        this.word = word;
        this.added = added;
    }

    public Word getWord() {
        return this.word;
    }

    public boolean isAdded() {
        return this.added;
    }

    public static final class LessonCardItem extends WordListItem {
        @NonNull
        public final Word lessonWord;
        @NonNull
        public final List<WordListItem.AnswerVariant> variants;
        @NonNull
        public final LessonType lessonType;
        public final boolean addedFlag;
    
        public LessonCardItem(@NonNull Word word, boolean added, @NonNull List<WordListItem.AnswerVariant> variants, @NonNull LessonType lessonType) {
            super(word, added);
            Intrinsics.checkNotNullParameter(word, "word");
            Intrinsics.checkNotNullParameter(variants, "variants");
            Intrinsics.checkNotNullParameter(lessonType, "lessonType");
            // The word and the flag are stored again in subclass fields, which the overridden
            // getters return; both copies hold the same values, since this constructor sets both.
            lessonWord = word;
            this.addedFlag = added;
            this.variants = variants;
            this.lessonType = lessonType;
        }
    
        @Override
        public Word getWord() {
            return lessonWord;
        }
    
        @Override
        public boolean isAdded() {
            return addedFlag;
        }

        @NonNull
        public final LessonCardItem copy(@NonNull Word word, boolean added, @NonNull List<WordListItem.AnswerVariant> variants, @NonNull LessonType lessonType) {
            Intrinsics.checkNotNullParameter(word, "word");
            Intrinsics.checkNotNullParameter(variants, "variants");
            Intrinsics.checkNotNullParameter(lessonType, "lessonType");
            return new LessonCardItem(word, added, variants, lessonType);
        }
    
        @NonNull
        public final List<WordListItem.AnswerVariant> getVariants() {
            return this.variants;
        }
    
        @NonNull
        public final LessonType getLessonType() {
            return this.lessonType;
        }

    
        @Override
        public String toString() {
            return "LessonWordItem(word=" + getWord() + ", isAdded=" + isAdded() + ", variants=" + this.variants + ", lessonType=" + this.lessonType + ")";
        }
    
        @Override
        public int hashCode() {
            // Combines the four fields with multiplier 31: ((wordHash * 31 + added) * 31 +
            // variantsHash) * 31 + lessonTypeHash, where added counts as 1 or 0.
            int result = (getWord() != null ? getWord().hashCode() : 0) * 31;
            int addedBit = isAdded() ? 1 : 0;
            result = (result + (addedBit != 0 ? 1 : addedBit)) * 31;
            List<WordListItem.AnswerVariant> variants = this.variants;
            result = (result + (variants != null ? variants.hashCode() : 0)) * 31;
            LessonType lessonType = this.lessonType;
            return result + (lessonType != null ? lessonType.hashCode() : 0);
        }
    
        @Override
        public boolean equals(@Nullable Object o) {
            // Equal when the word, the added flag, the variants list and the lesson type all
            // match, which are the same fields hashCode uses.
            if (this != o) {
                if (o instanceof WordListItem.LessonCardItem) {
                    LessonCardItem item = (LessonCardItem) o;
                    Word word = getWord();
                    if (Intrinsics.areEqual(word, item.getWord())) {
                        boolean added = isAdded();
                        if (added == item.isAdded()
                                && Intrinsics.areEqual(variants, item.variants)
                                && Intrinsics.areEqual(lessonType, item.lessonType)) {
                            return true;
                        }
                    }
                }
                return false;
            }

            return true;
        }
    }

    public static final class AnswerVariant {
        public final String value;
        public final boolean correct;
    
        public AnswerVariant(String value, boolean correct) {
            // A null value throws, so value is non-null for every AnswerVariant built here.
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = value;
            this.correct = correct;
        }
    
        public final String getValue() {
            return this.value;
        }
    
        public final boolean isCorrect() {
            return this.correct;
        }
    
        @Override
        public boolean equals(@Nullable Object o) {
            // Equal when both the text and the correct flag match.
            if (this != o) {
                if (o instanceof WordListItem.AnswerVariant) {
                    WordListItem.AnswerVariant item = (WordListItem.AnswerVariant) o;
                    if (Intrinsics.areEqual(value, item.value) && correct == item.correct) {
                        return true;
                    }
                }
                return false;
            }
            
            return true;
        }
    
        @Override
        public int hashCode() {
            // Example: value "a" (hash 97) with correct true gives 97 * 31 + 1 = 3008; with false
            // it gives 3007.
            int result = value != null ? value.hashCode() : 0;
            int checkResult = correct ? 1 : 0;
            return result * 31 + (checkResult != 0 ? 1 : checkResult);
        }
    
        @Override
        public String toString() {
            return "AnswerVariant(value=" + this.value + ", isCorrect=" + this.correct + ")";
        }
    }
}

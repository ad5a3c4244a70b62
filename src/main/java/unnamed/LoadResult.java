/*
 * Models the outcome of loading words as a small class hierarchy: Empty is a single shared
 * instance meaning no result, and LoadedWords carries a non-null list of lesson cards plus a flag
 * for new words. LoadedWords has value semantics through equals, hashCode and toString.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class LoadResult {

    public static final class Empty extends LoadResult {
        public static final Empty INSTANCE = new Empty();
    }

    public static final class LoadedWords extends LoadResult {
        public final List<WordListItem.LessonCardItem> words;
        public final boolean hasNewWords;

        public final boolean getHasNewWords() {
            return this.hasNewWords;
        }

        public final List<WordListItem.LessonCardItem> getWords() {
            return this.words;
        }

        public boolean equals(Object other) {
            if (this != other) {
                // Two results are equal when their lists are equal under Intrinsics.areEqual and
                // their flags match; a subclass or any other type is never equal.
                if (other instanceof LoadResult.LoadedWords) {
                    LoadResult.LoadedWords that = (LoadResult.LoadedWords) other;
                    if (Intrinsics.areEqual(this.words, that.words) && this.hasNewWords == that.hasNewWords) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            int result = 0;

            List<WordListItem.LessonCardItem> words = this.words;
            if (words != null) {
                result = words.hashCode();
            }

            // Follows the usual 31-multiplier scheme: for example, a list hash of 5 with the flag
            // true gives 5 * 31 + 1 = 156.
            result *= 31;
            boolean hasNew = this.hasNewWords;
            boolean bit = hasNew;
            if (hasNew) {
                bit = true;
            }

            return result + (bit ? 1 : 0);
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("LoadedWords(words=");
            builder.append(this.words);
            builder.append(", hasNewWords=");
            builder.append(this.hasNewWords);
            builder.append(")");
            return builder.toString();
        }

        public LoadedWords(List<WordListItem.LessonCardItem> words, boolean hasNewWords) {
            super();
            // A null list throws here, before any field is set.
            Intrinsics.checkNotNullParameter(words, "words");
            this.words = words;
            this.hasNewWords = hasNewWords;
        }

        // Default-argument constructor: bit 2 of the mask means hasNewWords was omitted.
        public LoadedWords(List words, boolean hasNewWords, int mask, DefaultConstructorMarker marker) {
            // When bit 2 is set, the hasNewWords argument is ignored and the value becomes true;
            // for example, mask 2 with false still gives true. The words argument is always passed
            // through unchanged.
            this(words, (mask & 2) != 0 ? true : hasNewWords);
        }
    }
}

/*
 * Models the load states of a word list as subclasses of one base type. Most states carry no data
 * and each has one shared INSTANCE, so consumers can compare them by identity. Two states,
 * first-time load and load-more, carry a list of lesson card items and compare by that list's
 * contents.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class WordsLoadState {

    /**
     * Stateless states expose a single INSTANCE, and equals stays the identity check inherited
     * from Object.
     */
    public static final class Loading extends WordsLoadState {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Idle extends WordsLoadState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Empty extends WordsLoadState {
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Refreshing extends WordsLoadState {
        public static final Refreshing INSTANCE = new Refreshing();
    }

    public static final class Error extends WordsLoadState {
        public static final Error INSTANCE = new Error();
    }

    public static final class Success extends WordsLoadState {
        public static final Success INSTANCE = new Success();
    }

    public static final class Retrying extends WordsLoadState {
        public static final Retrying INSTANCE = new Retrying();
    }

    /**
     * Holds the items from the first load and rejects a null list at construction.
     */
    public static final class LoadedWordsFirstTime extends WordsLoadState {
        public final List<WordListItem.LessonCardItem> words;

        public LoadedWordsFirstTime(List<WordListItem.LessonCardItem> words) {
            super();
            Intrinsics.checkNotNullParameter(words, "words");
            this.words = words;
        }

        public final List<WordListItem.LessonCardItem> getWords() {
            return words;
        }

        /**
         * True for the same object, or for another LoadedWordsFirstTime whose list equals this
         * one. A LoadedWordsMore with the same list is never equal, because the instanceof test
         * fails.
         */
        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof LoadedWordsFirstTime) {
                    LoadedWordsFirstTime other = (LoadedWordsFirstTime) o;
                    if (Intrinsics.areEqual(words, other.words)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<WordListItem.LessonCardItem> list = words;
            // Hashes by the list alone, so equal instances share a hash, and a null list would
            // give 0.
            return list != null ? list.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "LoadedWordsFirstTime(words=" + words + ")";
        }
    }

    /**
     * Holds the items from a further load. It has the same null check and the same value-based
     * equals, hashCode and toString as LoadedWordsFirstTime.
     */
    public static final class LoadedWordsMore extends WordsLoadState {
        public final List<WordListItem.LessonCardItem> words;

        public LoadedWordsMore(List<WordListItem.LessonCardItem> words) {
            super();
            Intrinsics.checkNotNullParameter(words, "words");
            this.words = words;
        }

        public final List<WordListItem.LessonCardItem> getWords() {
            return words;
        }

        /**
         * Two LoadedWordsMore objects built from equal lists are equal and hash alike, even when
         * they are separate objects.
         */
        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof LoadedWordsMore) {
                    LoadedWordsMore other = (LoadedWordsMore) o;
                    if (Intrinsics.areEqual(words, other.words)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<WordListItem.LessonCardItem> list = words;
            return list != null ? list.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "LoadedWordsMore(words=" + words + ")";
        }
    }

}

/*
 * Represents actions as subclasses of one base class: three stateless singletons and
 * AddWordAction, which carries a Word. The singletons keep the inherited identity equality, so
 * callers compare them against their INSTANCE fields, while AddWordAction compares by content.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torroro.words.domain.model.word.Word;
import kotlin.jvm.internal.Intrinsics;

public class WordAction {

    public static final class SkipAction extends WordAction {
        public static final SkipAction INSTANCE = new SkipAction();
    }

    public static final class CancelAction extends WordAction {
        public static final CancelAction INSTANCE = new CancelAction();
    }

    public static final class ConfirmAction extends WordAction {
        public static final ConfirmAction INSTANCE = new ConfirmAction();
    }

    public static final class AddWordAction extends WordAction {
        @NonNull
        public final Word word;

        /**
         * checkNotNullParameter throws on a null word, so word is never null once an AddWordAction
         * has been constructed.
         */
        public AddWordAction(@NonNull Word word) {
            Intrinsics.checkNotNullParameter(word, "word");
            this.word = word;
        }

        @NonNull
        public final Word getWord() {
            return this.word;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if(this == o) {
                return true;
            } else if (o instanceof AddWordAction) {
                AddWordAction action = (AddWordAction) o;
                if (Intrinsics.areEqual(word, action.word)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            return word != null ? word.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "AddWord(word=" + word + ")";
        }
    }
}

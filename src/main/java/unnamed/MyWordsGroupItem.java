/*
 * Immutable holder for a list of WordsGroupElement, with value equality based on that list.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MyWordsGroupItem {

    public final List<WordsGroupElement> list;

    public MyWordsGroupItem(List<WordsGroupElement> list) {
        // Rejects a null list at construction.
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
    }

    public final List<WordsGroupElement> getList() {
        return list;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when the other object is the same instance, or is another MyWordsGroupItem whose
        // list is equal by Intrinsics.areEqual.
        if (this != obj) {
            if (!(obj instanceof MyWordsGroupItem)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.list, ((MyWordsGroupItem) obj).list)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the list's own hash, matching equals.
        List<WordsGroupElement> list = this.list;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "MyWordsGroupItem(list=" + this.list + ")";
    }
}

/*
 * Lets the children of a ViewGroup be walked as a lazy sequence or an iterator. The iterator reads
 * the child count and children live, so changes to the group during a walk are seen, and its
 * remove deletes the last child it returned.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class ViewGroupKt {
    public static final LazySequence<View> a(final ViewGroup $this$children) {
        Intrinsics.f($this$children, "$this$children");
        // Each call to iterator() starts a new walk from the first child.
        return new LazySequence<View>() {
            @Override
            public Iterator<View> iterator() {
                return ViewGroupKt.iterator($this$children);
            }
        };
    }

    public static final Iterator<View> iterator(final ViewGroup $this$iterator) {
        Intrinsics.f($this$iterator, "$this$iterator");
        final class ViewGroupIterator implements Iterator<View>, MappedMarker {
            /**
             * Position of the next child to return; it starts at 0.
             */
            public int index;

            @Override
            public boolean hasNext() {
                return this.index < $this$iterator.getChildCount();
            }

            @Override
            public View next() {
                View child;
                int i = this.index;
                this.index = i + 1;
                // getChildAt returns null for a position past the last child, which is turned into
                // IndexOutOfBoundsException.
                View child2 = $this$iterator.getChildAt(i);
                if (child2 != null) {
                    child = child2;
                } else {
                    throw new IndexOutOfBoundsException();
                }
                return child;
            }

            @Override
            public void remove() {
                // Steps back to the child returned last and removes it, so the following child
                // moves into that slot and is not skipped. For example, after child 2 is returned
                // the index is 3; remove sets it to 2, and the former child 3 is returned next.
                int i = this.index - 1;
                this.index = i;
                $this$iterator.removeViewAt(i);
            }
        }
        return new ViewGroupIterator();
    }
}

/*
 * Immutable list of one non-null element whose index checks assume size 1.
 */
package unnamed;

import com.google.common.base.Preconditions;

/**
 * Implementation of {@link ImmutableList} with exactly one element.
 */
public final class SingletonImmutableList<E> extends ImmutableList<E> {

  public final transient E element;

  public SingletonImmutableList(E element) {
    // Null is rejected at construction, so iterator and toString use element without further
    // checks.
    this.element = Preconditions.checkNotNull(element);
  }

  @Override public UnmodifiableIterator<E> iterator() {
    return Iterators.singletonIterator(element);
  }

  @Override public E get(int index) {
    Preconditions.checkElementIndex(index, 1);
    return element;
  }

  @Override public ImmutableList<E> subList(int fromIndex, int toIndex) {
    Preconditions.checkPositionIndexes(fromIndex, toIndex, 1);
    // Valid ranges are 0..0, 0..1 and 1..1; equal bounds give the empty list, and 0..1 returns
    // this list, since it already spans the whole range.
    return (fromIndex == toIndex) ? ImmutableList.<E>of() : this;
  }

  @Override public int size() {
    return 1;
  }

  @Override public String toString() {
    return '[' + element.toString() + ']';
  }
}

/*
 * Growable list of primitive ints held in a backing array plus a size count, so stored elements
 * are not boxed. Mutating methods call ensureIsMutable first and increment modCount after a
 * structural change. The shared EMPTY instance is made immutable when the class loads. Index
 * checks go through ensureIndexInRange, whose exception message reports the index and the current
 * size.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList extends AbstractProtobufList<Integer> implements ProtobufInternal.IntegerList, RandomAccess {

  public static final IntArrayList EMPTY = new IntArrayList();

  static {
    EMPTY.makeImmutable();
  }

  public static IntArrayList emptyList() {
    return EMPTY;
  }

  /**
   * Only the first size slots hold elements; the rest is spare capacity.
   */
  public int[] array;

  public int size;

  public IntArrayList() {
    // Starts with room for 10 ints and no elements.
    this(new int[10], 0);
  }

  public IntArrayList(int[] other, int size) {
    array = other;
    this.size = size;
  }

  @Override
  public ProtobufInternal.IntegerList mutableCopyWithCapacity(int capacity) {
    // The copy must hold every current element. Any extra capacity is zero-filled by
    // Arrays.copyOf.
    if (capacity < size) {
      throw new IllegalArgumentException();
    }
    return new IntArrayList(Arrays.copyOf(array, capacity), size);
  }

  @Override
  public boolean addAll(Collection<? extends Integer> collection) {
    ensureIsMutable();

    if (collection == null) {
      throw null;
    }

    // Other collections are handled by the superclass; an IntArrayList is copied in bulk straight
    // from its backing array.
    if (!(collection instanceof IntArrayList)) {
      return super.addAll(collection);
    }

    IntArrayList list = (IntArrayList) collection;
    if (list.size == 0) {
      return false;
    }

    // This is the room left before size would pass Integer.MAX_VALUE. For example, a size of
    // MAX_VALUE-5 leaves 5, so adding 6 elements throws.
    int overflow = Integer.MAX_VALUE - size;
    if (overflow < list.size) {
      // We can't actually represent a list this large.
      throw new OutOfMemoryError();
    }

    int newSize = size + list.size;
    if (newSize > array.length) {
      // Grows to exactly the needed size, with no spare capacity.
      array = Arrays.copyOf(array, newSize);
    }

    System.arraycopy(list.array, 0, array, size, list.size);
    size = newSize;
    modCount++;
    return true;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof IntArrayList)) {
      return super.equals(o);
    }
    IntArrayList other = (IntArrayList) o;
    if (size != other.size) {
      return false;
    }

    final int[] arr = other.array;
    // Only the first size entries are compared, so the two lists' spare capacity may differ.
    for (int i = 0; i < size; i++) {
      if (array[i] != arr[i]) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;
    for (int i = 0; i < size; i++) {
      // Integer.hashCode of a value is the value itself, so this matches List.hashCode over the
      // boxed elements. For example, [1, 2] gives 31*(31+1)+2 = 994.
      hashCode = (31 * hashCode) + array[i];
    }
    return hashCode;
  }

  @Override
  public Integer get(int index) {
    return getInt(index);
  }

  public int getInt(int index) {
    ensureIndexInRange(index);
    return array[index];
  }

  @Override
  public int size() {
    return size;
  }

  @Override
  public Integer set(int index, Integer element) {
    return setInt(index, element);
  }

  public int setInt(int index, int element) {
    ensureIsMutable();
    ensureIndexInRange(index);
    int previousValue = array[index];
    array[index] = element;
    return previousValue;
  }

  @Override
  public void add(int index, Integer element) {
    addInt(index, element);
  }

  /** Like {@link #add(int, Integer)} but more efficient in that it doesn't box the element. */
  public final void addInt(int index, int element) {
    ensureIsMutable();
    // An index equal to size is allowed and appends at the end.
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(makeOutOfBoundsExceptionMessage(index));
    }

    if (size < array.length) {
      // Shift everything over to make room
      System.arraycopy(array, index, array, index + 1, size - index);
    } else {
      // Resize to 1.5x the size
      int length = ((size * 3) / 2) + 1;
      // A full array grows to size*3/2+1, for example 10 to 16. A size of 0 still yields 1 slot.
      int[] newArray = new int[length];

      // Copy the first part directly
      System.arraycopy(array, 0, newArray, 0, index);

      // Copy the rest shifted over by one to make room
      System.arraycopy(array, index, newArray, index + 1, size - index);
      array = newArray;
    }

    array[index] = element;
    size++;
    modCount++;
  }

  @Override
  public Integer remove(int index) {
    ensureIsMutable();
    ensureIndexInRange(index);
    int value = array[index];
    // Shifts the tail left by one. The old last slot stays in the array but lies beyond size.
    System.arraycopy(array, index + 1, array, index, size - index - 1);
    size--;
    modCount++;
    return value;
  }

  @Override
  public boolean remove(Object o) {
    ensureIsMutable();
    for (int i = 0; i < size; i++) {
      // o is compared with each boxed element, so only an Integer of equal value matches, and only
      // the first match is removed. A null o throws NullPointerException.
      if (o.equals(array[i])) {
        System.arraycopy(array, i + 1, array, i, size - i - 1);
        size--;
        modCount++;
        return true;
      }
    }
    return false;
  }

  public final void ensureIndexInRange(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(makeOutOfBoundsExceptionMessage(index));
    }
  }

  public final String makeOutOfBoundsExceptionMessage(int index) {
    return "Index:" + index + ", Size:" + size;
  }
}

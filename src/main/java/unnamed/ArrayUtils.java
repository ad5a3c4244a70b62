package unnamed;

import java.lang.reflect.Array;

public final class ArrayUtils {
 /**
  * Creates a new empty array with the same component type as the given instance.
  *
  * @param instance Array to get type
  * @param size Size of new array
  * @param <T> Type of array
  * @return New array of the given size
  */
 @SuppressWarnings("unchecked")
 public static <T> T[] newArray(T[] instance, int size) {
  // Only the runtime component type of instance is used; its length and contents are ignored. A
  // null instance throws NullPointerException. Every element of the new array starts as null.
  return (T[]) Array.newInstance(instance.getClass().getComponentType(), size);
 }
}

/*
 * Mutable pair of two same-typed values with null-safe equality.
 */
package unnamed;

public class Pair2<T> {
  public T first, second;

  public void set(T f, T s) {
    this.first = f;
    this.second = s;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Pair2)) {
      return false;
    }
    Pair2<?> p = (Pair2<?>) o;
    return objectsEqual(p.first, first) && objectsEqual(p.second, second);
  }

  public static boolean objectsEqual(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }

  @Override
  public int hashCode() {
    // XOR ignores order, so (a, b) and (b, a) hash alike though equals tells them apart; calling
    // set changes the hash.
    return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
  }

  @Override
  public String toString() {
    return "Pair{" + first + " " + second + "}";
  }
}

package unnamed;

import java.security.MessageDigest;

/**
 * Option values keyed by {@link xv}; all of them can be written into a message digest.
 */
public final class Options implements vv {
  public final x4<xv<?>, Object> values = new k40<>();

  @SuppressWarnings("unchecked")
  public static <T> void updateDigest(
      xv<T> option,
      Object value,
      MessageDigest messageDigest
  ) {
    // This unchecked cast relies on set having stored a value of the option's own type.
    option.g((T) value, messageDigest);
  }

  @Override
  public void a(MessageDigest messageDigest) {
    // Only stored entries are digested, so an option left at its default adds nothing to the
    // digest.
    for (int i = 0; i < values.size(); i++) {
      xv<?> option = values.i(i);
      updateDigest(option, values.m(i), messageDigest);
    }
  }

  /**
   * Returns the stored value for the given option, or the option's default value if none is stored.
   */
  @SuppressWarnings("unchecked")
  public <T> T get(xv<T> option) {
    // containsKey is used rather than a null check, so an explicitly stored null is returned
    // instead of the default.
    return values.containsKey(option) ? (T) values.get(option) : option.c();
  }

  /**
   * Adds the given {@link Options} object to the current {@link Options}.
   *
   * @param options The options to add.
   */
  public void putAll(Options options) {
    values.j(options.values);
  }


  /** Stores the value for the given option and returns this object. */
  public <T> Options set(xv<T> option, T value) {
    values.put(option, value);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Equality and hash use only stored values, so an option set to its default value differs from
    // one left unset.
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }
}

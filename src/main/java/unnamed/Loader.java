/*
 * Produces a value of type T from a Context; load may throw any exception.
 */
package unnamed;

import android.content.Context;

public interface Loader<T> {
  T load(Context context) throws Exception;
}

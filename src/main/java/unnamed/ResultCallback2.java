/*
 * Two-argument callback that delivers a value with a Result and can be written as a lambda.
 */
package unnamed;

@FunctionalInterface
public interface ResultCallback2<T> {

  void onResult(T value, Result result);
}

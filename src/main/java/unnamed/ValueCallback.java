/*
 * Callback with a single method that receives one value of type R.
 */
package unnamed;

@FunctionalInterface
public interface ValueCallback<R> {

    void onValue(R value);
}

/*
 * Single-method callback that is handed a Subscription when a result arrives.
 */
package unnamed;

public interface ResultCallback3
{
    void onResult(Subscription purchase);
}

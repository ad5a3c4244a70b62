/*
 * Computes an exponential retry delay: baseDelay times factor raised to the retry count, truncated
 * to long.
 */
package unnamed;

public class DelayStrategy implements DelayProvider {
    public final long baseDelay;
    public final int factor;

    public DelayStrategy(long baseDelay, int factor) {
        this.baseDelay = baseDelay;
        this.factor = factor;
    }

    @Override
    public long getDelayMillis(int retryCount) {
        // Example: baseDelay 500 and factor 2 give 500, 1000 and 2000 for retries 0, 1 and 2.
        return (long) (baseDelay * Math.pow(factor, retryCount));
    }
}

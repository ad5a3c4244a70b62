/*
 * Immutable retry counter: every transition returns a new instance, where nextAttempt raises the
 * attempt by one and reset goes back to zero. The delay policy and retry condition are carried
 * along unchanged.
 */
package unnamed;

public class BackoffState {
    public final int attempt;
    public final DelayProvider delayPolicy;
    public final RetryCondition retryCondition;

    public BackoffState(int attempt, DelayProvider delayProvider, RetryCondition retryCondition) {
        this.attempt = attempt;
        this.delayPolicy = delayProvider;
        this.retryCondition = retryCondition;
    }

    public BackoffState(DelayProvider delayProvider, RetryCondition retryCondition) {
        this(0, delayProvider, retryCondition);
    }

    public long getDelay() {
        // The delay is computed from the current attempt number, so a fresh state asks the policy
        // for attempt 0.
        return this.delayPolicy.getDelayMillis(this.attempt);
    }

    public BackoffState reset() {
        return new BackoffState(this.delayPolicy, this.retryCondition);
    }

    public BackoffState nextAttempt() {
        int current = this.attempt;
        return new BackoffState(current + 1, this.delayPolicy, this.retryCondition);
    }
}

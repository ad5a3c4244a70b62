/*
 * Fetch exception for a throttled fetch; the shorter constructor supplies the fixed message "Fetch
 * was throttled.".
 */
package unnamed;

public class FetchThrottledException extends FetchException {
    public FetchThrottledException(long currentTime2) {
        this("Fetch was throttled.", currentTime2);
    }

    public FetchThrottledException(String message, long currentTime2) {
        super(message);
    }
}

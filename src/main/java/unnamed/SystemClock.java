package unnamed;

/**
 * Implementation of the {@link Clock} interface that
 * relies on the {@link System} class.
 */
public class SystemClock implements Clock {

    @Override
    public long now() {
        // Wall-clock milliseconds since the Unix epoch, which can jump when the system time
        // changes.
        return System.currentTimeMillis();
    }
}

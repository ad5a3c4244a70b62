/*
 * Declares a logger that can be switched on or off, with four message levels.
 */
package unnamed;

public interface Logger2 {

    void setEnabled(final boolean p0);

    void debug(final String p0);

    void info(final String p0);

    void warning(final String p0, final Throwable p1);

    void error(final String p0, final Throwable p1);
}

/*
 * Abstract hook that subclasses implement to trim for a level.
 */
package unnamed;

public abstract class MemoryTrimmer {

    public abstract void trim(int level);
}

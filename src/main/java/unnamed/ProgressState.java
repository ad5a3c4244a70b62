/*
 * Mutable progress fields exposed through CardParams: code sets the public fields directly, and
 * the getters return them unchanged.
 */
package unnamed;

public abstract class ProgressState implements CardParams {

    public boolean finished;
    public int offset;
    public int count;
    public int size;

    @Override
    public int getSize() {
        return this.size;
    }

    @Override
    public boolean isFinished() {
        return this.finished;
    }

    @Override
    public int getOffset() {
        return this.offset;
    }

    @Override
    public int getCount() {
        return this.count;
    }
}

/*
 * Holds an immutable height and width; the constructor takes five more arguments (top, right,
 * bottom, paddingHorizontal, withStatusBar) that it never stores.
 */
package unnamed;

public class Dimensions {
    public final int height;
    public final int width;

    public Dimensions(int top, int right, int height, int bottom, int paddingHorizontal, boolean withStatusBar, int width) {
        this.height = height;
        this.width = width;
    }
}

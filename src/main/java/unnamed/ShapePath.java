/*
 * Holds a named, indexed shape with an open or closed flag. When resolved against a drawable host
 * and a layer, it wraps itself in a new ShapeContent.
 */
package unnamed;

public class ShapePath implements WordStateResolver {
  public final String name;
  public final int index;
  public final ShapeTransform shape;
  public final boolean closed;

  public ShapePath(String name, int index, ShapeTransform shape, boolean closed) {
    this.name = name;
    this.index = index;
    this.shape = shape;
    this.closed = closed;
  }

  @Override public Content resolve(DrawableHost drawableHost,
      BaseLayer baseLayer) {
    return new ShapeContent(drawableHost, baseLayer, this);
  }

  public String getName() {
    return name;
  }

  public ShapeTransform getShape() {
    return shape;
  }

  public boolean isClosed() {
    return closed;
  }

  /**
   * Prints only the name and index.
   */
  @Override public String toString() {
    return "ShapePath{" +
        "name=" + name +
        ", index=" + index +
        '}';
  }
}

/*
 * Holds a named, possibly hidden list of shape contents. resolve turns the group into a
 * ShapeGroupContent bound to the given drawable and layer, and passes this object along so the
 * content can read the name, the shapes and the flag.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup implements WordStateResolver {

    public final String name;
    public final List<ShapeContent> shapes;
    public final boolean hidden;

    public ShapeGroup(String name, List<ShapeContent> shapes, boolean hidden) {
        this.name = name;
        this.shapes = shapes;
        this.hidden = hidden;
    }

    @Override
    public Content resolve(LottieDrawable lottieDrawable, BaseLayer layer) {
        // Each call builds a new ShapeGroupContent; nothing is cached between calls.
        return new ShapeGroupContent(lottieDrawable, layer, this);
    }

    public List<ShapeContent> getShapes() {
        return shapes;
    }

    public String getName() {
        return name;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public String toString() {
        // Prints the shapes by copying the list into an array for Arrays.toString, so the output
        // depends on each shape's own toString.
        return "ShapeGroup{" +
                "name='" + name + '\'' +
                " Shapes: " + Arrays.toString(shapes.toArray()) +
                '}';
    }
}

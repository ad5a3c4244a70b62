/*
 * Holds the settings of a shape fill in final fields: name, fill rule, integer keyframe content,
 * colour animator factory and two flags. resolve builds a FillContent for the given host and layer
 * and passes this object along with them. fillEnabled has no getter and is exposed only as a
 * public field. toString reports only color and fillEnabled.
 */
package unnamed;

import android.graphics.Path;

public class ShapeFill implements WordStateResolver {
  public final String name;
  public final boolean fillEnabled;
  public final Path.FillType fillType;
  public final IntegerDataSourceFactory content;
  public final IntegerAnimatorFactory color;
  public final boolean hidden;

  public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, IntegerDataSourceFactory content, IntegerAnimatorFactory color, boolean hidden) {
    this.name = name;
    this.fillEnabled = fillEnabled;
    this.fillType = fillType;
    this.content = content;
    this.color = color;
    this.hidden = hidden;
  }

  @Override
  public Content resolve(Host drawable, BaseLayer layer) {
    return new FillContent(drawable, layer, this);
  }

  public IntegerDataSourceFactory getContent() {
    return content;
  }

  public Path.FillType getFillType() {
    return fillType;
  }

  public String getName() {
    return name;
  }

  public IntegerAnimatorFactory getColor() {
    return color;
  }

  public boolean isHidden() {
    return hidden;
  }
  
  @Override
  public String toString() {
    return "ShapeFill{" + 
            "color=" + color +
            ", fillEnabled=" + fillEnabled +
            '}';
  }
}

/*
 * Holds a slider thumb's position and size plus a RectF of its bounds. The setters change only the
 * fields, so updateBounds must be called afterwards for the bounds to follow. originX and originY
 * keep the centre given at construction.
 */
package unnamed;

import android.graphics.RectF;

public class SliderThumb {

  public int centerX;
  public int centerY;
  public int halfWidth;
  public final int originX;
  public final int originY;
  public int height;
  /**
   * width is stored as given and is not derived from halfWidth.
   */
  public final int width;
  public final RectF bounds;

  public SliderThumb(int centerX, int centerY, int height, int width, int halfWidth) {
    this.centerX = centerX;
    this.centerY = centerY;
    this.halfWidth = halfWidth;
    originX = centerX;
    originY = centerY;
    this.height = height;
    this.width = width;
    // Integer halving: with centre (100, 50), height 21 and halfWidth 10, the bounds are (90, 40,
    // 110, 60).
    int halfThumbHeight = height / 2;
    this.bounds = new RectF(centerX - halfWidth, centerY - halfThumbHeight, centerX + halfWidth, centerY + halfThumbHeight);
  }

  public int getHeight() {
    return height;
  }

  public int getWidth() {
    return width;
  }

  public int getHalfWidth() {
    return halfWidth;
  }

  public RectF getBounds() {
    return bounds;
  }

  public int getOriginX() {
    return originX;
  }

  public int getOriginY() {
    return originY;
  }

  public int getCenterX() {
    return centerX;
  }

  public int getCenterY() {
    return centerY;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setCenterX(int loc) {
    centerX = loc;
  }

  public void setCenterY(int loc) {
    centerY = loc;
  }

  public void updateBounds() {
    bounds.set(centerX - halfWidth, centerY - height / 2, centerX + halfWidth, centerY + height / 2);
  }

}

/*
 * Content that can draw itself onto a canvas with a parent matrix and alpha, and report its bounds
 * into a RectF.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import com.airbnb.lottie.animation.content.Content;

public interface DrawableContent extends Content {
   void draw(Canvas canvas, Matrix newParentMatrix, int parentAlpha);

   void getBounds(RectF outBounds, Matrix tempMatrix, boolean forDraw);
}

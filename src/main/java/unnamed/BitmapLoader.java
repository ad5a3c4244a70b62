/*
 * Declares a single-method contract that turns an ImageSource into a Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapLoader {

    Bitmap load(ImageSource source);
}

/*
 * Describes the app icon by a caller-given hash plus its drawable resource ID and pixel size.
 * loadIcon returns null for a null hash, and also when any step throws, logging the exception in
 * that case.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;

public class AppIconInfo {
    public final int height;
    public final String iconHash;
    public final int resourceId;
    public final int width;

    public AppIconInfo(String iconHash, int iconResourceId, int iconWidth, int iconHeight) {
        this.iconHash = iconHash;
        this.resourceId = iconResourceId;
        this.width = iconWidth;
        this.height = iconHeight;
    }

    public static AppIconInfo loadIcon(Context context, String appIconHash) {
        if (appIconHash != null) {
            try {
                int appIconResourceId = IconResources.getAppIconResourceId(context);
                Logger.getLogger().debug("Fabric", "App icon resource ID is " + appIconResourceId);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Bounds-only decoding fills outWidth and outHeight without allocating the bitmap,
                // so only the size is read.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(context.getResources(), appIconResourceId, options);
                return new AppIconInfo(appIconHash, appIconResourceId, options.outWidth, options.outHeight);
            } catch (Exception e) {
                Logger.getLogger().error("Fabric", "Failed to load icon", e);
                return null;
            }
        }
        return null;
    }
}

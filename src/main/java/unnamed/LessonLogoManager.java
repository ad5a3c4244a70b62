/*
 * Stores lesson logos as small PNG files in an app-private lesson_logo directory and maps stored
 * file names back to full paths. saveLogo takes the current file name and a new image URI string.
 * If they differ, it deletes the old file, decodes the image through the ContentResolver, caps
 * each side at 140 pixels and writes it with saveBitmap. It returns the new file name, or null.
 * The companion's path and delete helpers need only a Context, so they work without an instance;
 * the instance methods pass their stored context.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class LessonLogoManager {

    /**
     * Single shared helper object; the Companion field below refers to the same instance.
     */
    public static final Companion companion = new Companion(null);
    /** The name LessonCreationFragment reads it by. */
    public static final Companion Companion = companion;
    public final Context context;

	public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

		/**
		 * Returns null for a null name; otherwise it joins the logo directory and the name, for
		 * example <dir>/name.png.
		 */
		public final String getLogoPath(String str, Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            if (str == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(LessonLogoManager.companion.getLogoDir(context));
            sb.append("/");
            sb.append(str);
            return sb.toString();
        }

        public final String getLogoDir(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // getDir creates the directory when it is absent; mode 0 is Context.MODE_PRIVATE.
            File dir = new ContextWrapper(context).getDir("lesson_logo", 0);
            Intrinsics.checkNotNullExpressionValue(dir, "cw.getDir(\"lesson_logo\", Context.MODE_PRIVATE)");
            String absolutePath = dir.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "cw.getDir(\"lesson_logo\",…ODE_PRIVATE).absolutePath");
            return absolutePath;
        }

		public final void deleteLogo(String str, Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // A null name yields a null path, so deleting nothing is a no-op.
            String logoPath = getLogoPath(str, context);
            if (logoPath == null) {
                return;
            }
            File file = new File(logoPath);
            // A missing file is skipped and any exception from delete is swallowed, so a failed
            // delete never reaches the caller.
            try {
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception unused) {
            }
        }
    }

    public LessonLogoManager(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    public final String saveLogo(String str, String str2) {
        Bitmap bitmap;
        // When the two values are equal, including both null, nothing is deleted and null is
        // returned; the second clause is true for every equal pair.
        if (Intrinsics.areEqual(str, str2) && (str != null || str2 == null)) {
            return null;
        }
        // The old file is removed before decoding, so if decoding later fails the method returns
        // null with the old logo already gone.
        companion.deleteLogo(str, this.context);
        // A null new value clears the logo: the old file is deleted and null returned.
        if (str2 == null) {
            return null;
        }
        try {
            ContextWrapper contextWrapper = new ContextWrapper(this.context);
            // ImageDecoder exists from API 28; older versions read through
            // MediaStore.Images.Media.getBitmap.
            if (Build.VERSION.SDK_INT >= 28) {
                ContentResolver contentResolver = contextWrapper.getContentResolver();
                Uri parse = Uri.parse(str2);
                Intrinsics.checkExpressionValueIsNotNull(parse, "Uri.parse(this)");
                bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(contentResolver, parse));
            } else {
                ContentResolver contentResolver2 = contextWrapper.getContentResolver();
                Uri parse2 = Uri.parse(str2);
                Intrinsics.checkExpressionValueIsNotNull(parse2, "Uri.parse(this)");
                bitmap = MediaStore.Images.Media.getBitmap(contentResolver2, parse2);
            }
            Intrinsics.checkNotNull(bitmap);
            // Each side is capped at 140 on its own: 400x200 becomes 140x140, 100x300 becomes
            // 100x140, and an image within 140 keeps its size.
            int e = RangesKt.coerceAtMost(bitmap.getWidth(), 140);
            int e2 = RangesKt.coerceAtMost(bitmap.getHeight(), 140);
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, e, e2, true);
            Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "bitmap");
            return saveBitmap(createScaledBitmap);
        } catch (Exception unused) {
            return null;
        }
    }

    public final void deleteLogo(String str) {
        companion.deleteLogo(str, this.context);
    }

    /**
     * Writes the bitmap as PNG into the logo directory and returns only the file name, which is
     * what getLogoPath and deleteLogo expect, or null if opening or writing throws.
     */
    public final String saveBitmap(Bitmap bitmap) {
        String logoDir = companion.getLogoDir(this.context);
        // The name is the current epoch time in milliseconds, so a time of 1234567 gives
        // 1234567.png.
        String str = new Date().getTime() + ".png";
        File file = new File(logoDir, str);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (Exception unused) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            return null;
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            return null;
        }
        // On success the stream is closed here; a close failure is only printed and the name is
        // still returned.
        try {
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return str;
    }
}

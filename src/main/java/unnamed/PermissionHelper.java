package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Runtime permission checks: whether permissions are held, whether every one of a request was
 * granted, whether to explain a refusal; and the microphone request of the pronunciation lesson.
 */
public final class PermissionHelper {

    /** Request code of the microphone permission asked by {@link #requestPermission}. */
    public static final int REQUEST_RECORD_AUDIO = 3;

    private static final String[] RECORD_AUDIO = {Manifest.permission.RECORD_AUDIO};

    private PermissionHelper() {
    }

    /** True when the result grants every permission asked; an empty result grants nothing. */
    public static boolean allGranted(int... grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when the system would show the request again, so a refusal deserves an explanation. */
    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /** Asks for the microphone unless it is held already. */
    public static void requestPermission(Fragment fragment) {
        if (!hasPermissions(fragment.requireContext(), RECORD_AUDIO)) {
            fragment.requestPermissions(RECORD_AUDIO, REQUEST_RECORD_AUDIO);
        }
    }

    /**
     * Answer to {@link #requestPermission}: true when the microphone was granted. A refusal
     * needs no step here: the speech recogniser then reports the missing permission as its error.
     */
    public static boolean handleRequestResult(Fragment fragment, int requestCode, int[] grantResults) {
        return requestCode == REQUEST_RECORD_AUDIO && allGranted(grantResults);
    }
}

/*
 * Gates backup and restore in SettingsActivity behind storage permissions: backup needs both read
 * and write storage, restore only read. performBackup and performRestore go straight to
 * pickBackupDestination or pickRestoreSource when the permissions are held. Otherwise they ask the
 * platform for them with request code 1 or 2. The activity must pass its permission result to
 * onPermissionsResult, which uses that code to resume the matching action when all grants come
 * back.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.torroro.words.screen.settings.SettingsActivity;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsPermissionsKt {
    /**
     * Requested with code 1 for backup, and checked again for rationale after a backup is denied.
     */
    public static final String[] STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Requested with code 2 for restore, and checked for rationale after a restore is denied.
     */
    public static final String[] READ_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Request codes other than 1 and 2 are ignored. On denial, the storage permission dialog
     * appears only when the helper reports that no rationale should be shown; if it reports that
     * one should, nothing happens here.
     */
    public static final void onPermissionsResult(@NonNull SettingsActivity $this$onRequestPermissionsResult, int requestCode, @NonNull int[] grantResults) {
        Intrinsics.checkNotNullParameter($this$onRequestPermissionsResult, "$this$onRequestPermissionsResult");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        if (requestCode != 1) {
            if (requestCode == 2) {
                // The grants are copied into a new array before they are handed to the helper.
                if (PermissionHelper.allGranted(Arrays.copyOf(grantResults, grantResults.length))) {
                    $this$onRequestPermissionsResult.pickRestoreSource();
                } else if (!PermissionHelper.shouldShowRationale($this$onRequestPermissionsResult, Arrays.copyOf(READ_PERMISSIONS, READ_PERMISSIONS.length))) {
                    $this$onRequestPermissionsResult.showStoragePermissionDialog();
                }
            }
        } else if (PermissionHelper.allGranted(Arrays.copyOf(grantResults, grantResults.length))) {
            $this$onRequestPermissionsResult.pickBackupDestination();
        } else if (!PermissionHelper.shouldShowRationale($this$onRequestPermissionsResult, Arrays.copyOf(STORAGE_PERMISSIONS, STORAGE_PERMISSIONS.length))) {
            $this$onRequestPermissionsResult.showStoragePermissionDialog();
        }
    }

    public static final void performBackup(@NonNull SettingsActivity $this$performBackupWithPermissionCheck) {
        Intrinsics.checkNotNullParameter($this$performBackupWithPermissionCheck, "$this$performBackupWithPermissionCheck");
        if (PermissionHelper.hasPermissions($this$performBackupWithPermissionCheck, Arrays.copyOf(STORAGE_PERMISSIONS, STORAGE_PERMISSIONS.length))) {
            $this$performBackupWithPermissionCheck.pickBackupDestination();
        } else {
            // The answer arrives later in the activity's permission callback, which must pass code
            // 1 to onPermissionsResult for the backup to continue.
            ActivityCompat.requestPermissions($this$performBackupWithPermissionCheck, STORAGE_PERMISSIONS, 1);
        }
    }

    public static final void performRestore(@NonNull SettingsActivity $this$performRestoreWithPermissionCheck) {
        Intrinsics.checkNotNullParameter($this$performRestoreWithPermissionCheck, "$this$performRestoreWithPermissionCheck");
        if (PermissionHelper.hasPermissions($this$performRestoreWithPermissionCheck, Arrays.copyOf(READ_PERMISSIONS, READ_PERMISSIONS.length))) {
            $this$performRestoreWithPermissionCheck.pickRestoreSource();
        } else {
            // The answer must reach onPermissionsResult with code 2 for the restore to continue.
            ActivityCompat.requestPermissions($this$performRestoreWithPermissionCheck, READ_PERMISSIONS, 2);
        }
    }
}

package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The backup's Drive calls, each run off the main thread as a Task: look the backup up by name,
 * download it into a local file, upload a local file. A found or uploaded file is handed back as a
 * ValueHolder2 holding its Drive id. The mime type is what the Drive file is stored as (the
 * stand-in keeps plain files, so it is not kept).
 */
public class DriveServiceHelper {
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Drive drive;

    public DriveServiceHelper(Drive drive) {
        this.drive = drive;
    }

    /** The Drive service of the signed-in account, for the app named appName. */
    public static Drive buildDriveService(Context context, GoogleSignInAccount account, String appName) {
        return Drive.forAccount(context, account);
    }

    /** The files called name, newest first. */
    public Task<List<ValueHolder2>> queryFiles(final String name, final String mimeType) {
        return Tasks.call(executor, () -> {
            List<ValueHolder2> found = new ArrayList<>();
            for (String id : drive.queryFiles(name)) {
                ValueHolder2 holder = new ValueHolder2();
                holder.setValue(id);
                found.add(holder);
            }
            return found;
        });
    }

    /** Copies the Drive file fileId into target. */
    public Task<Void> downloadFile(final File target, final String fileId) {
        return Tasks.call(executor, () -> {
            drive.downloadFile(fileId, target);
            return null;
        });
    }

    /** Stores the local file on Drive under its name (in folderId when given); returns its id. */
    public Task<ValueHolder2> uploadFile(final File file, final String mimeType, final String folderId) {
        return Tasks.call(executor, () -> {
            ValueHolder2 holder = new ValueHolder2();
            holder.setValue(drive.uploadFile(file, file.getName()));
            return holder;
        });
    }
}

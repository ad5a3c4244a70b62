/*
 * Runs the backup and restore actions of a settings screen and connects them to Google Sign-In and
 * Drive. The constructor wires the backup row straight to the listener and puts the restore row
 * behind a confirmation dialog. Sign-in goes startSignIn, then the activity result, then
 * handleSignInResult, then resolveAccount, which uses pendingRestore to choose between
 * onSignInRequired and backupToDrive. Drive work is built from chained Tasks whose success and
 * failure listeners report through BackupListener's showMessage, showError and setLoading.
 * onBackupStateChanged turns backup progress states into animated progress-bar moves, a message or
 * an upload.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.android.extensions.LayoutContainer;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.app.AlertDialog;

import com.torroro.words.R;
import com.torroro.words.domain.model.BackupStatus;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public final class BackupRestoreController implements LayoutContainer {
    /**
     * Host screen, used to build dialogs, launch sign-in and settings, and reach the application
     * context and files directory.
     */
    public final Activity activity;
    public final View containerView;
    public final BackupListener listener;
    /**
     * Taken from the container view and used for every string lookup, so it lives as long as that
     * view's context.
     */
    public final Context context;
    /**
     * Assigned only by startSignIn; nothing in this class reads it again after the sign-in Intent
     * is built.
     */
    public GoogleSignInClient signInClient;
    /**
     * Null until an account is resolved; backupToDrive and uploadFile return without doing
     * anything while it is null.
     */
    public DriveServiceHelper driveClient;
    /**
     * Read by resolveAccount and onBackupStateChanged to choose the next step; no code in this
     * class assigns it, so it stays false unless set from outside.
     */
    public boolean pendingRestore;
    /**
     * The animation currently driving the progress bar, kept so the next animateProgress call can
     * cancel it.
     */
    public ObjectAnimator progressAnimator;
    /**
     * Raw map from view id to View, created on first lookup.
     */
    public HashMap viewCache;

    public BackupRestoreController(Activity activity, View containerView, final BackupListener listener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.activity = activity;
        this.containerView = containerView;
        this.listener = listener;
        // Context comes from the container view rather than the activity; both are used below for
        // strings.
        context = getContainerView()
                .getContext();
        ((LinearLayout) findViewCached(ViewIds.backupDbContainer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                listener.onBackupRequested();
            }
        });
        ((LinearLayout) findViewCached(ViewIds.restoreDbContainer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.settings_restore_data_question);
                builder.setMessage(R.string.settings_restore_data_question_description);
                builder.setPositiveButton(R.string.restore, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        listener.startRestore();
                    }
                });
                // The shared no-op listener is enough here because an AlertDialog button dismisses
                // the dialog by itself.
                builder.setNegativeButton(R.string.dialog_cancel, CancelClickListener.INSTANCE);
                // Back or an outside tap closes the dialog without starting a restore.
                builder.setCancelable(true);
                builder.create()
                        .show();
            }
        });
    }

    /**
     * Looks up each id once and serves later calls from viewCache. A lookup that finds nothing is
     * stored as null, and because get then returns null again, that id is searched afresh on every
     * call. Returns null without caching only when the container view is null.
     */
    public android.view.View findViewCached(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View container = getContainerView();
            if (container == null) {
                return null;
            }
            view = container.findViewById(i);
            viewCache.put(i, view);
        }

        return view;
    }

    @Override
    public View getContainerView() {
        return containerView;
    }

    /**
     * Searches Drive for the backup file by name and "text/plain" type, downloads the first match
     * into the app's files directory and hands it to onBackupFileReady. The not-found,
     * search-failure and download-failure handlers each show an error and turn loading off. On
     * success loading stays on, so the receiver of onBackupFileReady must turn it off.
     */
    public void backupToDrive() {
        DriveServiceHelper helper = driveClient;
        if (helper == null) {
            return;
        }
        listener.setLoading(true);
        // Name is the app_name resource plus a fixed suffix; with app_name "MyApp" the search
        // looks for "MyApp_backup.backup".
        String fileName = context.getResources()
                .getString(R.string.app_name) + "_backup.backup";
        Task searchTask = helper.queryFiles(fileName, "text/plain");
        if (searchTask == null) {
            return;
        }
        Task searchResultTask = searchTask.addOnSuccessListener(new OnSuccessListener<List<ValueHolder2>>() {
            @Override
            public final void onSuccess(List<ValueHolder2> googleDriveFileHolders) {
                // An empty result means no backup exists on Drive, which counts as a user-facing
                // error rather than a failure.
                if (googleDriveFileHolders.isEmpty()) {
                    BackupListener backupListener = listener;
                    String message = context.getString(R.string.settings_download_google_drive_file_not_exist);
                    Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri…gle_drive_file_not_exist)");
                    backupListener.showError(message);
                    listener.setLoading(false);
                    return;
                }

                Context appContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(appContext, "activity.applicationContext");
                File filesDir = appContext.getFilesDir();
                Intrinsics.checkNotNullExpressionValue(filesDir, "activity.applicationContext.filesDir");
                String filesPath = filesDir.getAbsolutePath();
                Context ownContext = context;
                Intrinsics.checkNotNullExpressionValue(ownContext, "context");
                // The local target uses the same name as the Drive file, placed in the
                // application's private files directory.
                String backupName = ownContext.getResources()
                        .getString(R.string.app_name) + "_backup.backup";
                final File file = new File(filesPath, backupName);
                // driveClient is read again here because this callback runs later, after the
                // search task completes.
                DriveServiceHelper drive = driveClient;
                if (drive == null) {
                    return;
                }

                Intrinsics.checkNotNullExpressionValue(googleDriveFileHolders, "googleDriveFileHolders");
                // If several Drive files share the name, only the first holder in the result list
                // is downloaded.
                Object firstHolder = CollectionsKt.first(googleDriveFileHolders);
                Intrinsics.checkNotNullExpressionValue(firstHolder, "googleDriveFileHolders.first()");
                Task downloadTask = drive.downloadFile(file, ((ValueHolder2) firstHolder).getValue());
                if (downloadTask == null) {
                    return;
                }

                // The file object captured above is passed on once the download task succeeds.
                Task downloadResultTask = downloadTask.addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public final void onSuccess(Void it) {
                        listener.onBackupFileReady(file);
                    }
                });
                if (downloadResultTask == null) {
                    return;
                }

                downloadResultTask.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public final void onFailure(Exception it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        BackupListener backupListener = listener;
                        String message = context.getString(R.string.settings_download_google_drive_failure);
                        Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri…oad_google_drive_failure)");
                        backupListener.showError(message);
                        listener.setLoading(false);
                    }
                });
            }
        });
        if (searchResultTask == null) {
            return;
        }

        // A failed search is reported with the same not-found message as an empty result.
        searchResultTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public final void onFailure(Exception it) {
                Intrinsics.checkNotNullParameter(it, "it");
                BackupListener backupListener = listener;
                String message = context.getString(R.string.settings_download_google_drive_file_not_exist);
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri…gle_drive_file_not_exist)");
                backupListener.showError(message);
                listener.setLoading(false);
            }
        });
    }

    /**
     * Builds the chooser theme from the paranoid_theme color array, shared by chooseDirectory and
     * chooseFile.
     */
    public final FileChooser.Theme buildChooserConfig() {
        FileChooser.Theme theme = new FileChooser.Theme(activity.getApplicationContext());
        theme.setColors(activity.getResources()
                .getIntArray(R.array.paranoid_theme));
        return theme;
    }

    /**
     * Uses the last signed-in account if there is one; otherwise it launches sign-in and returns,
     * and the flow continues from handleSignInResult. With an account, pendingRestore then picks
     * between onSignInRequired and the Drive download.
     */
    public void resolveAccount() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity.getApplicationContext());
        if (account == null) {
            startSignIn();
            return;
        } else {
            // app_name is passed to the Drive service builder together with the account.
            driveClient = new DriveServiceHelper(DriveServiceHelper.buildDriveService(activity.getApplicationContext(), account, context.getString(R.string.app_name)));
        }

        if (pendingRestore) {
            listener.onSignInRequired();
        } else {
            backupToDrive();
        }
    }

    /**
     * Takes the Intent returned to the activity for request code 100, which startSignIn launches.
     * On success it builds driveClient from the returned account and re-enters resolveAccount,
     * which rebuilds the client from the last signed-in account and continues the flow. On failure
     * it only shows an error and does not change the loading state.
     */
    public void handleSignInResult(Intent result) {
        Intrinsics.checkNotNullParameter(result, "result");
        GoogleSignIn.getSignedInAccountFromIntent(result)
                .addOnSuccessListener(new OnSuccessListener<GoogleSignInAccount>() {
                    @Override
                    public final void onSuccess(GoogleSignInAccount googleAccount) {
                        driveClient = new DriveServiceHelper(DriveServiceHelper.buildDriveService(activity.getApplicationContext(), googleAccount, context.getString(R.string.app_name)));
                        resolveAccount();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public final void onFailure(Exception it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        BackupListener backupListener = listener;
                        String message = context.getString(R.string.settings_backup_unable_sign_in);
                        Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri…gs_backup_unable_sign_in)");
                        backupListener.showError(message);
                    }
                });
    }

    /**
     * Opens the system details page for this app through a "package:" URI built from the
     * activity's package name; showErrorDialog's settings button calls it.
     */
    public void openAppSettings() {
        Intent appSettings = new Intent();
        appSettings.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        appSettings.setData(uri);
        activity.startActivity(appSettings);
    }

    /**
     * Shows a single-select directory chooser with a memory bar, typed paths, folder creation and
     * hidden files enabled; the chosen path goes to func through FolderPathListener.
     */
    public void chooseDirectory(Function1<? super String, Unit> func) {
        Intrinsics.checkNotNullParameter(func, "function");
        ChooserLabels labels = new ChooserLabels();
        labels.setCreateLabel(context.getString(R.string.storage_chooser_create));
        labels.setCancelLabel(context.getString(R.string.dialog_cancel));
        labels.setSelectLabel(context.getString(R.string.storage_chooser_select));
        FileChooser.Builder builder = new FileChooser.Builder();
        builder.withActivity(activity);
        builder.withFragmentManager(activity.getFragmentManager());
        builder.withMemoryBar(true);
        builder.disableMultiSelect();
        builder.withLabels(labels);
        builder.allowCustomPath(true);
        builder.allowAddFolder(true);
        builder.showHidden(true);
        builder.setTheme(buildChooserConfig());
        builder.setType("dir");
        FileChooser chooser = builder.build();
        chooser.setOnPathSelectedListener(new FolderPathListener(func));
        chooser.show();
    }

    /**
     * Same chooser setup as chooseDirectory but with type "file"; the chosen path goes to func
     * through FilePathListener.
     */
    public void chooseFile(Function1<? super String, Unit> func) {
        Intrinsics.checkNotNullParameter(func, "function");
        ChooserLabels labels = new ChooserLabels();
        labels.setCreateLabel(context.getString(R.string.storage_chooser_create));
        labels.setCancelLabel(context.getString(R.string.dialog_cancel));
        labels.setSelectLabel(context.getString(R.string.storage_chooser_select));
        FileChooser.Builder builder = new FileChooser.Builder();
        builder.withActivity(activity);
        builder.withFragmentManager(activity.getFragmentManager());
        builder.withMemoryBar(true);
        builder.disableMultiSelect();
        builder.withLabels(labels);
        builder.allowCustomPath(true);
        builder.allowAddFolder(true);
        builder.showHidden(true);
        builder.setTheme(buildChooserConfig());
        builder.setType("file");
        FileChooser chooser = builder.build();
        chooser.setOnPathSelectedListener(new FilePathListener(func));
        chooser.show();
    }

    /**
     * Animates the bar from its current progress to values times 100 with a decelerating curve.
     * For example, values 20 targets 2000 and values 100 targets 10000. Any running animation is
     * cancelled first so two animators do not write the progress property at once. The cancelled
     * one leaves the bar at its current value, and the new animation starts from there.
     */
    public void animateProgress(int values, long duration) {
        if (progressAnimator != null) {
            ObjectAnimator previous = progressAnimator;
            if (previous != null) {
                previous.cancel();
            }
        }

        // Both lookups return the same cached ProgressBar: one is the animation target and the
        // other supplies the start value.
        ProgressBar progressBar = (ProgressBar) findViewCached(ViewIds.loadingProgressBar);
        int[] range = new int[2];
        ProgressBar currentBar = (ProgressBar) findViewCached(ViewIds.loadingProgressBar);
        Intrinsics.checkNotNullExpressionValue(currentBar, "loadingProgressBar");
        range[0] = currentBar.getProgress();
        // Scaling by 100 gives the bar fine steps, so a short jump still animates smoothly.
        range[1] = values * 100;
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", range);
        ObjectAnimator animator = progressAnimator;
        if (animator != null) {
            animator.setDuration(duration);
        }

        animator = progressAnimator;
        if (animator != null) {
            animator.setInterpolator(new DecelerateInterpolator());
        }

        animator = progressAnimator;
        if (animator != null) {
            animator.start();
        }

    }

    /**
     * Error dialog whose Settings button opens the app details page and whose Close button only
     * dismisses.
     */
    public void showErrorDialog(int msgResId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(msgResId);
        builder.setPositiveButton(R.string.dialog_button_settings, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                openAppSettings();
            }
        });
        builder.setNegativeButton(R.string.dialog_button_close, CloseClickListener.INSTANCE);
        builder.setCancelable(true);
        builder.create()
                .show();
    }

    /**
     * Requests the Drive file scope and the email address, then launches the sign-in screen. Its
     * result arrives in the activity's onActivityResult under request code 100, where the Intent
     * can be passed to handleSignInResult.
     */
    public void startSignIn() {
        GoogleSignInOptions gso = (new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN))
                .requestScopes(Drive.SCOPE_FILE)
                .requestEmail()
                .build();
        signInClient = GoogleSignIn.getClient(activity.getApplicationContext(), gso);
        activity.startActivityForResult(signInClient.getSignInIntent(), 100);
    }

    /**
     * Maps each backup status onto the progress bar or a final message. START_BACKUP moves the bar
     * to 2000 over 500 ms, the read states move it to 7000, and the parse and encrypt states fill
     * it to 10000 in 100 ms. RESTORE_WRITE_DATA shows the restore success message.
     * BACKUP_DATA_WRITE_TO_FILE either uploads or shows the backup success message, and any other
     * status is ignored.
     */
    public void onBackupStateChanged(BackupManager.BackupState backupState) {
        Intrinsics.checkNotNullParameter(backupState, "backupState");
        BackupStatus status = backupState.getBackupStatus();
        int progress;
        switch (status) {
            case START_BACKUP:
                progress = 20;
                break;
            case RESTORE_FILE_READ:
            case BACKUP_READ_DATA:
                progress = 70;
                break;
            case RESTORE_PARSE_DATA:
            case BACKUP_DATA_ENCRYPTED:
                // Returns early so the shorter 100 ms fill replaces the 500 ms animation at the
                // end of the switch.
                animateProgress(100, 100L);
                return;
            case RESTORE_WRITE_DATA: {
                BackupListener backupListener = listener;
                String message = context.getString(R.string.settings_restore_success);
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri…settings_restore_success)");
                backupListener.showMessage(message);
                return;
            }
            case BACKUP_DATA_WRITE_TO_FILE: {
                // Upload happens only when a file exists and pendingRestore is set; uploadFile
                // then reports the outcome itself, so the backup success message is skipped.
                if (backupState.getFile() != null && pendingRestore) {
                    uploadFile(backupState.getFile());
                    return;
                }
                BackupListener backupListener = listener;
                String message = context.getString(R.string.settings_backup_success);
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri….settings_backup_success)");
                backupListener.showMessage(message);
                return;
            }
            default:
                return;
        }

        animateProgress(progress, 500L);
    }

    /**
     * Uploads the file to Drive as "text/plain" and reports the result. On success the local copy
     * is deleted, loading is turned off and a message is shown. On failure an error is shown and
     * loading is turned off. Returns without reporting anything if no Drive client or task exists.
     */
    public void uploadFile(final File file) {
        DriveServiceHelper helper = driveClient;
        if (helper == null) {
            return;
        }

        Task uploadTask = helper.uploadFile(file, "text/plain", null);
        if (uploadTask == null) {
            return;
        }

        Task uploadResultTask = uploadTask.addOnSuccessListener(new OnSuccessListener<ValueHolder2>() {
            @Override
            public final void onSuccess(ValueHolder2 it) {
                // The local file is deleted only after a successful upload, so a failed upload
                // leaves it in place.
                if (file.exists()) {
                    file.delete();
                }

                listener.setLoading(false);
                BackupListener backupListener = listener;
                String message = context.getString(R.string.settings_file_uploaded_google);
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri…ngs_file_uploaded_google)");
                backupListener.showMessage(message);
            }
        });
        if (uploadResultTask == null) {
            return;
        }
        uploadResultTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public final void onFailure(Exception it) {
                Intrinsics.checkNotNullParameter(it, "it");
                BackupListener backupListener = listener;
                String message = context.getString(R.string.settings_upload_google_drive_failure);
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri…oad_google_drive_failure)");
                backupListener.showError(message);
                listener.setLoading(false);
            }
        });
    }

    /**
     * Callbacks the host screen implements. In this class onBackupRequested and startRestore come
     * from the two rows, and onSignInRequired comes from resolveAccount when pendingRestore is
     * set. onBackupFileReady follows a finished download, and the other three report results and
     * loading state.
     */
    public interface BackupListener {
        void onBackupRequested();

        void startRestore();

        void onSignInRequired();

        void onBackupFileReady(File file);

        void showMessage(String message);

        void showError(String message);

        void setLoading(boolean loading);
    }
}

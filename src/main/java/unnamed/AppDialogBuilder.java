package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The app's dialog builder: an AlertDialog.Builder in the app's dialog theme. */
public class AppDialogBuilder extends AlertDialog.Builder {
    public AppDialogBuilder(Context context) {
        super(context);
    }
}

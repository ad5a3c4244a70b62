/*
 * Builds Material alert dialogs with a title and two buttons. Each button runs its own callback,
 * and any other way of closing the cancelable dialog, such as back press or an outside tap, runs
 * the dismiss callback. Each button handler clears the dismiss listener before running its
 * callback, so a button press never also triggers the dismiss callback.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.torroro.words.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun createDialog(context: Context, titleRes: Int,  positiveButtonRes: Int, negativeButtonRes: Int, positiveClickListener: () -> Unit, negativeClickListener: () -> Unit, dismissClickListener: () -> Unit): AlertDialog {
    return MaterialAlertDialogBuilder(context)
        .setTitle(titleRes)
        .setPositiveButton(positiveButtonRes) { dialogInterface, _ ->
            (dialogInterface as Dialog).setOnDismissListener(null)
            positiveClickListener.invoke()
        }
        .setNegativeButton(negativeButtonRes) { dialogInterface, _ ->
            (dialogInterface as Dialog).setOnDismissListener(null)
            negativeClickListener.invoke()
        }
        .setOnDismissListener { dismissClickListener.invoke() }
        .setCancelable(true)
        .create()
}

/**
 * The dismiss callback defaults to the negative one, so cancelling the dialog counts as answering
 * no unless the caller passes something else.
 */
fun createYesNoDialog(context: Context, titleRes: Int, positiveClickListener: () -> Unit, negativeClickListener: () -> Unit, dismissClickListener: () -> Unit = negativeClickListener): AlertDialog {
    return createDialog(context, titleRes, R.string.dialog_yes, R.string.dialog_no, positiveClickListener, negativeClickListener, dismissClickListener)
}

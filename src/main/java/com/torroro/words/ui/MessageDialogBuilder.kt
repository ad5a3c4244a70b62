package com.torroro.words.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.torroro.words.R

/**
 * A one-button message dialog: an error (titled as such) or an information. The settings screen
 * shows backup, restore and loading errors and messages with it.
 */
class MessageDialogBuilder(private val context: Context) {
    private var titleRes: Int = R.string.message_dialog_info_title
    private var message: CharSequence? = null

    fun setErrorStyle() {
        titleRes = R.string.message_dialog_error_title
    }

    fun setInfoStyle() {
        titleRes = R.string.message_dialog_info_title
    }

    fun setMessage(message: CharSequence?) {
        this.message = message
    }

    fun build(): AlertDialog = AlertDialog.Builder(context)
            .setTitle(titleRes)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .setCancelable(true)
            .create()

    fun show(): AlertDialog = build().also { it.show() }
}

package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.torroro.words.R

/**
 * Sends the user's feedback by mail: the entered text (empty from the Profile feedback item, the
 * rating dialog's text otherwise) and the app's store link. fromFeedbackItem picks the subject.
 */
object ShareHelper {
    fun shareText(context: Context, text: String, link: String, fromFeedbackItem: Boolean) {
        val subject = context.getString(if (fromFeedbackItem) R.string.feedback_subject else R.string.feedback_rate_subject)
        val body = if (text.isEmpty()) link else text + "\n\n" + link
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + RemoteConfig(context).getString("email_address")))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        val chooser = Intent.createChooser(intent, context.getString(R.string.feedback_chooser_title))
        if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
            android.util.Log.w("ShareHelper", "no mail app", e)
        }
    }
}

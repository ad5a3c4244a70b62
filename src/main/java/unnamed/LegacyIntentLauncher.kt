package unnamed

import android.content.Context
import android.content.Intent

/**
 * The share chooser where the chooser's pick can't be reported back (before API 22, and on the
 * makers ExternalIntentLauncher.create leaves out): the chooser is started plainly and no result
 * reaches the listener.
 */
class LegacyIntentLauncher(private val context: Context) : ExternalIntentLauncher {
    private var resultListener: ((String) -> Unit)? = null

    override fun launchIntent(intent: Intent, name: String) {
        val chooser = Intent.createChooser(intent, name)
        if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    override fun setResultListener(listener: ((String) -> Unit)?) {
        resultListener = listener
    }

    override fun onStart() {
    }

    override fun onStop() {
    }
}

package unnamed

import android.app.Activity
import android.widget.Toast

/** The contract of a lesson host; AnimationHandle adds nothing to it but the names it repeats. */
interface BaseHandle : BrainStormingState {
    /** A training's message (BaseTrainEvent.ShowMessage): shown by the host activity as a toast. */
    fun showError(message: String) {
        (this as? Activity)?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    /** The training asked to leave (BaseTrainEvent.Exit): the host closes the lesson. */
    fun onExit() {
        close()
    }
}

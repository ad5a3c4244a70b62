package unnamed

/**
 * A tip of the trainings offered once (TrainViewModel's and LessonViewModel's suggestions): the
 * words submitted go to the result callback until the tip is shown; stop records it as shown in
 * its "tips showed" setting, so it is not offered again, and start lets submissions through again.
 */
class PreferenceFlag(private val tipsShowed: BooleanPreference) : ActionHandler {

    private var resultCallback: ((Any) -> Unit)? = null
    private var stopped = false

    override fun setResultCallback(resultCallback: (Any) -> Unit) {
        this.resultCallback = resultCallback
    }

    override fun submit(action: Any) {
        if (!stopped && tipsShowed.value != true) resultCallback?.invoke(action)
    }

    override fun stop() {
        stopped = true
        markShown()
    }

    override fun start() {
        stopped = false
    }

    override fun markShown() = tipsShowed.setValue(true)

    override fun setTarget(target: Any?) {}
}

package unnamed

/**
 * The lesson intro of lesson details (LessonDetailsViewModel's lessonIntroHelper): offered once.
 * A result callback set while the intro has not been shown is called at once (the view model then
 * marks it shown and opens the intro); markShown records it in the "lesson intro showed" setting.
 */
class LessonIntroHelper(private val introShowed: BooleanPreference) : ActionHandler {

    override fun setResultCallback(resultCallback: (Any) -> Unit) {
        if (introShowed.value != true) resultCallback(Unit)
    }

    override fun markShown() = introShowed.setValue(true)

    override fun start() {}

    override fun submit(action: Any) {}

    override fun stop() {}

    override fun setTarget(target: Any?) {}
}

package unnamed

/**
 * What a lesson screen asks of the activity that hosts it (LearnActivity, ReviewActivity,
 * TrainDetailsActivity): release ends the lesson, setListener swaps the lesson for its result
 * screen, close leaves the result screen.
 */
interface BrainStormingState : CallbackHost {
    fun release()

    fun setListener(lessonParams: LessonParams)

    fun close() {
        release()
    }
}

package unnamed

/**
 * What the lesson details screen's host (TrainDetailsActivity) offers besides LessonDetailsPresenter:
 * opening the card review of its lesson, with a title or none.
 */
interface LessonDetailsListener : CallbackHost {
    fun openReview(titleResId: Int?)
}

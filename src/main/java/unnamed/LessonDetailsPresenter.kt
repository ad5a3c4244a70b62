package unnamed

/**
 * What the lesson details fragment asks of its host (TrainDetailsActivity): selectLesson opens the
 * card review of the shown lesson, from a lesson card (its id) or from the cards menu (null).
 */
interface LessonDetailsPresenter : CallbackHost {
    fun selectLesson(lessonId: Int?)
}

/*
 * Saves a lesson's title, complexity and logo through lessonDao and then posts the saved lesson as
 * a LessonSavedEvent on resultLiveData. If setLesson was given a lesson, saveLesson updates that
 * lesson; otherwise it inserts a new one. setLesson should be called before saveLesson, because it
 * picks the path and seeds logo, which callers may then replace. The database work runs inside an
 * Observable handed to subscribeObservableDetached.
 */
package unnamed

import com.torroro.words.domain.model.Complexity
import com.torroro.words.domain.model.word.Lesson
import io.reactivex.Observable
import java.util.Date

class LessonEditor(val lessonDao: LessonDao, private val lessonLogoHelper: LessonLogoManager): SubscriptionPresenter() {

    var logo: String? = null
    private var lesson: Lesson? = null

    /**
     * Copying the lesson's logo lets saveLesson compare the two later to see whether the logo
     * changed; passing null makes the next save insert a new lesson.
     */
    fun setLesson(lesson_: Lesson?) {
        this.lesson = lesson_
        logo = lesson_?.logo
    }

    val resultLiveData = EventLiveData<Any>()

    /** The events LessonCreationFragment observes: LessonSavedEvent after a save. */
    val events: EventLiveData<Any>
        get() = resultLiveData

    /**
     * Both paths store text.trim(), so "  Verbs " is saved as "Verbs".
     */
    fun saveLesson(text: String, complexity: Complexity?) {
        val o = if (lesson != null) {
            Observable.fromCallable {
                // An unchanged logo is kept; saveLogo answers null for it.
                val logo = if (this.logo == lesson?.logo) this.logo else lessonLogoHelper.saveLogo(lesson?.logo, this.logo)
                lessonDao.updateLessonInfo(lesson!!.id, text.trim(), complexity, logo)

                // The emitted object is the lesson held before the update, so it carries the old
                // title, complexity and logo.
                lesson
            }
        } else {
            Observable.fromCallable {
                val logo = lessonLogoHelper.saveLogo(lesson?.logo, this.logo)
                // Id 0 is a placeholder; the id returned by insertLesson is applied with copy, so
                // the emitted lesson has the stored id.
                val lesson = Lesson(0, text.trim(), 0, 0, null, true, complexity, logo, 1, Date(), null, true)
                val id = lessonDao.insertLesson(lesson)
                lesson.copy(id = id.toInt())
            }
        }

        subscribeObservableDetached(o, object : Observer2<Lesson>() {
            override fun onStart() {

            }

            override fun onNext(lesson: Lesson) {
                resultLiveData.setValue(LessonSavedEvent(lesson))
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }
        })
    }
}

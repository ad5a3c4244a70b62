/*
 * Shows one lesson in a screen with no layout of its own: each fragment goes straight into
 * android.R.id.content, and the Lesson is read from the "extra_lesson" intent extra that Launcher
 * puts there. On first creation the details fragment is shown. setListener swaps in a finished
 * fragment on the back stack. openReview and release pop that entry again, and openReview then
 * opens the review for the same lesson. Dialog confirmations reach the details fragment only while
 * it is the visible content.
 */
package com.torroro.words.screen.lessondetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.fragment.app.DialogFragment
import com.torroro.words.domain.model.word.Lesson
import com.torroro.words.screen.learn.ReviewActivity
import unnamed.AnimationHandle
import unnamed.BaseDialog
import unnamed.BaseViewModelActivity
import unnamed.DialogListener2
import unnamed.LanguageSelectViewModel
import unnamed.LessonDetailsFragment2
import unnamed.LessonDetailsListener
import unnamed.LessonDetailsPresenter
import unnamed.LessonFinishedFragment
import unnamed.LessonParams

class TrainDetailsActivity : BaseViewModelActivity<LanguageSelectViewModel>(), LessonDetailsListener, AnimationHandle,
    DialogListener2, LessonDetailsPresenter {
    /**
     * Returns no layout because the fragments are placed into android.R.id.content instead.
     */
    override fun getLayoutResourceId(): Int? = null

    override fun createViewModel(): LanguageSelectViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(LanguageSelectViewModel::class.java)
    }

    override fun openReview(titleResId: Int?) {
        // Removes the finished fragment that setListener pushed before the review starts; on an
        // empty back stack the pop does nothing.
        supportFragmentManager.popBackStack()
        // The cast throws if the extra is missing or is not a Lesson, so this activity must be
        // opened through Launcher or an intent with the same extra.
        val lesson = intent.getSerializableExtra("extra_lesson") as Lesson
        ReviewActivity.start(this, lesson, titleResId)
    }

    /** Both a lesson card and the cards menu open the review of this activity's lesson. */
    override fun selectLesson(lessonId: Int?) = openReview(null)

    override fun release() {
        supportFragmentManager.popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on first creation; after recreation the fragment manager restores the current
        // fragment, and replacing it here would throw that state away.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            val lesson = intent.getSerializableExtra("extra_lesson") as Lesson
            transaction.replace(android.R.id.content, LessonDetailsFragment2.newInstance(lesson))
            transaction.commit()
        }
    }

    /**
     * Replaces the details with the finished fragment but records the step on the back stack, so
     * Back, release or openReview bring the details fragment back with the pop slide animations.
     */
    override fun setListener(params: LessonParams) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            android.R.anim.slide_in_left,
            android.R.anim.slide_out_right,
            android.R.anim.slide_in_left,
            android.R.anim.slide_out_right
        )
        transaction.replace(android.R.id.content, LessonFinishedFragment.newInstance(params))
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onImportFromFile(dialog: DialogFragment) {
        // Yields null while another fragment, such as the finished one, holds the content, and the
        // confirmation is then dropped.
        val scoreFragment = supportFragmentManager.findFragmentById(android.R.id.content) as? LessonDetailsFragment2
        scoreFragment?.run {
            if (isVisible) onPurchaseDialogConfirmed(dialog)
        }
    }

    class Launcher {
        fun start(context: Context, lesson: Lesson) {
            val starter = Intent(context, TrainDetailsActivity::class.java)
                .putExtra("extra_lesson", lesson)

            context.startActivity(starter)
        }
    }

    /**
     * The callers reach the one launcher as TrainDetailsActivity.launcher.start (Kotlin and Java),
     * TrainDetailsActivity.Companion.start (Java) and TrainDetailsActivity.launch (Kotlin).
     */
    companion object {
        @JvmField
        val launcher = Launcher()

        fun start(context: Context, lesson: Lesson) = launcher.start(context, lesson)

        fun launch(context: Context, lesson: Lesson) = launcher.start(context, lesson)
    }
}

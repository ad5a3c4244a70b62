/*
 * Runs one learning session from a lesson type, a date-filter flag and an optional lesson id, all
 * passed as Intent extras by `start`. `createFragment` maps the type onto one of three fragment
 * classes. That first fragment goes onto the back stack. Fragments then call back through
 * `AnimationHandle`: `setListener` swaps the session for a results screen with fades, while
 * `release` pops and closes the activity.
 */
package com.torroro.words.screen.learn

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.torroro.words.domain.model.LessonType
import unnamed.AnimationHandle
import unnamed.BaseViewModelActivity
import unnamed.BrainStormingFragment
import unnamed.CardLessonDetailsFragment
import unnamed.LanguageSelectViewModel
import unnamed.LessonDetailsFragment
import unnamed.LessonFinishedFragment
import unnamed.LessonParams
import unnamed.WordSelectionListener

class LearnActivity : BaseViewModelActivity<LanguageSelectViewModel>(), WordSelectionListener,
    AnimationHandle {

    /**
     * The cast throws if the lesson-type extra is missing, and `start` always writes one.
     */
    private val lessonType: LessonType by lazy(LazyThreadSafetyMode.NONE) { intent.getSerializableExtra(EXTRA_LESSON_TYPE) as LessonType }

    /**
     * Falls back to false when the extra is absent.
     */
    private val wordsWithoutDateFilter: Boolean by lazy(LazyThreadSafetyMode.NONE) { intent.getBooleanExtra(EXTRA_WORDS_WITHOUT_DATE_FILTER, false) }

    private val lessonId: Int? by lazy(LazyThreadSafetyMode.NONE) { intent.getSerializableExtra(EXTRA_LESSON_ID) as Int? }

    override fun getLayoutResourceId(): Int? = null

    fun createFragment(): Fragment {
        // For example, CONSTRUCTOR or PRONUNCIATION gives `LessonDetailsFragment` and
        // BRAINSTORMING gives `BrainStormingFragment`. Any other type falls through to
        // `CardLessonDetailsFragment`, which, like `LessonDetailsFragment`, also receives the
        // type.
        return if (lessonType() == LessonType.CONSTRUCTOR || lessonType() == LessonType.PRONUNCIATION) {
            LessonDetailsFragment.newInstance(lessonType(), wordsWithoutDateFilter(), lessonId())
        } else {
            if (lessonType() == LessonType.BRAINSTORMING) {
                BrainStormingFragment.newInstance(lessonId(), wordsWithoutDateFilter())
            } else {
                CardLessonDetailsFragment.newInstance(
                    lessonType(),
                    wordsWithoutDateFilter(),
                    lessonId()
                )
            }
        }
    }

    fun lessonId() = lessonId

    fun lessonType(): LessonType = lessonType

    fun wordsWithoutDateFilter() = wordsWithoutDateFilter

    /**
     * Required by `WordSelectionListener`, but a selection has no effect in this activity.
     */
    override fun onWordSelected(wordId: Int?) {
    }

    companion object {

        fun start(
            context: Context,
            lessonType: LessonType,
            withoutDateFilter: Boolean = false,
            lessonId: Int? = null
        ) {
            context.startActivity(Intent(context, LearnActivity::class.java).apply {
                putExtra(EXTRA_LESSON_TYPE, lessonType)
                putExtra(EXTRA_WORDS_WITHOUT_DATE_FILTER, withoutDateFilter)
                // A null lesson id is stored as a null extra and read back as null by
                // `lessonId()`.
                putExtra(EXTRA_LESSON_ID, lessonId)
            })
        }

        private const val EXTRA_LESSON_TYPE = "extra_lesson_type"
        private const val EXTRA_WORDS_WITHOUT_DATE_FILTER = "extra_words_without_filter_by_date"
        private const val EXTRA_LESSON_ID = "extra_lesson_id"
    }

    override fun createViewModel(): LanguageSelectViewModel =
        ViewModelProviders.of(this, viewModelFactory).get(LanguageSelectViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added to the back stack so that it exists as an entry that `release` and
        // `setListener` can pop.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, createFragment())
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Pops the session entry, then finishes the activity.
     */
    override fun release() {
        supportFragmentManager.popBackStack()
        finish()
    }

    override fun setListener(params: LessonParams) {
        // The pop runs synchronously, so the session fragment is gone before the results
        // transaction is built. All four animation slots (enter, exit, pop enter, pop exit) use a
        // fade.
        supportFragmentManager.popBackStackImmediate()
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            .replace(android.R.id.content, LessonFinishedFragment.newInstance(params))
            .addToBackStack(null)
            .commit()
    }
}

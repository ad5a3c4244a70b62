/*
 * Shows a card review of one lesson, optionally opened at a given word id. `start` passes the
 * lesson and word id as extras, and `onCreate` installs `CardReviewFragment` with them. Fragments
 * call back through `AnimationHandle`: `release` simply finishes the activity, while `setListener`
 * replaces the review with a results fragment, using fades.
 */
package com.torroro.words.screen.learn

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.torroro.words.domain.model.word.Lesson
import unnamed.AnimationHandle
import unnamed.BaseViewModelActivity
import unnamed.CardReviewFragment
import unnamed.LanguageSelectViewModel
import unnamed.LessonFinishedFragment
import unnamed.LessonParams
import unnamed.WordSelectionListener

class ReviewActivity : BaseViewModelActivity<LanguageSelectViewModel>(), WordSelectionListener,
    AnimationHandle {

    /**
     * The cast to a non-null `Lesson` throws if the extra is missing, and `start` always supplies
     * one.
     */
    private val lesson: Lesson by lazy(LazyThreadSafetyMode.NONE) { intent.getSerializableExtra(EXTRA_LESSON) as Lesson }

    private val wordId: Int? by lazy(LazyThreadSafetyMode.NONE) { intent.getSerializableExtra(EXTRA_WORD_ID) as Int? }

    override fun getLayoutResourceId(): Int? = null

    fun lesson(): Lesson = lesson

    fun wordId(): Int? = wordId

    /**
     * Required by `WordSelectionListener`, but selections are ignored here.
     */
    override fun onWordSelected(wordId: Int?) {
    }

    companion object {

        fun start(
            context: Context,
            lesson: Lesson,
            wordId: Int?
        ) {
            context.startActivity(Intent(context, ReviewActivity::class.java).apply {
                putExtra(EXTRA_LESSON, lesson)
                putExtra(EXTRA_WORD_ID, wordId)
            })
        }

        private const val EXTRA_LESSON = "extra_lesson"
        private const val EXTRA_WORD_ID = "extra_word_id"
    }

    override fun createViewModel(): LanguageSelectViewModel =
        ViewModelProviders.of(this, viewModelFactory).get(LanguageSelectViewModel::class.java)

    /**
     * Closes the activity directly without popping the back stack, because the review fragment is
     * never added to it.
     */
    override fun release() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `commitNow` applies the transaction synchronously, which the fragment library does not
        // allow together with `addToBackStack`, so the review fragment is not a back-stack entry.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    android.R.id.content,
                    CardReviewFragment.newInstance(lesson(), wordId())
                )
                .commitNow()
        }
    }

    override fun setListener(params: LessonParams) {
        // On the first call there is normally no entry to pop, since the review fragment was
        // committed without the back stack, so the replace below is what removes it.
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

/*
 * Hosts either a lesson editor or a word editor in one activity that has no layout of its own. The
 * companion's start functions write a creation type plus lesson or id extras into the Intent, and
 * the lazy properties read them back on first access. `createFragment` uses the type to choose and
 * build the fragment. On first creation, `onCreate` puts that fragment straight into the window's
 * content view.
 */
package com.torroro.words.screen.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.torroro.words.domain.model.word.Lesson
import unnamed.BaseViewModelActivity
import unnamed.LanguageSelectViewModel
import unnamed.LessonCreationFragment
import unnamed.WordCreationFragment

class LessonCreationActivity : BaseViewModelActivity<LanguageSelectViewModel>() {

    enum class CreationType {
        LESSON,
        WORDS
    }

    override fun getLayoutResourceId(): Int? = null

    /**
     * The cast throws if the creation-type extra is absent, so launches are expected to go through
     * the companion start functions, each of which sets it; lazy NONE assumes access only from the
     * main thread.
     */
    private val creationType: CreationType by lazy(LazyThreadSafetyMode.NONE) { intent.getSerializableExtra(EXTRA_CREATION_TYPE) as CreationType }

    private val lesson: Lesson? by lazy(LazyThreadSafetyMode.NONE) { intent.getSerializableExtra(EXTRA_LESSON) as Lesson? }

    private val wordId: Int? by lazy(LazyThreadSafetyMode.NONE) { intent.getSerializableExtra(EXTRA_WORD_ID) as Int? }

    private val lessonId: Int? by lazy(LazyThreadSafetyMode.NONE) { intent.getSerializableExtra(EXTRA_LESSON_ID) as Int? }

    fun creationType(): CreationType = creationType

    fun createFragment(): Fragment = when (creationType()) {
        CreationType.LESSON -> LessonCreationFragment.newInstance(
            lesson()
        )
        // The `!!` relies on every WORDS launch carrying a lesson id, which `startWordsCreation`
        // guarantees through its non-null parameter, while `wordId` may be null.
        CreationType.WORDS -> WordCreationFragment.newInstance(lessonId()!!, wordId())
    }

    fun lesson() = lesson

    fun lessonId() = lessonId

    fun wordId() = wordId

    override fun createViewModel(): LanguageSelectViewModel =
        ViewModelProviders.of(this, viewModelFactory).get(LanguageSelectViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the activity is being recreated and the framework restores the
        // existing fragment, so building another here would replace it and drop its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, createFragment())
                .commit()
        }
    }

    companion object {

        private const val EXTRA_CREATION_TYPE = "extra_creation_type"
        private const val EXTRA_LESSON = "extra_lesson"
        private const val EXTRA_LESSON_ID = "extra_lesson_id"
        private const val EXTRA_WORD_ID = "extra_word_id"

        fun startLessonCreation(
            context: Context,
            lesson: Lesson? = null
        ) {
            context.startActivity(Intent(context, LessonCreationActivity::class.java).apply {
                putExtra(EXTRA_CREATION_TYPE, CreationType.LESSON)
                // A null lesson is stored as a null extra, so `lesson()` later reads back null.
                putExtra(EXTRA_LESSON, lesson)
            })
        }

        /** Opens an existing word of the lesson in the word screen (search's edit action). */
        fun startEdit(context: Context, lessonId: Int, wordId: Int) {
            startWordsCreation(context, lessonId, wordId)
        }

        fun startWordsCreation(
            context: Context,
            lessonId: Int,
            wordId: Int? = null
        ) {
            context.startActivity(Intent(context, LessonCreationActivity::class.java).apply {
                putExtra(EXTRA_CREATION_TYPE, CreationType.WORDS)
                // When no word id is passed, the extra is stored as null and `wordId()` returns
                // null.
                putExtra(EXTRA_WORD_ID, wordId)
                putExtra(EXTRA_LESSON_ID, lessonId)
            })
        }
    }
}

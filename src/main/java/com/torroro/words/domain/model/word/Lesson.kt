/*
 * Models a lesson's word counts, metadata and display state, and a companion factory builds one
 * from a grouped-words element.
 */
package com.torroro.words.domain.model.word

import android.content.Context

import com.torroro.words.domain.model.Complexity

import java.io.Serializable
import java.util.Date

import unnamed.WordsGroupElement
import unnamed.resolve

data class Lesson(
    val id: Int,
    val title: String,
    var countOfWords: Int,
    val countOfWordsCompleted: Int = 0,
    val examples: String?,
    val isAdded: Boolean = false,
    val complexity: Complexity?,
    val logo: String?,
    val categoryId: Int?,
    val timeAdded: Date,
    val isAudioLoaded: Boolean?,
    val isOwn: Boolean?
) : Serializable {
    /**
     * Fields declared in the body are left out of the data class's equals, hashCode, toString and
     * copy, so lessons differing only here compare equal.
     */
    var categoryName: String? = null
    var progress: Int = 0
    var isBlocked: Boolean = false
    var countOfWordsCompletedDisabled: Int = 0

    companion object {
        const val PRIMARY_KEY = "id"
        const val POPULAR_CATEGORY_ID = -2
        const val MY_WORDS_ID = 1
        const val FAVORITES_ID = 2
        const val IN_PROGRESS_ID = 3
        const val COMPLETED_ID = 4
        const val FREQUENCY_ID = 5

        /**
         * Builds an added lesson under the my-words id, stamped with the current time and with no
         * examples, logo or complexity; a null count becomes 0, and the cast throws if the
         * resolved title is not a String.
         */
        fun createLessonFromMyWordsItem(myWordsItem: WordsGroupElement, context: Context): Lesson {
            val id = myWordsItem.id
            val title = myWordsItem.title.resolve(context) as String
            val countOfWords = myWordsItem.count ?: 0
            val date = Date()
            return Lesson(id, title, countOfWords,
                countOfWordsCompleted = 0,
                isAdded = true,
                examples = null,
                logo = null,
                categoryId = Lesson.MY_WORDS_ID,
                complexity = null,
                timeAdded  = date,
                isAudioLoaded = null,
                isOwn = false)
        }
    }
}

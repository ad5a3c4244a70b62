/*
 * Describes one lesson: constructor fields carry its stored data, and two mutable body fields
 * carry per-instance state. The companion holds fixed integer ids and a factory that turns a
 * MyWordsItem into an added lesson.
 */
package com.torroro.words.data.model.word

import android.content.Context
import com.torroro.words.data.model.Complexity
import java.io.Serializable
import java.util.Date

data class LessonEntity(
    val id: Int,
    val title: String,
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
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and a copy starts at
     * false.
     */
    var isBlocked = false
    /**
     * Same as isBlocked: outside equals and copy, so a copy starts at 0.
     */
    var progress = 0

    companion object {
        const val PRIMARY_KEY = "id"
        const val MY_WORDS_ID = 1
        const val FAVORITES_ID = 2
        const val IN_PROGRESS_ID = 3
        const val COMPLETED_ID = 4
        const val FREQUENCY_ID = 5
        const val POPULAR_CATEGORY_ID = -2

        /**
         * Keeps the item's id, files it under MY_WORDS_ID with the current time, and throws
         * ClassCastException if getText does not return a String.
         */
        fun createLessonFromMyWordsItem(myWordsItem: MyWordsItem, context: Context): LessonEntity {
            return LessonEntity(
                id = myWordsItem.id,
                title = myWordsItem.name.getText(context) as String,
                examples = null,
                isAdded = true,
                complexity = null,
                logo = null,
                categoryId = MY_WORDS_ID,
                timeAdded = Date(),
                isAudioLoaded = null,
                isOwn = false
            )
        }
    }
}

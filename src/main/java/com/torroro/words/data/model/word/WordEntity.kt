/*
 * One word with translations, examples, flags and review progress; Java serialization requires its
 * list element types to be Serializable too.
 */
package com.torroro.words.data.model.word

import java.io.Serializable
import java.util.ArrayList
import java.util.Date

data class WordEntity(
    val id: Int,
    val name: String,
    val translate: ArrayList<TranslateEntity>,
    val transcription: String,
    val examples: ArrayList<ExampleEntry>,
    val isDeleted: Boolean,
    val isDisabled: Boolean,
    val isFavorite: Boolean,
    val isNew: Boolean,
    val progress: Int = 0,
    val nextUpdateTime: Date = Date(),
    val currentStatus: ProgressStatus,
    val isEdited: Boolean?
) : Serializable {
    companion object {
        /**
         * Matches the id property's name.
         */
        const val PRIMARY_KEY = "id"
    }
}

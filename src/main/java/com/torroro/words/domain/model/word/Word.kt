/*
 * Immutable, Serializable record of a word with its translations, examples, status flags and
 * learning progress; progress defaults to zero and nextUpdateTime to the moment of creation.
 */
package com.torroro.words.domain.model.word

import java.io.Serializable
import java.util.Date

data class Word(
    val id: Int,
    val name: String,
    val translate: ArrayList<Translate>,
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
         * Matches the name of the id property.
         */
        const val PRIMARY_KEY = "id"
    }
}

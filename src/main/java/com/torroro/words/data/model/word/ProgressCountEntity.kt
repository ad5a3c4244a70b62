/*
 * Pairs a repetition value with a count of words.
 */
package com.torroro.words.data.model.word

data class ProgressCountEntity(
    val repetition: Int,
    val wordCount: Int
)

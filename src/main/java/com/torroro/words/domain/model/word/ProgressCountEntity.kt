/*
 * Pairs a repetition value with the number of words counted for it.
 */
package com.torroro.words.domain.model.word

data class ProgressCountEntity(
    val repetition: Int,
    val wordCount: Int
)

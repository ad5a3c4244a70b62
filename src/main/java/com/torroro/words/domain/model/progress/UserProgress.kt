/*
 * Records a progress snapshot at a given time, with the id and all three counters defaulting to
 * zero.
 */
package com.torroro.words.domain.model.progress

data class UserProgress constructor(
    val id: Long = 0,
    val time: Long,
    val countOfRepeats: Long = 0,
    val countOfLearnedWords: Long = 0,
    val countOfNewWords: Long = 0,
    )

/*
 * Serializable progress entry where only time is required; id and every counter default to zero.
 */
package com.torroro.words.domain.model

import java.io.Serializable

data class UserProgressBackupProgress(
    val id: Long = 0,
    val time: Long,
    val countOfRepeats: Long = 0,
    val countOfLearnedWords: Long = 0,
    val countOfNewWords: Long = 0
):Serializable

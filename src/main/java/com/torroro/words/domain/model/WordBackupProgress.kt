/*
 * Snapshots one word's flags, progress value, next update time and status, and is serializable so
 * it can be stored or passed whole.
 */
package com.torroro.words.domain.model

import com.torroro.words.domain.model.word.ProgressStatus

import java.io.Serializable
import java.util.Date

data class WordBackupProgress(
    val id: Int,
    val isDeleted: Boolean,
    val isDisabled: Boolean,
    val isFavorite: Boolean,
    val isNew: Boolean,
    val progress: Int = 0,
    val nextUpdateTime: Date = Date(),
    val currentStatus: ProgressStatus
) : Serializable

/*
 * Serializable backup entry for one lesson id, with added defaulting to false.
 */
package com.torroro.words.data.model

import java.io.Serializable

data class LessonBackupProgress(
    val id: Int,
    val added: Boolean = false,
) : Serializable

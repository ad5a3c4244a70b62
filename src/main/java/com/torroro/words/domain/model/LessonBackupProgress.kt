/*
 * Serializable lesson backup entry; added defaults to false when not given.
 */
package com.torroro.words.domain.model

import java.io.Serializable

data class LessonBackupProgress(
    val id: Int,
    val completed: Int,
    val added: Boolean = false
):Serializable

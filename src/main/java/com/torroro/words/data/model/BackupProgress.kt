/*
 * Bundles word, lesson and user progress lists with own lessons, words and lesson-word links into
 * one Serializable snapshot, where only the three own-content lists may be null.
 */
package com.torroro.words.data.model

import com.torroro.words.data.model.word.LessonEntity
import com.torroro.words.data.model.word.LessonWordEntity
import com.torroro.words.data.model.word.WordEntity
import java.io.Serializable

data class BackupProgress(
    val wordProgress: List<WordBackupProgress>,
    val lessonProgress: List<LessonBackupProgress>,
    val userProgress: List<UserProgressBackupProgress>,
    val ownLessons: List<LessonEntity>?,
    val ownWords: List<WordEntity>?,
    val ownLessonsWords: List<LessonWordEntity>?
) : Serializable

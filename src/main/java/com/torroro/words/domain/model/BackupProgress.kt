/*
 * Bundles word, lesson and user progress lists with optional user-created lessons, words and
 * lesson-word links into one Serializable backup snapshot.
 */
package com.torroro.words.domain.model

import com.torroro.words.domain.model.word.Lesson
import com.torroro.words.domain.model.word.LessonWord
import com.torroro.words.domain.model.word.Word
import java.io.Serializable

data class BackupProgress(
    val wordProgress: List<WordBackupProgress>,
    val lessonProgress: List<LessonBackupProgress>,
    val userProgress: List<UserProgressBackupProgress>,
    val ownLessons: List<Lesson>?,
    val ownWords: List<Word>?,
    val ownLessonsWords: List<LessonWord>?
) : Serializable

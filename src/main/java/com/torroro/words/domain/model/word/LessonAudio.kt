package com.torroro.words.domain.model.word

/** LessonKt's checks in the call form the audio screen's Kotlin uses. */
fun hasLoadedAudio(lesson: Lesson): Boolean = LessonKt.hasLoadedAudio(lesson)

fun isLessonBlocked(lesson: Lesson, isPremium: Boolean): Boolean = LessonKt.isLessonBlocked(lesson, isPremium)

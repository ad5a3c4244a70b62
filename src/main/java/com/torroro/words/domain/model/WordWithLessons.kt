/*
 * Pairs a word with a list of lessons, with value-based equality.
 */
package com.torroro.words.domain.model

import com.torroro.words.domain.model.word.Lesson
import com.torroro.words.domain.model.word.Word

data class WordWithLessons(
    val word: Word,
    val lessons: List<Lesson>
)

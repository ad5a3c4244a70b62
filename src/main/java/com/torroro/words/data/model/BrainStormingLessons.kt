/*
 * Builds the lesson types offered for brainstorming, each paired with a string-resource name and
 * marked active when a stored set of type strings selects it.
 */
package com.torroro.words.data.model

import com.torroro.words.R
import unnamed.LessonName

data class BrainStormingLessons(
    val lessonType: LessonType,
    val name: LessonName,
    val isActive: Boolean,
) {
    companion object {
        /**
         * Any type outside the four explicit branches, including CONSTRUCTOR_AUDIO, gets the
         * constructor-audio name.
         */
        private fun getNameByType(type: LessonType): LessonName {
            return when (type) {
                LessonType.WORD_TRANSLATE -> LessonName.Resource(R.string.word_translate_lesson)
                LessonType.TRANSLATE_WORD -> LessonName.Resource(R.string.translate_word_lesson)
                LessonType.CONSTRUCTOR -> LessonName.Resource(R.string.constructor_lesson)
                LessonType.AUDIO_TRANSLATE -> LessonName.Resource(R.string.audio_lesson)
                else ->
                    LessonName.Resource(R.string.constructor_audio_lesson)
            }
        }

        /**
         * setOf keeps insertion order, so this order is the order of the list that
         * getBrainStormingLessons returns.
         */
        fun getAvailableLessons(): Set<LessonType> {
            return setOf(
                LessonType.WORD_TRANSLATE,
                LessonType.TRANSLATE_WORD,
                LessonType.CONSTRUCTOR,
                LessonType.AUDIO_TRANSLATE,
                LessonType.CONSTRUCTOR_AUDIO
            )
        }

        /**
         * The result always has one entry per available type, whatever values holds. For example,
         * if the parsed set is {CONSTRUCTOR}, five entries come back and only the CONSTRUCTOR
         * entry is active, and an empty set leaves all five inactive.
         */
        fun getBrainStormingLessons(values: Set<String>): List<BrainStormingLessons> {
            val selectedLessons = LessonType.stringSetToLessonTypes(values)
            val availableLessons = getAvailableLessons()
            return availableLessons.map {
                BrainStormingLessons(
                    it, getNameByType(it), selectedLessons.contains(it)
                )
            }
        }
    }
}

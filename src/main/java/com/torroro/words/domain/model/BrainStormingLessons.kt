package com.torroro.words.domain.model

import com.torroro.words.R
import unnamed.UiText as LessonNameText

data class BrainStormingLessons(
    val lessonType: LessonType,
    val name: LessonNameText,
    val isActive: Boolean,
){

    companion object{

        /**
         * Any type not listed above, including CONSTRUCTOR_AUDIO, falls through to the constructor
         * audio name.
         */
        private fun getNameByType(type: LessonType): LessonNameText = when(type){
            LessonType.WORD_TRANSLATE -> LessonNameText.Resources(R.string.word_translate_lesson)
            LessonType.TRANSLATE_WORD -> LessonNameText.Resources(R.string.translate_word_lesson)
            LessonType.CONSTRUCTOR -> LessonNameText.Resources(R.string.constructor_lesson)
            LessonType.AUDIO_TRANSLATE -> LessonNameText.Resources(R.string.audio_lesson)
            else -> LessonNameText.Resources(R.string.constructor_audio_lesson)
        }

        /**
         * The order of this set fixes the order of entries returned by getBrainStormingLessons.
         */
        fun getAvailableLessons() : Set<LessonType> =
            setOf(
                LessonType.WORD_TRANSLATE,
                LessonType.TRANSLATE_WORD,
                LessonType.CONSTRUCTOR,
                LessonType.AUDIO_TRANSLATE,
                LessonType.CONSTRUCTOR_AUDIO
            )

        /**
         * Returns one entry per available type, whether selected or not. Selected types outside
         * getAvailableLessons are dropped.
         */
        fun getBrainStormingLessons(values: Set<String>): List<BrainStormingLessons> =
            LessonType.stringSetToLessonTypes(values).let { selectedLessons ->
                getAvailableLessons().map { lessonType ->
                    BrainStormingLessons(
                        lessonType = lessonType,
                        name = getNameByType(lessonType),
                        isActive = selectedLessons.contains(lessonType),
                    )
                }
            }
    }
}

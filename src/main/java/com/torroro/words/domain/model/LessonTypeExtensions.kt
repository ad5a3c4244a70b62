package com.torroro.words.domain.model

// The lesson type helpers of LessonTypeKt as Kotlin extensions, the form the Kotlin callers import.

fun LessonType.isYesNoType(): Boolean = LessonTypeKt.isYesNoType(this)

fun LessonType.isChoiceType(): Boolean = LessonTypeKt.isChoiceType(this)

fun LessonType.isConstructorType(): Boolean = LessonTypeKt.isConstructorType(this)

/** The same, called with the type as argument (LettersFormatter). */
@JvmName("isConstructorTypeOf")
fun isConstructorType(lessonType: LessonType): Boolean = LessonTypeKt.isConstructorType(lessonType)

// Read as properties by the Kotlin trainings (TrainLessonGenerator, TrainViewModel).
val LessonType.isChoiceType: Boolean
    @JvmName("getIsChoiceType") get() = LessonTypeKt.isChoiceType(this)

val LessonType.isYesNoType: Boolean
    @JvmName("getIsYesNoType") get() = LessonTypeKt.isYesNoType(this)

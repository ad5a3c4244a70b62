package com.torroro.words.data.model.word

import android.annotation.SuppressLint
import com.torroro.words.data.model.LessonType
import com.torroro.words.data.model.isConstructorType
import java.util.Locale

object LettersFormatter {

    @SuppressLint("DefaultLocale")
    fun WordEntity.formatWord(lessonType: LessonType): WordEntity {
        // Only constructor-type lessons are normalised; other types get the same instance back.
        return if (lessonType.isConstructorType()) {
            // Order matters: long dashes and double quotes must be converted before
            // lettersPattern, which would otherwise blank them out. Spaces are collapsed last,
            // e.g. `Rock—n "Roll"` becomes `rock-n 'roll'`.
            copy(
                name = name
                    .lowercase(Locale.getDefault())
                    .replace(LONG_DASHE, DASHE)
                    .replace(DOUBLE_QUOTES_SYMBOL, QUOTES_SYMBOL)
                    .replace(lettersPattern, " ")
                    .replace(spacePattern, " ")
                    .trim()
            )
        } else {
            this
        }
    }

    const val DASHE = '-'
    const val QUOTES_SYMBOL = '\''
    const val DOUBLE_QUOTES_SYMBOL = '"'
    const val LONG_DASHE = '—'

    @JvmField
    val spacePattern = Regex("( )+")

    // Characters kept as they are; everything else becomes a space:
    // 0-9 - digits
    // /   - part of word
    // .   - part of word
    // ,   - part of word
    // !   - part of word
    // ?   - part of word
    // '   - part of word
    // "   - part of word, converted to ' beforehand
    // a-z - English
    // A-Z - English
    // -   - part of word
    @JvmField
    val lettersPattern =
        Regex("[^A-Za-z0-9.,/!?\\-' ]")
}

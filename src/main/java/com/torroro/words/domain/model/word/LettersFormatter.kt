/*
 * Normalizes word names for constructor lessons to lowercase text built from a small ASCII set;
 * words for other lesson types come back unchanged.
 */
package com.torroro.words.domain.model.word

import android.annotation.SuppressLint
import com.torroro.words.domain.model.LessonType
import com.torroro.words.domain.model.isConstructorType

object LettersFormatter {

    private const val DASHE = '-'

    private const val LONG_DASHE = '—'

    private const val QUOTES_SYMBOL = '\''

    private const val DOUBLE_QUOTES_SYMBOL = '"'

    /**
     * Matches any character outside ASCII letters, digits, . , / ! ? dash, apostrophe and space,
     * so each one becomes a space; for example "Don’t—go" becomes "don t-go", because the long
     * dash is unified but the curly apostrophe is not.
     */
    private val lettersPattern = "[^A-Za-z0-9.,/!?\\${DASHE}${QUOTES_SYMBOL} ]".toRegex()

    private val spacePattern = "( )+".toRegex()

    /**
     * For constructor lessons the name is lowercased, dashes and quotes are unified,
     * unsupported characters become spaces and repeated spaces are collapsed.
     */
    @SuppressLint("DefaultLocale")
    fun Word.formatWord(lessonType: LessonType): Word {
        return if (isConstructorType(lessonType)) {
            val modifiedName = name
                .toLowerCase()
                .replace(LONG_DASHE, DASHE)
                .replace(DOUBLE_QUOTES_SYMBOL, QUOTES_SYMBOL)
                .replace(lettersPattern, " ")
                .replace(spacePattern, " ")
                .trim()
            copy(name = modifiedName)
        } else this
    }
}

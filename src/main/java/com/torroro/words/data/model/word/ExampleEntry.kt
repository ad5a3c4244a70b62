/*
 * One example sentence and its optional translation, Serializable because WordEntity's examples
 * list holds it.
 */
package com.torroro.words.data.model.word

import java.io.Serializable

data class ExampleEntry(
    val example: String,
    val translation: String?
) : Serializable

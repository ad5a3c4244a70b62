/*
 * Pairs an example string with an optional, nullable translation, and is Java-serializable.
 */
package com.torroro.words.domain.model.word

import java.io.Serializable

data class ExampleEntry(val example: String, val translation: String?) : Serializable

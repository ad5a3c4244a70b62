/*
 * Pairs a string identifier with the kind of command it represents.
 */
package com.torroro.words.domain.model

data class Command(
    val id: String,
    val commandType: CommandType,
)

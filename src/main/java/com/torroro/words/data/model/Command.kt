/*
 * Pairs a string id with the command type it refers to.
 */
package com.torroro.words.data.model

data class Command(
    val id: String,
    val commandType: CommandType
)

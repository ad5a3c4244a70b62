/*
 * Pairs an id and command type with a Long last-update value.
 */
package com.torroro.words.domain.model

data class LastUpdateEntity(
    val id: String,
    val lastUpdate: Long,
    val commandType: CommandType,
)

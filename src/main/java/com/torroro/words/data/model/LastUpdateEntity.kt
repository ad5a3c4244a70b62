/*
 * Records the last update time, as a Long, for one id and command type.
 */
package com.torroro.words.data.model

data class LastUpdateEntity(
    val id: String,
    val lastUpdate: Long,
    val commandType: CommandType,
)

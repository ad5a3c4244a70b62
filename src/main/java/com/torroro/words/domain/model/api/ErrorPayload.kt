/*
 * Carries a single error message string, compared by value as a data class.
 */
package com.torroro.words.domain.model.api

data class ErrorPayload(
    val message: String
)

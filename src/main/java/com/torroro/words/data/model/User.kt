/*
 * Holds a user's id, email, locale, registration and last-activity dates, and created and updated
 * values as Long.
 */
package com.torroro.words.data.model

import java.util.Date

data class User(
    val id: String,
    val email: String,
    val dateOfRegistration: Date,
    val dateOfLastActivity: Date,
    val locale: Locale,
    val dataCreated: Long,
    val dataUpdated: Long,
)

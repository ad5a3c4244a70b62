/*
 * User account record that keeps both Date fields and Long creation and update values.
 */
package com.torroro.words.domain.model

import java.util.Date

data class User(
    val id: String,
    val email: String,
    val dateOfRegistration: Date,
    val dateOfLastActivity: Date,
    val locale: Locale,
    val dataCreated: Long,
    val dataUpdated: Long
)

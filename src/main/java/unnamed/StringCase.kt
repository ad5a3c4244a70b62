package unnamed

import java.util.Locale

// The case helpers the code calls, which Kotlin 2 turned into errors; they do what they did
// (the default locale's rules).

fun String.toLowerCase(): String = lowercase(Locale.getDefault())

fun String.toUpperCase(): String = uppercase(Locale.getDefault())

fun String.capitalize(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

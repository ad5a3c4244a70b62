package unnamed

import androidx.appcompat.app.AppCompatDelegate

/**
 * Applies the theme preference's value ("light", "dark", or anything else: follow the system).
 */
object ThemeManager {
    fun applyTheme(theme: String?) {
        AppCompatDelegate.setDefaultNightMode(
            when (theme) {
                "light" -> AppCompatDelegate.MODE_NIGHT_NO
                "dark" -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            })
    }
}

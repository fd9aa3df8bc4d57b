package theme

import androidx.appcompat.app.AppCompatDelegate

object ThemeHelper {
    /**
     * "light" and "dark" fix the night mode; anything else follows the system.
     */
    fun applyTheme(themePref: String) {
        AppCompatDelegate.setDefaultNightMode(
            when (themePref) {
                "light" -> AppCompatDelegate.MODE_NIGHT_NO
                "dark" -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}

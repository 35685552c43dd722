/*
 * One shared instance holds prefs, which is null until something assigns it; the private
 * constructor allows no other instance.
 */
package store

import android.content.SharedPreferences

/**
 * Holds the preferences where the theme number is kept under theme_pref: the default preferences,
 * which the keyboard views read. The theme screen opens them on first use.
 */
class ThemeStore private constructor() {
    var prefs: SharedPreferences? = null

    companion object {
        val instance = ThemeStore()
    }
}

package appearance

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/** How the app picks light or dark colours; MainActivity restores it from the "appearance" preference. */
enum class AppearanceMode { SYSTEM }

/** The stored appearance preference and the mode currently in force. */
object AppearancePrefs {
    var prefs: SharedPreferences? = null
    val state = MutableStateFlow(AppearanceMode.SYSTEM)
}

package appearance

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/** How the app picks light or dark colours: as the phone does (SYSTEM), or always LIGHT or DARK. */
enum class AppearanceMode { SYSTEM, LIGHT, DARK }

/** The stored appearance preference ("appearance"; MainActivity restores it at start) and the mode in force. */
object AppearancePrefs {
    var prefs: SharedPreferences? = null
    val state = MutableStateFlow(AppearanceMode.SYSTEM)

    /** The user's choice: in force at once, and kept for the next start (on this phone only). */
    fun set(mode: AppearanceMode) {
        state.value = mode
        prefs?.edit()?.putString("appearance", mode.name)?.apply()
    }
}

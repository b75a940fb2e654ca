package app.dispatch

import android.content.SharedPreferences

/** A preferences store seen as the set of keys it holds (MissingKeyPredicate keeps the keys it lacks). */
class PrefsScope(private val prefs: SharedPreferences) {
    fun keyProvider(): Set<String> = prefs.all.keys
}

/*
 * Click handler with two behaviours chosen by caseIndex. Case 0 flips a Boolean state and saves it
 * under "stockCountSound". Any other index removes "net.recent" and resets the state to an empty
 * list. Both write to the same private preferences file.
 */
package app.count.ui

import android.content.Context
import androidx.compose.runtime.MutableState

class PreferenceClickAction(
    val context: Context,
    val state: MutableState<Any?>,
    val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // The state must already hold a Boolean; null or any other type fails the cast.
                state.value = !(state.value as Boolean)
                val enabled = state.value as Boolean
                // apply() updates the preferences in memory right away and writes to disk in the
                // background.
                context.getSharedPreferences("elde", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("stockCountSound", enabled)
                    .apply()
                return Unit
            }
            else -> {
                context.applicationContext
                    .getSharedPreferences("elde", Context.MODE_PRIVATE)
                    .edit()
                    .remove("net.recent")
                    .apply()
                // The state is reset after the removal is queued, so the screen empties even
                // before the write finishes.
                state.value = emptyList<Any?>()
                return Unit
            }
        }
    }
}

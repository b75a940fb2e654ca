/*
 * A zero-argument callback that writes newValue into state: modes 0 and 1 assign it directly, and
 * any other mode toggles it.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class StateSetter(
    val newValue: String,
    val state: MutableState<String?>,
    val mode: Int,
) : () -> Unit {
    @Override
    public override fun invoke() {
        when (mode) {
            0 -> state.value = newValue
            1 -> state.value = newValue
            else -> {
                // Toggles: selecting the current value again clears it
                state.value = if (state.value == newValue) null else newValue
            }
        }
    }
}

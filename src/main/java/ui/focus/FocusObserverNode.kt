package ui.focus

import androidx.compose.ui.focus.FocusState
import modifier.ModifierNode

/** Node that reports each change of its focus state to [onFocusChanged]. */
class FocusObserverNode : ModifierNode(), FocusStateObserver {
    lateinit var onFocusChanged: (FocusState) -> Unit
    @JvmField var focusState: FocusState? = null

    override fun setFocusState(newFocusState: FocusState) {
        // The callback fires only on a real change. The first call always fires because the state
        // starts null.
        if (focusState != newFocusState) {
            focusState = newFocusState
            // onFocusChanged must be assigned before the first change, or the lateinit access
            // throws.
            onFocusChanged.invoke(newFocusState)
        }
    }
}

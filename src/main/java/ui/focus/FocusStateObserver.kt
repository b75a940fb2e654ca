package ui.focus

import androidx.compose.ui.focus.FocusState

/** A node told of each focus state it is given (FocusObserverNode reports only the changes). */
interface FocusStateObserver {
    fun setFocusState(newFocusState: FocusState)
}

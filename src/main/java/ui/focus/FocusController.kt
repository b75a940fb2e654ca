package ui.focus

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester

/** Which field gets the focus next: [target], read through a bound property reference (PropertyAccessor's case 0). */
class FocusController {
    var target by mutableStateOf<FocusRequester?>(null)
}

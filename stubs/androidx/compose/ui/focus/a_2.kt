// Facade: androidx.compose.ui.focus.a_2.a is Compose's Modifier.focusRequester(requester).
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun a(modifier: Modifier, requester: FocusRequester): Modifier = modifier.focusRequester(requester)
}

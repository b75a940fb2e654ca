// Facade: androidx.compose.ui.input.nestedscroll.a_2.a is Compose's Modifier.nestedScroll(connection, dispatcher).
package androidx.compose.ui.input.nestedscroll

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun a(modifier: Modifier, connection: NestedScrollConnection, dispatcher: NestedScrollDispatcher?): Modifier =
        modifier.nestedScroll(connection, dispatcher)
}

// Facade: androidx.compose.foundation.layout.a_2.a is Compose's BoxScope instance; its a(modifier,
// alignment) is BoxScope.align (androidx.compose.foundation.layout.BoxScopeInstance).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object a_2 {
    @JvmField val a = Scope()

    class Scope {
        fun a(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance) { modifier.align(alignment) }
    }
}

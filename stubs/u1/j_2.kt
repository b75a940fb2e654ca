// Facade: u1.j_2 is Compose's SemanticsActions: j SetText (the action text fields carry).
package u1

import androidx.compose.ui.semantics.SemanticsActions

object j_2 {
    @JvmField val j = SemanticsActions.SetText
}

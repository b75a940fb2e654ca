// Facade: e0.A0_2.a is Compose's NoInspectorInfo (the inspector block of a composed modifier).
package e0

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo

object A0_2 {
    @JvmField val a: (InspectorInfo) -> Unit = NoInspectorInfo
}

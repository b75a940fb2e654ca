// Facade: N0.o_2.N is Compose's Modifier companion (the empty Modifier).
package N0

import androidx.compose.ui.Modifier

object o_2 {
    @JvmField val N: Modifier = Modifier
}

// Facade: N0.o_2 is Compose's Modifier companion (the empty Modifier) as Java names its type: an object
// that is a Modifier by handing every member on to androidx.compose.ui.Modifier; N is that object.
package N0

import androidx.compose.ui.Modifier

object o_2 : Modifier by Modifier {
    @JvmField val N: o_2 = this
}

// Facade: N0.c_2 is Compose's Alignment companion; its constants in declaration order
// (TopStart N ... End b0), handed on from androidx.compose.ui.Alignment.
package N0

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField val N = Alignment.TopStart
    @JvmField val O = Alignment.TopCenter
    @JvmField val P = Alignment.TopEnd
    @JvmField val R = Alignment.Center
    @JvmField val S = Alignment.CenterEnd
    @JvmField val W = Alignment.Top
    @JvmField val X = Alignment.CenterVertically
    @JvmField val Z = Alignment.Start
    @JvmField val a0 = Alignment.CenterHorizontally
    @JvmField val b0 = Alignment.End
}

// Facade: B1.k_2 is Compose's FontWeight companion: Q SemiBold, R Bold, S ExtraBold.
package B1

import androidx.compose.ui.text.font.FontWeight

object k_2 {
    @JvmField val Q = FontWeight.SemiBold
    @JvmField val R = FontWeight.Bold
    @JvmField val S = FontWeight.ExtraBold
}

// Facade: u1.r_2 is Compose's SemanticsProperties: h Heading, k Focused.
package u1

import androidx.compose.ui.semantics.SemanticsProperties

object r_2 {
    @JvmField val h = SemanticsProperties.Heading
    @JvmField val k = SemanticsProperties.Focused
}

// Facade: e0.z0_2(insets, kind) is the composed factory of Compose's Modifier.windowInsetsPadding(insets)
// (a (Modifier, Composer, Int) -> Modifier for N0.a_2.a).
package e0

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class z0_2(private val insets: WindowInsets, kind: Int) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier.windowInsetsPadding(insets)
}

// Facade: app.ui.resources.Spacers: spacer(modifier) is Compose foundation's Spacer, called as a plain
// composable. Hands on to androidx.compose.foundation.layout.Spacer.
package app.ui.resources

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object Spacers {
    @Composable fun spacer(modifier: Modifier) = Spacer(modifier)
}

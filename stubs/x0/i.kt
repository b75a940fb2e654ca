// Facade: x0.i is Material 3's TextButton under a short name, called as a plain composable from Kotlin.
// Hands on to androidx.compose.material3.TextButton.
package x0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun i(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
    TextButton(onClick, modifier, enabled, content = content)

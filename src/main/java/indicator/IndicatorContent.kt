package indicator

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The shell's loading indicator at the top of the screen (DotsVisibilityContent): a small spinner. */
@Composable
fun IndicatorContent() {
    CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp)
}

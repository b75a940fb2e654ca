/*
 * Centers IndicatorContent in a full-width box that is padded 4 dp at the top, for use inside an
 * AnimatedVisibility content scope.
 */
package app.loading

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import indicator.IndicatorContent

@Composable
fun AnimatedVisibilityScope.DotsVisibilityContent() {
    Box(
        e0.d_2.n(Modifier.fillMaxWidth()).padding(
            top = 4.dp,
        ),
        Alignment.Center,
    ) {
        IndicatorContent()
    }
}

// Facade: measure.Scaling.fit is Compose's ContentScale.Fit.
package measure

import androidx.compose.ui.layout.ContentScale

object Scaling {
    @JvmField val fit: ContentScale = ContentScale.Fit
}

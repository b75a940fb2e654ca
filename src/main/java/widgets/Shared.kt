package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.shop.FormatUtils

/** ScreenComponents' [app.ui.EmptyState] as the compiled form calls it (with its composer). */
fun EmptyState(icon: ImageVector, title: String, message: String, modifier: Modifier?, composer: Composer, changed: Int) =
    x0.compose(composer) { app.ui.EmptyState(icon, title, message, modifier) }

/** A price in whole lira ("₺1.234"): [FormatUtils.formatLira]. */
object PriceFormat {
    @JvmStatic fun format(price: Double?): String = FormatUtils.formatLira(price)
}

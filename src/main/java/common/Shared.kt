package common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.shop.FormatUtils

// The shared parts as the callers in this package name them.

/** An empty list's icon, title and message: ScreenComponents' [app.ui.EmptyState]. */
@Composable
fun EmptyState(icon: ImageVector, title: String, message: String, modifier: Modifier? = Modifier) =
    app.ui.EmptyState(icon, title, message, modifier)

/** An amount in whole lira ("₺1.234"): [FormatUtils.formatMoney]. */
fun formatMoney(amount: Number?): String = FormatUtils.formatMoney(amount)

/** A text size in sp, as the compiled form asks for it (TextUnits.sp(20)). */
object TextUnits {
    @JvmStatic fun sp(value: Int): TextUnit = value.sp
}

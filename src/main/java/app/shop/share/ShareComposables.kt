package app.shop.share

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The listing share screen's texts (DealPanel, mode 1): its bar's title and its button's label. */
object ShareComposables {
    @JvmField val title: @Composable () -> Unit = { Text("İlanı paylaş") }
    @JvmField val shareButton: @Composable RowScope.() -> Unit = { Text("Paylaş") }
}

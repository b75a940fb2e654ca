package app.shop.confirm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The price dialog's confirm label (DealPanel, mode 2: the device's new price saved). */
object ConfirmComposables {
    @JvmField val confirmButton: @Composable RowScope.() -> Unit = { Text("Kaydet") }
}

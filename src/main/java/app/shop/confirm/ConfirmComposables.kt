package app.shop.confirm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.shop.ui4.ThemeComposables

/** The price dialog's confirm label (DealPanel, mode 2: the device's new price saved): the device page's "Kaydet" (ThemeComposables 40). */
object ConfirmComposables {
    @JvmField val confirmButton: @Composable RowScope.() -> Unit = B0.s_2.content1(ThemeComposables.themeLambda40)
}

package app.paywall

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Shared composable slots: a confirm button's label (the sale's cancel/return confirmation, SaleConfirmLambda). */
object PaywallComposables {
    @JvmField val confirmButtonLabel: @Composable RowScope.() -> Unit = { Text("Onayla") }
}

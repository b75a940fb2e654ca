/*
 * Draws the review action buttons for an admin shop card, picking the buttons by the shop's
 * current status. The buttons never submit anything themselves: each click only writes an
 * AdminShopAction into actionState, leaving the request to whatever observes that state.
 * loadingState disables every button while it is true, and the filled buttons also require a
 * non-null filter. Kind 0 draws the bare row. Any other kind draws the same row on a
 * background-coloured Surface by building a kind-0 instance.
 */
package app.admin.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.admin.AdminShopAction
import app.theme.ButtonContentColor
import pro.elde.app.features.network.admin.AdminShop

// kind 0: the row of review buttons, otherwise: that row wrapped in a surface
class ShopActionButtons(
    private val shop: AdminShop,
    private val filter: String?,
    private val loadingState: MutableState<Boolean>,
    private val actionState: MutableState<AdminShopAction?>,
    private val itemsState: MutableState<List<Any?>>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                Row(
                    e0.d_2.m(Modifier.fillMaxWidth()).padding(horizontal = 16.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // weight is only available inside the Row scope. Giving every button the same
                    // weight splits the width evenly, so two buttons get half each and a lone
                    // button fills the row.
                    val half = Modifier.weight(1f).height(48.dp)
                    val colors = ButtonDefaults.buttonColors(contentColor = ButtonContentColor)
                    if (shop.status == "approved") {
                        Button(
                            onClick = { actionState.value = AdminShopAction.SUSPEND },
                            modifier = half,
                            enabled = !loadingState.value && filter != null,
                            colors = colors,
                        ) { Text("Siteyi kapat") }
                        // The review button appears only when there is something to look at: a
                        // notification count above zero, a pending name, or a non-empty items
                        // list.
                        if (shop.notificationCount > 0 || shop.pendingName != null || itemsState.value.isNotEmpty()) {
                            OutlinedButton(
                                onClick = { actionState.value = AdminShopAction.CLOSE },
                                modifier = half,
                                enabled = !loadingState.value,
                            ) { Text("İncele") }
                        }
                    } else if (shop.status == "suspended") {
                        OutlinedButton(
                            onClick = { actionState.value = AdminShopAction.UNSUSPEND },
                            modifier = half,
                            enabled = !loadingState.value,
                        ) { Text("Askıyı kaldır") }
                    } else {
                        // Any status other than approved or suspended, such as pending, lands here
                        // and gets approve and reject.
                        Button(
                            onClick = { actionState.value = AdminShopAction.APPROVE },
                            modifier = half,
                            enabled = !loadingState.value && filter != null,
                            colors = colors,
                        ) { Text("Onayla") }
                        OutlinedButton(
                            onClick = { actionState.value = AdminShopAction.REJECT },
                            modifier = half,
                            enabled = !loadingState.value,
                        ) { Text("Reddet") }
                    }
                }
            }
            else -> {
                Surface(color = MaterialTheme.colorScheme.background) {
                    // Delegates to a fresh kind-0 instance with the same states, so both kinds
                    // share one set of button rules.
                    ShopActionButtons(shop, filter, loadingState, actionState, itemsState, 0)()
                }
            }
        }
    }
}

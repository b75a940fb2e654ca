@file:JvmName("ListingActions")

package app.shop.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pro.elde.app.core.ShopViewModel

/**
 * The actions of a network listing's page as LabelAlertContent (made with the action and the view model) draws them:
 * the seller's "Yaz", as the network's ItemCard offers it, running [onAction].
 */
@Suppress("UNUSED_PARAMETER")
fun draw(onAction: () -> Any?, viewModel: ShopViewModel?, composer: Composer) = x0.compose(composer) {
    TextButton(onClick = { onAction() }, modifier = Modifier.padding(horizontal = 8.dp)) { Text("Satıcıya yaz") }
}

@file:JvmName("ListingActions")

package app.shop.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shop.ui2.NetworkShop

/**
 * The actions of a network listing's page as its item draws them (app/auth/PairingDeviceLambda.kt kind 1, made with the
 * action and the listing's shop): the seller's "Yaz", as the network's ItemCard offers it, running [onAction].
 */
@Suppress("UNUSED_PARAMETER")
fun draw(onAction: () -> Any?, shop: NetworkShop?, composer: Composer) = x0.compose(composer) {
    TextButton(onClick = { onAction() }, modifier = Modifier.padding(horizontal = 8.dp)) { Text("Satıcıya yaz") }
}

/** [draw] as the listing page's lazy item (invoke(scope, composer, changed)); [kind] is the caller's case number. */
class ListingActionsItem(@Suppress("UNUSED_PARAMETER") kind: Int, val onAction: () -> Any?, val shop: NetworkShop?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = draw(onAction, shop, composer as Composer)
}

/**
 * The listing's description as its page's lazy item (PairingDeviceLambda kind 1, under "Açıklama"): the text in a card.
 * FormContent's kind 11, which the page's line names, draws a picture of its text (coil's AsyncImage), not the text.
 */
class ListingDescriptionItem(val text: String, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = x0.compose(composer as Composer) {
        app.ui.SectionCard { Text(text, Modifier.padding(16.dp)) }
    }
}

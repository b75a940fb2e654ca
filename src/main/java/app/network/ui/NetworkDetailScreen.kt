package app.network.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import accessories.dialogs.ErrorFormatter
import app.network.settings.NetworkHost2
import app.shop.ui2.NetworkShop
import app.ui.modifier.NetworkShareRepository
import pro.elde.app.features.network.ListingLink
import pro.elde.app.features.network.NetworkItem

/** A network listing's detail screen as the compiled-form callers draw it (app/shop/ui/PanelContent.java). */
object NetworkDetailScreen {
    /**
     * The network listing [listingId] resolved for the signed-in shop of [host] (ListingLink.fetchLink, as ListingOpener
     * does) and shown as its page (ShopUiHelpers' ItemDetail), the card's shop opening its page (ShopScreen). A listing
     * that is no longer on the network, or that fails to load, says so and closes. Closing calls [onDismiss] (with Unit).
     * [share] and [settings] are not read here.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun Show(
        host: NetworkHost,
        listingId: String,
        modifier: Modifier,
        onDismiss: Function1<Any?, Any?>,
        share: NetworkShareRepository,
        settings: NetworkHost2,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        default: Int,
    ) = x0.compose(composer) { Content(host, listingId, modifier, { onDismiss(Unit) }) }

    @Composable
    private fun Content(host: NetworkHost, listingId: String, modifier: Modifier, onClose: () -> Unit) {
        val vm = host.viewModel
        val own = vm.state.collectAsState().value.shop ?: return
        var item by remember(listingId) { mutableStateOf<NetworkItem?>(null) }
        var shop by remember(listingId) { mutableStateOf<NetworkShop?>(null) }
        LaunchedEffect(own.id, listingId) {
            try {
                val link = ListingLink.fetchLink(own.id, listingId)
                item = link?.item
                if (item == null) {
                    vm.showMessage("Bu telefon art\u0131k a\u011fda de\u011fil; sat\u0131lm\u0131\u015f ya da payla\u015f\u0131mdan kald\u0131r\u0131lm\u0131\u015f olabilir.")
                    onClose()
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                vm.showMessage(ErrorFormatter.format(e))
                onClose()
            }
        }
        val found = item ?: return
        val opened = shop
        Box(modifier) {
            if (opened != null) {
                // The shop's page (ShopUiHelpers' ShopScreen); a listing opened there is drawn over it.
                val pages = remember(opened) { app.shop.ui2.BoundedQueue() }
                app.branches.ui.ShopScreen(opened, vm, false, pages, { shop = null }, { shop = null })
                pro.elde.app.features.network.SelectionActionBar(pages, vm) {}
            } else {
                val link = ListingLink("network", found, found.shopTotal)
                app.branches.ui.ItemDetail(
                    found, link.toRequest()!!, vm, found.shopId == own.id, found.guarantors ?: 0,
                    { _: Any? -> }, app.functions.SuspendCallback { asked, continuation ->
                        @Suppress("UNCHECKED_CAST")
                        (app.shop.ui2.DealRequestSender(own, vm) as (Any?, Any?) -> Any?)(asked, continuation)
                    }, { shop = link.toRequest() }, onClose,
                )
            }
        }
    }
}

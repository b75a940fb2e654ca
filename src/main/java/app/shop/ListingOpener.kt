/*
 * Waits for a session that has a shop, fetches the link for this listing, and routes on its kind
 * by writing the pending code that picks the screen: own goes to stock with the listing id in
 * loading, branch or network goes to network with the request in error, and join goes to network
 * with a prompt.
 */
package app.shop

import accessories.dialogs.ErrorFormatter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.ListingLink

/** Derin bağlantıdaki ilanı açar: kendi ilanıysa stok ekranına, ağ ilanıysa ağ ekranına gider. */
internal class ListingOpener(private val vm: ShopViewModel, private val listingId: String) {
    suspend fun open() {
        val p = vm.pendingCode
        // Suspends until the session state carries a shop, so a link opened before sign-in waits
        // here.
        val shopId = vm.sessionState.first { it.shop != null }.shop!!.id
        try {
            val link = ListingLink.fetchLink(shopId, listingId)
            // Null covers both a missing link and a null kind.
            when (link?.kind) {
                null -> vm.showMessage("Bu ilan a\u00e7\u0131lamad\u0131.")
                "own" -> { vm.loading.value = listingId; p.value = "stock" }
                "branch", "network" -> {
                    val matched = link?.toRequest()
                    if (matched != null) { vm.error.value = matched; p.value = "network" }
                    else { vm.showMessage("Bu telefon art\u0131k a\u011fda de\u011fil; sat\u0131lm\u0131\u015f ya da payla\u015f\u0131mdan kald\u0131r\u0131lm\u0131\u015f olabilir.") }
                }
                "join" -> { p.value = "network"; vm.showMessage("Bu telefonu g\u00f6rmek i\u00e7in Nova A\u011f\u0131'na kat\u0131l\u0131n.") }
                else -> vm.showMessage("Bu telefon art\u0131k a\u011fda de\u011fil; sat\u0131lm\u0131\u015f ya da payla\u015f\u0131mdan kald\u0131r\u0131lm\u0131\u015f olabilir.")
            }
        } catch (e: Exception) {
            // Exceptions from resolving or conversion, other than cancellation, are shown as a
            // message instead of propagating.
            if (e is CancellationException) throw e
            vm.showMessage(ErrorFormatter.format(e))
        }
    }
}

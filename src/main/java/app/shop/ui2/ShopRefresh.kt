package app.shop.ui2

import androidx.compose.runtime.MutableState
import pro.elde.app.core.Shop
import pro.elde.app.features.network.MailboxRow

/**
 * Only forwards to loadGuarantorNames; mbBusy may be null.
 */
suspend fun shopRefresh(shop: Shop, ctrlListing: NetworkShop?, ctrlRows: MutableState<List<MailboxRow>?>, mbBusy: MutableState<Set<String?>>?) {
    loadGuarantorNames(shop, ctrlListing, ctrlRows, mbBusy)
}

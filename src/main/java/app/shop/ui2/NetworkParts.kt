package app.shop.ui2

/** The label a button row shows (ButtonTextLambda). */
class ButtonLabelInfo(val text: String)

/** What a model group's row opens (NetworkGroupItemContent): the group's listings, refreshed through [refreshState]. */
fun interface NetworkShopMarketCallbacks {
    fun openGroup(context: android.content.Context, group: pro.elde.app.features.network.NetworkModelGroup, refreshState: androidx.compose.runtime.MutableState<Any?>)
}

/**
 * A shop's page on the network tab's page stack (BoundedQueue's items; ReloadListCoroutine opens one for a shop); [preview]:
 * one's own shop as the network sees it (the Ağ tab's "Ağdaki ilanlarınız" row, ActionDispatch's kind 16).
 */
data class ShopPageKey(val shop: NetworkShop, val preview: Boolean) : UiMarker

/** A listing's page on the network tab's page stack: the item and its shop (ReloadListCoroutine: the shop's focused item). */
data class DeviceEntry(
    val item: pro.elde.app.features.network.NetworkItem,
    val shop: NetworkShop,
    val isFocused: Boolean,
    val isFromNetwork: Boolean,
) : UiMarker

// PagedListViewModel's load states (ShopEventMarker is their type): not started, more to load, loading, all loaded, failed.
object LoadStateInitial : ShopEventMarker
object LoadStateReady : ShopEventMarker
object LoadStateLoading : ShopEventMarker
object LoadStateExhausted : ShopEventMarker
class FailedResult(val message: String) : ShopEventMarker

/** The mailbox's reject dialogs' confirm labels (MailboxListingLambda): a sale's and a deal vote's, "Reddet" as NetworkMailboxDialog shows them. */
object MailboxComposables {
    @JvmField val confirmLabel: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { androidx.compose.material3.Text("Reddet") }
    @JvmField val shopConfirmLabel: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { androidx.compose.material3.Text("Reddet") }
}

package app.shop.ui2

/** The label a button row shows (ButtonTextLambda). */
class ButtonLabelInfo(val text: String)

/** What a model group's row opens (NetworkGroupItemContent): the group's listings, refreshed through [refreshState]. */
fun interface NetworkShopMarketCallbacks {
    fun openGroup(context: android.content.Context, group: pro.elde.app.features.network.NetworkModelGroup, refreshState: androidx.compose.runtime.MutableState<Any?>)
}

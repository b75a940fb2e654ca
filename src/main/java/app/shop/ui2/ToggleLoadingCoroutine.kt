package app.shop.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.features.network.GuarantorRow

internal class ToggleLoadingCoroutine(
    private val busy: MutableState<Boolean>,
    private val shop: Shop,
    private val otherBusy: MutableState<List<GuarantorRow>?>,
) : suspend (CoroutineScope) -> Unit {
    /** As LaunchActionLambda (kind 0) builds it to launch: the shop last, the compiled lambda's continuation (unused) before it. */
    @Suppress("UNCHECKED_CAST")
    constructor(
        busy: MutableState<Boolean>, otherBusy: MutableState<*>, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?, shop: Shop,
    ) : this(busy, shop, otherBusy as MutableState<List<GuarantorRow>?>)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * If fetchGuarantors throws, busy is left true.
     */
    suspend operator fun invoke() {
        busy.value = true
        fetchGuarantors(shop, otherBusy)
        busy.value = false
    }
}

/**
 * LaunchActionLambda's other job (kind 1; FullScreenDialogContent's close): the dialog [visible] hidden, then [refreshKey]
 * counted up so the list under it loads again for [shop].
 */
internal class LoadingToggle(
    private val visible: MutableState<Boolean>,
    private val refreshKey: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    private val shop: Shop,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        visible.value = false
        (refreshKey as MutableState<Int>).value = refreshKey.value + 1
    }
}

/**
 * LaunchCoroutineAction's kind 0 (its other kind the same job, R8 having merged the two callers' lambdas): loading set
 * while the shop's photo at [shopName] is cleared and the access refreshed, then reset (ShopActionCoroutine).
 */
internal class SetLoadingAndReset(
    store: pro.elde.app.core.ShopViewModel,
    loading: MutableState<Boolean>,
    shop: Shop,
    shopName: String,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    private val job = app.shop.ui3.ShopActionCoroutine(store, loading, shop, shopName)

    override suspend fun invoke(scope: CoroutineScope) = job(scope)
}

/*
 * Bundles the shop, its key and name, a seed callback, the session and six Compose states so that
 * a coroutine can run completePendingOrders with them. Because the class is itself a suspend
 * function of CoroutineScope, it can be handed straight to a coroutine launcher. Invoking it
 * ignores the scope and calls run. The second constructor takes untyped states and a Callback,
 * casts each state without checking and wraps the callback in a lambda.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel as ShopSession
import pro.elde.app.features.network.MailboxRow
import pro.elde.app.features.network.reloadTabs as completePendingOrders

/**
 * The phones state maps each LabelType to its list of MailboxRow, and the other states are typed
 * here so the secondary constructor's casts land on these types.
 */
internal class NetworkRefreshTask(
    private val shop: Shop,
    private val onSeedNetwork: () -> Unit,
    private val shopKey: String, private val shopName: String,
    private val phones: MutableState<Map<LabelType, List<MailboxRow>>>,
    private val completing: MutableState<LabelType>,
    private val orderStatus: MutableState<String?>,
    private val session: ShopSession,
    private val progress: MutableState<Boolean>,
    private val message: MutableState<MailboxRow?>,
    private val result: MutableState<MailboxRow?>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * SaleActions' form (Java, its kind 1): the six states first, the continuation R8 left, then the shop's key and
     * name, the seed callback, the session and the shop.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        phones: MutableState<*>, completing: MutableState<*>, orderStatus: MutableState<*>, progress: MutableState<*>,
        message: MutableState<*>, result: MutableState<*>, completion: kotlin.coroutines.Continuation<*>?, shopKey: String,
        shopName: String, onSeedNetwork: callbacks.Callback, session: ShopSession, shop: Shop,
    ) : this(
        shop, { onSeedNetwork() }, shopKey, shopName, phones as MutableState<Map<LabelType, List<MailboxRow>>>,
        completing as MutableState<LabelType>, orderStatus as MutableState<String?>, session, progress as MutableState<Boolean>,
        message as MutableState<MailboxRow?>, result as MutableState<MailboxRow?>,
    )

    /** Launched as a coroutine body (SaleActions): [run]. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    /**
     * Can also be awaited directly from another suspend function, with the same effect as invoking
     * the task.
     */
    suspend fun run() {
        // Arguments go in the positional order completePendingOrders declares, not the
        // constructor's order, so changing either list means checking the other.
        completePendingOrders(
            onSeedNetwork, phones, completing, shop, orderStatus,
            shopKey, shopName, session, progress, message, result,
        )
    }
}

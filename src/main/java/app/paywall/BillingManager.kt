/*
 * Connects to Play Billing on demand, loads the Pro subscription catalog into a flow, runs the
 * purchase flow and turns Play purchases into shop access by posting their tokens to a server
 * function. awaitConnection guards every Play call behind a mutex and a ten-second limit.
 * launchPurchaseFlow, findAccessForShop and resendPurchase all end in verifyPurchase, whose
 * payload syncAccess posts and parseVerifyAccess reads back. The purchase flow and the Play
 * listener share pendingPurchaseDeferred: the flow sets it before launching, the listener
 * completes it, and updates no flow claims go to purchasesFlow. While billingClient is null, every
 * Play path gives false or an empty result, or throws.
 */
package app.paywall

import android.app.Activity
import app.shop.SupabaseClients
import accessories.dialogs.ErrorFormatter.format as userMessage
import app.paywall.Plan as SubscriptionPlan
import app.paywall.IntakeUiState as BillingException
import app.paywall.IntakeUiState as PurchaseStateException
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import io.github.jan.supabase.exceptions.RestException
import io.github.jan.supabase.functions.functions
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.ErrorReporter
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopAccess
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

/**
 * Singleton wrapper around the Play Billing client for the Pro subscription:
 * connection handling, the product catalog, the purchase flow and syncing
 * purchases with the server so ShopAccess stays up to date.
 */
internal object BillingManager {

    /**
     * Client used by every Play call; no method in this object assigns it, so awaitConnection
     * reports false until a caller sets it.
     */
    var billingClient: BillingClient? = null

    var initialized: Boolean = false

    /**
     * Main-thread scope whose SupervisorJob keeps one failed child from cancelling its siblings.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Serializes connection attempts. */
    val connectMutex = Mutex()

    /** Latest product catalog loaded by [queryProducts]. */
    val productsFlow = MutableStateFlow<Map<SubscriptionPlan, PlanOffer>>(emptyMap())

    /**
     * Read-only view of the catalog; only queryProducts writes it, replacing the whole map, and a
     * failed load publishes an empty map.
     */
    val products: StateFlow<Map<SubscriptionPlan, PlanOffer>> = productsFlow.asStateFlow()

    /**
     * Shop id and access pairs; the eight extra buffer slots let tryEmit succeed without
     * suspending while collectors lag, and with no collector an emission is dropped.
     */
    val events = MutableSharedFlow<Pair<String, ShopAccess>>(extraBufferCapacity = 8)

    /**
     * Outcome of the purchase started by [launchPurchaseFlow]. Set before
     * `launchBillingFlow` so it is in place when the purchase update arrives.
     */
    var pendingPurchaseDeferred: CompletableDeferred<Pair<BillingResult, List<Purchase>?>>? = null

    /** Purchase updates that arrive outside a purchase flow (ShopPurchaseStarter sends them to the server). */
    val purchasesFlow = MutableSharedFlow<List<Purchase>>(extraBufferCapacity = 8)

    /** Sends the unacknowledged Pro purchases among [purchases] to the server; each access found goes to [onSynced]. */
    suspend fun acknowledgeProPurchases(
        purchases: List<Purchase>,
        shopIdForAccount: (String) -> String?,
        onSynced: (String, ShopAccess) -> Unit,
    ) {
        // Keeps only Pro purchases that are neither pending nor acknowledged and resends them one
        // after another; resendPurchase catches and reports its own failures, so one bad purchase
        // does not stop the rest.
        purchases.filter { it.products.contains("elde_pro") && it.purchaseState != Purchase.PurchaseState.PENDING && !it.isAcknowledged }
            .forEach { resendPurchase(it, shopIdForAccount, onSynced) }
    }

    /** Hands purchase updates from Play to a waiting [launchPurchaseFlow]. */
    val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
        // Updates nobody waits for (a pending payment confirmed later) go to the purchase collectors.
        if (pendingPurchaseDeferred?.complete(result to purchases) != true && purchases != null) purchasesFlow.tryEmit(purchases)
    }

    /** Upper bound for [awaitConnection] to wait for the billing setup. */
    private const val PRODUCT_LOAD_TIMEOUT_MS: Long = 10_000L

    /**
     * Sends an existing purchase to the server again and hands the
     * resulting access to [onSynced].
     */
    @JvmStatic
    suspend fun resendPurchase(
        purchase: Purchase,
        shopIdForAccount: (String) -> String?,
        onSynced: (String, ShopAccess) -> Unit,
    ) {
        val accountId = purchase.accountIdentifiers?.obfuscatedAccountId ?: return
        // An account the caller cannot map to a shop is likewise skipped.
        val shopId = shopIdForAccount(accountId) ?: return
        // A null access means the server reply held no readable access, so onSynced is not called;
        // any thrown error is reported under billing.resend instead of propagating.
        runCatching { verifyPurchase(shopId, purchase.purchaseToken) }
            .onSuccess { access -> if (access != null) onSynced(shopId, access) }
            .onFailure { ErrorReporter.report("billing.resend", it) }
    }

    /**
     * Reports the raw response code and debug message, then maps the code to one of three user
     * messages. For example, NETWORK_ERROR gets the connection message, while a code such as
     * ITEM_UNAVAILABLE falls to the generic one. The exception is returned, not thrown, so each
     * caller throws it.
     */
    @JvmStatic
    fun billingExceptionFor(result: BillingResult): BillingException {
        ErrorReporter.report(
            "billing.purchase",
            BillingException("billing ${result.responseCode}: ${result.debugMessage}"),
        )
        val message = when (result.responseCode) {
            BillingResponseCode.NETWORK_ERROR ->
                "Sunucuya bağlanılamadı. İnternet bağlantınızı kontrol edin."
            // These three codes share one message saying Play payments are unavailable.
            BillingResponseCode.SERVICE_DISCONNECTED,
            BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingResponseCode.BILLING_UNAVAILABLE ->
                "Google Play ödemeleri şu an kullanılamıyor. Tekrar deneyin."
            else -> "Satın alma tamamlanamadı. Tekrar deneyin."
        }
        return BillingException(message, 0)
    }

    /** Waits until the billing client is connected; false if there is none or setup fails. */
    suspend fun awaitConnection(): Boolean = connectMutex.withLock {
        // Holding the mutex makes concurrent callers wait. A second caller that arrives after the
        // first has connected finds isReady true and returns without another startConnection.
        val client = billingClient ?: return@withLock false
        if (client.isReady) return@withLock true
        // On timeout the block yields null, which becomes false; the mutex stays held for up to
        // this long.
        withTimeoutOrNull(PRODUCT_LOAD_TIMEOUT_MS) {
            suspendCancellableCoroutine<Boolean> { cont ->
                client.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(result: BillingResult) {
                        // The isActive check matters because the callback may fire after the
                        // timeout cancelled the continuation, and resuming a finished continuation
                        // would throw.
                        if (cont.isActive) cont.resume(result.responseCode == BillingResponseCode.OK)
                    }

                    // A disconnect during setup counts as failure; a later disconnect after setup
                    // has resumed is ignored by the same check.
                    override fun onBillingServiceDisconnected() {
                        if (cont.isActive) cont.resume(false)
                    }
                })
            }
        } ?: false
    }

    /**
     * Never throws for a Play failure: the error is reported, the result becomes an empty map, and
     * that map replaces the published catalog.
     */
    suspend fun queryProducts(): Map<SubscriptionPlan, PlanOffer> {
        val result = runCatching { queryProductDetails() }
        result.exceptionOrNull()?.let { ErrorReporter.report("billing.products", it) }
        val products = result.getOrNull() ?: emptyMap()
        productsFlow.value = products
        return products
    }

    @Throws(BillingException::class)
    suspend fun queryPurchases(): List<Purchase> {
        // Unlike queryProductDetails, a failed connection here is thrown rather than turned into
        // an empty result.
        if (!awaitConnection()) {
            throw BillingException("Google Play'e bağlanılamadı. Tekrar deneyin.", 0)
        }
        val client = billingClient ?: return emptyList()
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        // Bridges the callback API into the coroutine; the whole list is returned before
        // filtering.
        val (result, purchases) = suspendCancellableCoroutine<Pair<BillingResult, List<Purchase>>> { cont ->
            client.queryPurchasesAsync(params) { billingResult, list ->
                cont.resume(billingResult to list)
            }
        }
        // A non-OK result is reported and thrown with a user message through billingExceptionFor.
        if (result.responseCode != BillingResponseCode.OK) {
            throw billingExceptionFor(result)
        }
        // Only our Pro SKU counts as a license; pending payments are left out.
        return purchases.filter { p ->
            p.products.contains("elde_pro") &&
                p.purchaseState != Purchase.PurchaseState.PENDING
        }
    }

    /**
     * Returns null when the user cancels or Play returns no Pro purchase, and the server's access
     * on success. Every other outcome is thrown with a message, including a pending payment and a
     * payment the server has not yet activated.
     */
    @Throws(BillingException::class, PurchaseStateException::class)
    suspend fun launchPurchaseFlow(
        activity: Activity,
        offer: PlanOffer,
        obfuscatedAccountId: String,
        shopId: String,
    ): ShopAccess? {
        if (!awaitConnection()) {
            throw BillingException("Google Play'e bağlanılamadı. Play Store'un güncel olduğundan emin olup tekrar deneyin.", 0)
        }
        val client = billingClient
        if (client == null) throw BillingException("Google Play'e bağlanılamadı.", 0)
        val product = offer.productDetails
        // A missing offer token aborts before anything is shown to the user.
        val tok = offer.offerToken
            ?: throw BillingException("Abonelik bilgisi alınamadı. Tekrar deneyin.", 0)

        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(product)
            .setOfferToken(tok)
            .build()

        val flow = BillingFlowParams.newBuilder()
            // Ties the purchase to the account so it can be matched back later.
            .setObfuscatedAccountId(obfuscatedAccountId)
            .setProductDetailsParamsList(listOf(productParams))
            .build()

        // Completed by [purchasesUpdatedListener] once Play reports the outcome.
        val deferred = CompletableDeferred<Pair<BillingResult, List<Purchase>?>>()
        // Set before launching so the listener finds it when the result arrives. A second
        // concurrent flow would replace it, which is why the finally block checks identity.
        pendingPurchaseDeferred = deferred
        try {
            // This result only says whether the purchase sheet opened; the purchase outcome itself
            // arrives later through the deferred.
            val launchResult = client.launchBillingFlow(activity, flow)
            when (launchResult.responseCode) {
                BillingResponseCode.OK -> Unit
                BillingResponseCode.USER_CANCELED -> return null
                else -> throw billingExceptionFor(launchResult)
            }
            // Suspends with no timeout until the listener completes the deferred.
            val (result, purchases) = deferred.await()
            when (result.responseCode) {
                BillingResponseCode.OK -> Unit
                BillingResponseCode.USER_CANCELED -> return null
                // For an already owned subscription, access is looked up from this account's
                // existing purchases. A null result means none of them gave access here, and is
                // thrown as the other-business message.
                BillingResponseCode.ITEM_ALREADY_OWNED ->
                    return findAccessForShop(obfuscatedAccountId, shopId)
                        ?: throw BillingException("Bu Google hesabındaki abonelik başka bir işletmeye bağlı. Bu işletme için farklı bir Google hesabıyla abone olun.", 0)
                else -> throw billingExceptionFor(result)
            }
            // Only the first purchase naming the Pro product is used; if there is none, the result
            // is null, as for a cancel.
            val purchase = purchases.orEmpty().firstOrNull { it.products.contains("elde_pro") }
                ?: return null
            // A pending purchase is not verified. Because the deferred is cleared in finally, its
            // later confirmation reaches purchasesFlow through the listener.
            if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                throw PurchaseStateException("Ödemeniz onay bekliyor. Onaylanınca abonelik kendiliğinden başlar.")
            }
            return try {
                verifyPurchase(shopId, purchase.purchaseToken)
            } catch (e: CancellationException) {
                throw e
            } catch (e: RestException) {
                val status = e.statusCode
                // Client errors other than 401 show the server's own message. For example, 404
                // shows the formatted server message, while 401 or 503 is reported and thrown as a
                // received-but-not-yet-active payment.
                if (status in 400..499 && status != 401) {
                    throw BillingException(userMessage(e, "Abonelik etkinleştirilemedi. Tekrar deneyin."), 0)
                }
                ErrorReporter.report("billing.sync", e)
                throw PurchaseStateException("Ödemeniz alındı ancak abonelik henüz etkinleşmedi. İnternet bağlantısı gelince kendiliğinden etkinleşir; olmazsa “Satın alımları geri yükle”ye dokunun.")
            } catch (e: Exception) {
                ErrorReporter.report("billing.sync", e)
                throw PurchaseStateException("Ödemeniz alındı ancak abonelik henüz etkinleşmedi. İnternet bağlantısı gelince kendiliğinden etkinleşir; olmazsa “Satın alımları geri yükle”ye dokunun.")
            }
        } finally {
            // Clears only its own deferred, so a newer flow's deferred is left in place.
            if (pendingPurchaseDeferred === deferred) pendingPurchaseDeferred = null
        }
    }

    /** Loads the Pro subscription and returns one offer per base plan that has a price. */
    @Throws(BillingException::class)
    suspend fun queryProductDetails(): Map<SubscriptionPlan, PlanOffer> {
        // A failed connection gives an empty catalog here rather than an exception.
        if (!awaitConnection()) return emptyMap()
        val client = billingClient ?: return emptyMap()
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("elde_pro")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            )
            .build()
        val (result, detailsList) = suspendCancellableCoroutine<Pair<BillingResult, List<ProductDetails>>> { cont ->
            client.queryProductDetailsAsync(params) { billingResult, list ->
                cont.resume(billingResult to list)
            }
        }
        // queryProducts catches this, reports it and publishes an empty catalog.
        if (result.responseCode != BillingResponseCode.OK) {
            throw BillingException("products: ${result.responseCode} ${result.debugMessage}")
        }
        val product = detailsList.firstOrNull { it.productId == "elde_pro" } ?: return emptyMap()
        val offers = product.subscriptionOfferDetails.orEmpty()
        // Walks the plan entries in declaration order. A plan with no matching base plan or no
        // price is dropped, so the map can have fewer entries than there are plans.
        return SubscriptionPlan.entries.mapNotNull { plan ->
            // Only the base plan itself, not its promotional offers.
            val details = offers.firstOrNull { it.basePlanId == plan.basePlanId && it.offerId == null }
                ?: return@mapNotNull null
            // The first pricing phase's formatted price is the one shown for the plan.
            val price = details.pricingPhases.pricingPhaseList.firstOrNull()?.formattedPrice
                ?: return@mapNotNull null
            plan to PlanOffer(plan, price, product, details.offerToken)
        }.toMap()
    }

    /** The full-screen paywall's names (PurchaseAction, RestorePurchasesAction): this object, and the purchase flow. */
    val instance get() = this
    suspend fun launchPurchase(activity: Activity, plan: PlanOffer, businessId: String, shopId: String) =
        launchPurchaseFlow(activity, plan, businessId, shopId)

    /** The paywall's purchase and restore for [shop]: its business is the account the purchase is tied to. */
    suspend fun purchase(activity: Activity, offer: PlanOffer, shop: Shop) = launchPurchaseFlow(activity, offer, shop.businessId ?: shop.shopId, shop.shopId)
    /**
     * As in purchase, the business id falls back to the shop id. A null lookup result is thrown
     * instead of returned, so restore either yields access or fails with a message.
     */
    suspend fun restore(shop: Shop) = findAccessForShop(shop.businessId ?: shop.shopId, shop.shopId)
        ?: throw PurchaseStateException("Bu işletmeye ait abonelik bulunamadı.")

    /**
     * Keeps the purchases tied to this account and verifies them newest first. Each non-null
     * access overwrites the last one, so the result comes from the oldest purchase that gave
     * access. If Play has purchases but none for this account, it throws; if Play has none at all,
     * it returns null. A thrown verify error stops the loop.
     */
    suspend fun findAccessForShop(
        obfuscatedAccountId: String,
        shopId: String,
    ): ShopAccess? {
        val purchases = queryPurchases()
        val candidates = purchases
            .filter { p -> p.accountIdentifiers?.obfuscatedAccountId == obfuscatedAccountId }
            .sortedByDescending { it.purchaseTime }

        if (candidates.isEmpty() && purchases.isNotEmpty()) {
            throw PurchaseStateException("Bu Google hesabındaki abonelik başka bir işletmeye bağlı. Bu işletme için farklı bir Google hesabıyla abone olun.")
        }
        var last: ShopAccess? = null
        for (purchase in candidates) {
            last = verifyPurchase(shopId, purchase.purchaseToken) ?: last
        }
        return last
    }

    /**
     * Platform and product id are fixed; only the shop and token vary between calls.
     */
    suspend fun verifyPurchase(shopId: String, purchaseToken: String): ShopAccess? {
        val payload = buildJsonObject {
            put("shop_id", shopId)
            put("platform", "android")
            put("product_id", "elde_pro")
            put("purchase_token", purchaseToken)
        }
        return syncAccess(payload)
    }

    /**
     * Errors from invoke propagate to the caller; launchPurchaseFlow separates RestException by
     * status code.
     */
    suspend fun syncAccess(payload: JsonObject): ShopAccess? {
        val response = SupabaseClients.client.functions.invoke(
            function = "subscription-sync",
            body = payload,
        )
        // The body is read as text and parsed with the shared Json instance before the access is
        // extracted.
        val raw = response.bodyAsText()
        return parseVerifyAccess(SupabaseClients.json.parseToJsonElement(raw))
    }

    /** Reads the access from `access`, `shop_access`, or the root object when it carries a `state`. */
    private fun parseVerifyAccess(element: JsonElement): ShopAccess? {
        // A reply that is not a JSON object gives null.
        val root = element as? JsonObject ?: return null
        // access wins over shop_access when both keys are present.
        val access = root["access"] ?: root["shop_access"]
        // For example, a reply with a state key but no access object is decoded from the root. A
        // reply where access is a string and there is no state key gives null.
        val stateEl = (access as? JsonObject)
            ?: (if (root.containsKey("state")) root else null)
            ?: return null
        // A shape that does not decode as ShopAccess gives null rather than an exception.
        return runCatching {
            SupabaseClients.json.decodeFromJsonElement(ShopAccess.serializer(), stateEl)
        }.getOrNull()
    }
}

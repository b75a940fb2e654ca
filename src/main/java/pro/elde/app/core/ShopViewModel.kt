package pro.elde.app.core

import app.shop.SupabaseClients
import app.shop.TextFormatter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.content.SharedPreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.shop.RealtimeSyncManager
import app.shop.IntakeUiState
import app.shop.ServiceStarter
import app.shop.LoadState
import app.shop.NetworkStarter
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import android.content.Context
import io.github.jan.supabase.auth.status.SessionStatus
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.features.settings.Invite
import pro.elde.app.features.settings.TeamMember

/**
 * Holds the selected shop, the shop list and the loaded access for one screen. Access is reloaded
 * only when the cached copy is stale or belongs to another shop.
 */
class ShopViewModel : ViewModel() {
    companion object {
        val sharedMessage = MutableStateFlow<String?>(null)
        /** The key ShopKeyExpiry may still clear (the newest shown). */
        val activeExpiringKey = java.util.concurrent.atomic.AtomicReference<String?>(null)
    }
    var prefs: SharedPreferences? = null
    val state = MutableStateFlow(IntakeUiState())
    val stateFlow: StateFlow<IntakeUiState> = state.asStateFlow()
    // The callers' other names for the state.
    val uiState get() = stateFlow
    val sessionState get() = stateFlow
    val _state get() = state

    val dispatcher = SupabaseClients.supabase
    val supabase get() = dispatcher
    val client get() = dispatcher
    val repository = RealtimeSyncManager(viewModelScope)
    val ownedShops = repository.changeCounter
    val shopList = repository.connectionOk
    // The main screen's names: realtime changes to reload on, the connection, and a section a link asks for.
    val refreshCount get() = repository.changeCounter
    val syncState get() = repository.connectionOk
    val isOffline: StateFlow<Boolean> = repository.connectionOk.map { !it }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val pendingSection = MutableStateFlow<String?>(null)
    fun clearPendingSection() { pendingSection.value = null }
    /** Set when a "service" link opens the summary section of a repair shop (SectionRouter). */
    val serviceRequested = MutableStateFlow(false)
    var lastLoadedShopId: String? = null
    var lastFetchTime: Long = 0L
    var accessShopId: String? = null
    val accessState = MutableStateFlow<ShopAccess?>(null)
    val access = accessState.asStateFlow()
    @JvmField val accessGranted = MutableStateFlow(false)
    @JvmField val accessMessage = MutableStateFlow<String?>(null)
    /** The paywall shows while [accessGranted] is set (an owner's write action or "Yükselt" while read-only). */
    val paywallVisible get() = accessGranted
    private var refreshJob: Job? = null

    /**
     * Looks up the owned shop whose group key (businessId, or shopId when that is null) equals the
     * given id. The selected shop is tried first, then the list. Returns null when no owned shop
     * matches.
     */
    fun ownedShopFor(shopId: String): String? {
        val current = state.value
        val selected = current.shop
        // Groups are compared by businessId, falling back to shopId, so shops with no business
        // still match by their own id.
        if (selected != null && selected.isOwner && (selected.businessId ?: selected.shopId) == shopId) {
            selected.shopId?.let { return it }
        }
        return current.shops.firstOrNull { shop ->
            shop.isOwner && (shop.businessId ?: shop.shopId) == shopId
        }?.shopId
    }

    fun syncOwnedShops() {
        val shops = state.value.shops
        // Skips starting the service when no listed shop is owned.
        if (shops.isEmpty() || shops.none { it.isOwner }) return
        ServiceStarter.start(::ownedShopFor, ::applyAccess)
    }

    /**
     * Accepts access for the selected shop, or for a listed shop in the same group. Results for
     * any other shop are dropped, so a late reply cannot overwrite the current access.
     */
    fun applyAccess(shopId: String, access: ShopAccess) {
        val selected = state.value.shop ?: return
        val selectedShopId = selected.shopId
        val match = state.value.shops.firstOrNull { shop ->
            shop.shopId == shopId
        }
        if (selectedShopId != shopId) {
            if (match == null) return
            if ((match.businessId ?: match.shopId) != (selected.businessId ?: selectedShopId)) return
        }
        // Records the selected shopId rather than the incoming one. This lets reloadAccess treat
        // the cache as fresh for the current selection.
        lastLoadedShopId = selectedShopId
        accessState.value = access
        lastFetchTime = System.currentTimeMillis()
    }
    @JvmField val signedOut = MutableStateFlow(false)
    val pendingCode = MutableStateFlow<String?>(null)
    val pendingCodeFlow = pendingCode.asStateFlow()
    // A link's listing to open: the own device's id (stock) or the network listing (ListingOpener).
    @JvmField val loading = MutableStateFlow<String?>(null)
    @JvmField val error = MutableStateFlow<Any?>(null)
    /** The network tab has opened the shop a listing link named (in [error]). */
    fun closeDetails() { error.value = null }

    fun checkSubscription() {
        val shop = state.value.shop
        if (shop == null || !shop.isOwner) {
            accessMessage.value = "İşletme sahibinin abone olması gerekiyor."
            return
        }
        accessGranted.value = true
    }

    /**
     * Clears the pending code only when it equals one of the keys. Returns true exactly once per
     * code.
     */
    fun consumePendingCode(vararg keys: String): Boolean {
        val code = pendingCode.value
        if (code == null || code !in keys) return false
        pendingCode.value = null
        return true
    }

    suspend fun setSelectedShop(shopId: String?) {
        prefs?.edit()?.putString("selectedShopId", shopId)?.apply()
        refreshAccess()
    }

    suspend fun checkDevSignOut() {
        // The blank-string check is always false, so this block never runs as written.
        if ("".isNotBlank() && prefs?.getBoolean("devSignedOut", false) != true) {
            TextFormatter.UPPERCASE.preloadData()
        }
    }

    fun getMatchingShops(): List<Shop> {
        val current = state.value
        val selectedShop = current.shop ?: return emptyList()
        return current.shops.filter { shop ->
            (shop.businessId ?: shop.shopId) == (selectedShop.businessId ?: selectedShop.shopId)
        }
    }

    fun hasMultipleShops() = getMatchingShops().size > 1

    fun getSubscribedShops() = getMatchingShops().filter { it.isOwner }

    /**
     * True only when access is enforced and writing is denied. Null access counts as full access.
     */
    fun isReadOnlyAccess() = accessState.value?.let { it.enforced && !it.canWrite } == true

    suspend fun refreshAccess() {
        coroutineScope {
            checkDevSignOut()
            syncOwnedShops()
        }
    }

    fun grantAccessIfOwned() {
        val shop = state.value.shop
        if (shop?.isOwner == true) accessGranted.value = true
    }

    fun reloadAccess(force: Boolean): Job? {
        val shopId = state.value.shop?.shopId ?: return null
        // Loaded access is reused for 30 seconds unless forced or the shop changed
        if (force || lastLoadedShopId != shopId || accessState.value == null || System.currentTimeMillis() - lastFetchTime >= 30000) {
            return viewModelScope.launch {
                ServiceStarter.fetchAccess(shopId)?.let { access -> applyAccess(shopId, access) }
            }
        }
        return null
    }

    fun selectShop(shop: Shop) {
        prefs?.edit()?.putString("selectedShopId", shop.shopId)?.apply()
        state.update { it.copy(shop = shop) }
        viewModelScope.launch { ServiceStarter.restart() }
    }

    /** A shop just made or joined, not listed yet: it is kept as the selection and the shops load again. */
    fun selectShop(shopId: String) {
        prefs?.edit()?.putString("selectedShopId", shopId)?.apply()
        startRefresh(true)
    }

    // The start-repair sheet of a service job (app.repair.JobToolbar): where it is repaired and by which outside service.
    val checklistSource = MutableStateFlow(app.repair.JobSource.SHOP)
    val checklistVendor = MutableStateFlow("")
    fun resetChecklist() {
        checklistSource.value = app.repair.JobSource.SHOP
        checklistVendor.value = ""
    }

    /** Marks a service job repaired: it is ready for its customer. */
    suspend fun completeRepair(jobId: String) {
        SupabaseClients.supabase.postgrest.rpc("set_repair_status", buildJsonObject { put("p_job", jobId); put("p_status", "ready") })
    }

    fun showMessage(message: String) {
        state.update { it.copy(message = message) }
        sharedMessage.value = message
        viewModelScope.launch {
            delay(3000)
            // Clears the message only if no newer one replaced it during the 3 s wait.
            state.update { if (it.message == message) it.copy(message = null) else it }
        }
    }

    /** Follows the sign-in: a session loads the user's shops, no session shows the sign-in. */
    fun onSessionStatus(status: SessionStatus, context: Context) {
        if (prefs == null) prefs = context.applicationContext.getSharedPreferences("elde", Context.MODE_PRIVATE)
        when (status) {
            is SessionStatus.Authenticated -> startRefresh(false)
            is SessionStatus.NotAuthenticated -> {
                accessState.value = null
                state.value = IntakeUiState(loadState = LoadState.SIGNED_OUT)
            }
            else -> Unit
        }
    }

    /** Starts the session once: preferences, the error reporter, and following the sign-in (NetworkStarter). */
    fun load(context: Context) {
        if (prefs != null) return
        prefs = context.applicationContext.getSharedPreferences("elde", Context.MODE_PRIVATE)
        ErrorReporter.init(context.applicationContext)
        viewModelScope.launch { NetworkStarter(this@ShopViewModel, context.applicationContext)() }
    }

    fun select(shop: Shop) = selectShop(shop)

    /** The shop's data changed (realtime): its access is read again. */
    fun reload(shop: Shop) { if (shop.id == state.value.shop?.id) reloadAccess(true) }

    /** Loads the shops again; unless forced, a load still running is kept. */
    fun startRefresh(force: Boolean): Job? {
        if (!force && refreshJob?.isActive == true) return refreshJob
        refreshJob = viewModelScope.launch { refreshShops(this@ShopViewModel) }
        return refreshJob
    }

    fun refresh(force: Boolean = false): Job? = startRefresh(force)

    /** The legal documents were accepted (`accept_legal` succeeded): the gate closes. */
    fun legalAccepted() = state.update { it.copy(legalStatus = null) }

    fun openPaywall() { paywallVisible.value = true }

    fun closePaywall() { paywallVisible.value = false }

    fun clearMessage() { accessMessage.value = null }

    /** The shops of the selected shop's business. */
    fun branches() = getMatchingShops()

    /** The shops a product can be sent between (MoveToShopSheet's): the business's. */
    fun shops() = getMatchingShops()

    /**
     * The business's other shops' products and phones in stock whose name holds [query] (two letters at least), for the
     * lists' "Diğer şubelerde" section.
     */
    suspend fun searchBranchHits(query: String, shopId: String?): List<pro.elde.app.features.common.BranchHit> {
        val q = app.shop.FormatUtils.normalizeTurkish(query.trim())
        val others = branches().filter { it.shopId != shopId }.associate { it.shopId to it.name }
        if (q.length < 2 || others.isEmpty()) return emptyList()
        val ids = others.keys.toList()
        return runCatching {
            val products = SupabaseClients.supabase.from("products").select { filter { isIn("shop_id", ids); eq("archived", false) } }
                .decodeList<pro.elde.app.features.accessories.Product>()
                .filter { it.quantity > 0 && app.shop.FormatUtils.normalizeTurkish(it.name).contains(q) }
                .map { pro.elde.app.features.common.BranchHit(it.name, others[it.shopId], it.compatible, it.salePrice, "product", it.quantity) }
            val phones = SupabaseClients.supabase.from("devices").select { filter { isIn("shop_id", ids) } }.decodeList<Device>()
                .filter { it.isAvailable && app.shop.FormatUtils.normalizeTurkish("${it.brand} ${it.model}").contains(q) }
                .map { pro.elde.app.features.common.BranchHit("${it.brand} ${it.model}", others[it.shopId], it.color, it.listPrice, "phone", 1) }
            products + phones
        }.getOrDefault(emptyList())
    }

    fun signOut() {
        if ("".isNotBlank()) prefs?.edit()?.putBoolean("devSignedOut", true)?.apply()
        viewModelScope.launch {
            accessState.value = null
            // Resets the whole UI state along with access, so no shop data survives sign-out.
            state.value = IntakeUiState()
            // The session ends; the session watch (onSessionStatus) then shows the sign-in.
            runCatching { supabase.auth.signOut() }
        }
    }

    // The shop's team (TeamListContent's call).
    suspend fun revokeInvite(invite: Invite) = app.invites.RevokeInviteAction.revoke(SupabaseClients.supabase.postgrest, invite)
}

package pro.elde.app.core

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import accessories.dialogs.ErrorFormatter
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Order
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.ListSerializer
import app.shop.ShopState
import app.shop.StockStatus
import app.shop.SupabaseClients

class StockViewModel : ViewModel() {

    private val _state = MutableStateFlow(ShopState())
    val devices = _state.asStateFlow()

    var prefs: SharedPreferences? = null
    // The screens' other names for the state.
    val state get() = devices
    val stateFlow get() = devices
    val uiState get() = devices

    fun load(context: Context) {
        if (prefs == null) prefs = context.applicationContext.getSharedPreferences("elde", Context.MODE_PRIVATE)
    }

    /** Follows the selected shop: its stock is loaded. */
    suspend fun select(shop: Shop) = loadStock(shop.id)

    /** Loads the stock again: of [shopId], else of the shop already shown. */
    suspend fun refresh(shopId: String? = null) {
        (shopId ?: _state.value.shopId)?.let { loadStock(it) }
    }

    suspend fun refresh(shop: Shop?) = refresh(shop?.id)
    /** ValueSubmitter's name: a shop id given, its stock loads. */
    suspend fun submit(shopId: String) = loadStock(shopId)

    suspend fun loadStock(shopId: String) {
        _state.update {
            // Switching to a different shop starts from a fresh state so devices from the previous
            // shop are never shown under the new shopId.
            if (it.shopId == shopId) it.copy(loading = true) else ShopState(shopId = shopId, loading = true)
        }
        // RAM'de cihaz listesi yoksa diskteki önbelleği hemen göster; sunucudan tazeleme aşağıda sürer.
        if (_state.value.devices.isEmpty()) {
            val cached = prefs?.getString(cacheKey(shopId), null)
            if (cached != null) {
                val list = runCatching {
                    SupabaseClients.httpClient.decodeFromString(
                        ListSerializer(Device.serializer()),
                        cached,
                    )
                }.getOrNull()
                // A cache that fails to decode is ignored; only a successful decode replaces the
                // empty list, and loading stays true until the server answers.
                if (list != null) _state.update { it.copy(devices = list, loaded = false) }
            }
        }
        try {
            // Tüm stoğu 1000 satırlık sayfalarla yükle; en fazla 50.000 cihaza kadar.
            val all = ArrayList<Device>()
            do {
                val page = SupabaseClients.supabase.from("devices").select {
                    filter { eq("shop_id", shopId) }
                    order("created_at", Order.DESCENDING)
                    order("id", Order.ASCENDING) // aynı created_at değerlerinde sayfa sınırı kararlı olsun
                    // Range bounds are inclusive: offset 0 asks for rows 0..999, the next page
                    // 1000..1999, so each request covers exactly 1000 rows.
                    range(all.size.toLong(), all.size + 999L)
                }.decodeList<Device>()
                all.addAll(page)
            } while (page.size >= 1000 && all.size < 50000)
            // Sold and removed devices leave the stock list, as in updateDevice.
            all.removeAll { it.status == StockStatus.SOLD || it.status == StockStatus.REMOVED }
            _state.update { if (it.shopId != shopId) it else it.copy(devices = all, loading = false, loaded = true, error = null) }
            // The disk cache is written only after every page loaded, so a partial list is never
            // stored.
            prefs?.edit()?.putString(
                cacheKey(shopId),
                SupabaseClients.httpClient.encodeToString(
                    ListSerializer(Device.serializer()),
                    all,
                ),
            )?.apply()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // On failure the devices already shown, cached or earlier, are kept and only the error
            // is set.
            _state.update { it.copy(loading = false, loaded = false, error = ErrorFormatter.format(e)) }
        }
    }

    // Cihazı yeniden yüklemeyi beklemeden listeden çıkarır (iyimser güncelleme).
    /** The sold device leaves the stock list. */
    fun select(id: String) = removeDevice(id)

    fun removeDevice(id: String) =
        _state.update { it.copy(devices = it.devices.filterNot { d -> d.id == id }) }

    // Güncel cihazı listede yerine koyar, listede yoksa başa ekler; satılmış veya
    // silinmiş cihazlar stok listesinden düşer.
    /** A new device into the list (AddDeviceFlow): [updateDevice] puts it in as the add form does. */
    fun addDevice(d: Device) = updateDevice(d)

    fun updateDevice(d: Device) = _state.update { st ->
        val idx = st.devices.indexOfFirst { it.id == d.id }
        // A device not yet in the list is put at the front, matching the newest-first order of the
        // server query.
        val next = if (idx >= 0) st.devices.toMutableList().also { it[idx] = d } else listOf(d) + st.devices
        st.copy(
            devices = next.filterNot { dev ->
                dev.status == StockStatus.SOLD || dev.status == StockStatus.REMOVED
            },
        )
    }

    companion object {
        private fun cacheKey(shopId: String) = "stockCache.$shopId"
    }
}

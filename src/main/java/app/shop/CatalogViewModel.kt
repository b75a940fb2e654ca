package app.shop

import androidx.lifecycle.ViewModel
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.filter.FilterOperator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import pro.elde.app.core.CatalogModel
import pro.elde.app.core.Device
import pro.elde.app.core.NewModel
import pro.elde.app.core.Shop
import pro.elde.app.core.Use

/**
 * The catalog of phone models (`device_models`: shared rows and the shop's own). Models the shop's
 * devices use come first, then by popularity. Also called CatalogStore, CatalogRepository, Catalog.
 */
class CatalogViewModel : ViewModel() {
    private val _models = MutableStateFlow<List<CatalogModel>>(emptyList())
    val models: StateFlow<List<CatalogModel>> = _models.asStateFlow()
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()
    val isLoading get() = loading
    val refreshing get() = loading
    private var uses: List<Use> = emptyList()

    /** Loads the catalog unless it is already loaded. */
    suspend fun loadIfNeeded(devices: List<Device> = emptyList()) {
        if (_models.value.isEmpty()) fetchModels(devices)
    }

    suspend fun load() = loadIfNeeded()

    /** Reads the catalog again; [devices] (the shop's stock) gives each model's use count. */
    suspend fun fetchModels(devices: List<Device> = emptyList()) {
        _loading.value = true
        try {
            if (devices.isNotEmpty()) {
                uses = devices.mapNotNull { it.modelId }.groupingBy { it }.eachCount().map { (id, n) -> Use(id, n) }
            }
            val rows = SupabaseClients.supabase.from("device_models")
                .select(Columns.raw("id,brand,name,aliases,storage_options,colors,release_year,popularity,shop_id"))
                .decodeList<CatalogModel>()
            val count = uses.associate { it.modelId to it.uses }
            _models.value = rows.sortedWith(
                compareByDescending<CatalogModel> { count[it.id] ?: 0 }.thenByDescending { it.popularity }
                    .thenBy { it.brand }.thenBy { it.name },
            )
        } finally {
            _loading.value = false
        }
    }

    suspend fun refresh(devices: List<Device> = emptyList()) = fetchModels(devices)
    suspend fun sync(devices: List<Device>) = fetchModels(devices)
    suspend fun reloadItems(devices: List<Device>) = fetchModels(devices)

    /**
     * The model of a phone by its IMEI: a device of the shop with that IMEI, else one with the same
     * type code (the IMEI's first 8 digits), that has a catalog model. Null when none is known.
     */
    suspend fun findModelForImei(imei: String?): CatalogModel? {
        val digits = imei?.trim().orEmpty()
        if (digits.length != 15 || !digits.all { it.isDigit() }) return null
        loadIfNeeded()
        val rows = runCatching {
            SupabaseClients.supabase.from("devices").select(Columns.raw("model_id")) {
                filter {
                    like("imei", digits.take(8) + "%")
                    filterNot("model_id", FilterOperator.IS, null)
                }
                limit(20)
            }.decodeList<Use>()
        }.getOrNull().orEmpty()
        val ids = rows.mapNotNull { it.modelId }
        return ids.firstNotNullOfOrNull { id -> _models.value.firstOrNull { it.id == id } }
    }

    suspend fun findByImei(imei: String?) = findModelForImei(imei)
    suspend fun modelForImei(imei: String?) = findModelForImei(imei)

    /** Models whose brand, name or an alias holds [query] (Turkish letters folded). */
    fun search(shop: Shop, query: String): List<CatalogModel> {
        val q = FormatUtils.normalizeTurkish(query.trim())
        if (q.isEmpty()) return _models.value
        return _models.value.filter { m ->
            (m.shopId == null || m.shopId == shop.id) &&
                (listOf("${m.brand} ${m.name}") + m.aliases).any { FormatUtils.normalizeTurkish(it).contains(q) }
        }
    }

    /** Adds a model of the shop's own to the catalog and returns it (null without a shop). */
    suspend fun addModel(shop: Shop?, brand: String, name: String): CatalogModel? {
        shop ?: return null
        return addModel(brand, name, shop.id)
    }

    /** RemoteTagSync's form: the model added to the shop with that id. */
    suspend fun addModel(brand: String, name: String, shopId: String): CatalogModel {
        val added = SupabaseClients.supabase.from("device_models")
            .insert(NewModel(brand.trim(), name.trim(), shopId)) { select() }
            .decodeSingle<CatalogModel>()
        _models.value = listOf(added) + _models.value.filterNot { it.id == added.id }
        return added
    }

    suspend fun add(shop: Shop?, brand: String, name: String) = addModel(shop, brand, name)
}

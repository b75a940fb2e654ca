/*
 * Keeps one shop's label definitions, and which devices and products carry which label ids, in a
 * single StateFlow backed by Supabase tables. refresh reads `shop_labels` and both join tables,
 * then merges in only the parts that loaded. Create, update, delete and set-item-labels write to
 * the server first and patch local state only if the call returns. save reverses that order: it
 * applies the new set locally, runs the RPC in viewModelScope, and restores the earlier set if the
 * call fails. Most public names are aliases that delegate to findOrCreate, refresh, setItemLabels
 * or removeLabel.
 */
package pro.elde.app.features.belrotix

import app.shop.SupabaseClients
import app.shop.normalizeTurkish
import labels.DataSource
import palette.ShopLabelColor as LabelColor
import labels.LabelState
import labels.sortedByLabelName
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.exceptions.RestException as PostgrestRestException
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.Order
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/** Per-shop label state. Label definitions come from `shop_labels`; attachments live in the
 *  join tables `device_labels` / `product_labels`. */
class LabelStore : ViewModel() {

    /**
     * Every change goes through update with copy, so collectors get a new LabelState object each
     * time.
     */
    private val _state = MutableStateFlow(LabelState())
    val state: StateFlow<LabelState> = _state.asStateFlow()

    /**
     * Row shape shared by both join tables; fetchLinks aliases `device_id` or `product_id` to
     * `item`, so one class decodes either.
     */
    @Serializable
    data class Link(
        @SerialName("item") val item: String,
        @SerialName("label_id") val labelId: String,
    )

    /** The label sheet's name for [findOrCreate]. */
    suspend fun addLabel(shopId: String, name: String, color: LabelColor) = findOrCreate(shopId, name, color)

    /** On a unique violation (23505) falls back to an already loaded label with the same normalized name. */
    @Throws(PostgrestRestException::class)
    suspend fun findOrCreate(shopId: String, name: String, color: LabelColor): ShopLabel {
        // The trimmed name is both stored and used for the duplicate match, so " Red " and "Red"
        // clash.
        val trimmed = name.trim()
        try {
            val created = SupabaseClients.supabase.from("shop_labels")
                .insert(buildJsonObject {
                    put("shop_id", shopId)
                    put("name", trimmed)
                    put("color", color.key)
                }) {
                    // Asking for the inserted row back gives the server-assigned id, which is
                    // decoded straight into a ShopLabel.
                    select(Columns.raw("id,name,color,network_visible"))
                }
                .decodeSingle<ShopLabel>()
            // Re-sorting keeps the list in the same name order that refresh produces.
            _state.update { it.copy(labels = (it.labels + created).sortedByLabelName()) }
            return created
        } catch (e: PostgrestRestException) {
            // Only an error whose text contains "duplicate key" gets the fallback. The match is
            // made only against labels already in state, so a clashing label that refresh never
            // loaded still rethrows.
            if (e.error.contains("duplicate key")) {
                _state.value.labels.firstOrNull {
                    // Both sides go through normalizeTurkish, so names match when their normalized
                    // forms are equal.
                    it.name.normalizeTurkish() == trimmed.normalizeTurkish()
                }?.let { return it }
            }
            throw e
        }
    }

    /** Pages through a join table 1000 rows at a time, up to 50 000 rows; null on failure. */
    private suspend fun fetchLinks(
        client: SupabaseClient,
        shopId: String, table: String, column: String,
    ): List<Link>? = runCatching {
        val collected = ArrayList<Link>()
        do {
            // The offset is the number of rows collected so far; after two full pages it is 2000,
            // so the next range is 2000..2999.
            val offset = collected.size.toLong()
            val rows = client.from(table)
                .select(Columns.raw("item:$column,label_id")) {
                    filter { eq("shop_id", shopId) }
                    // Ordering by item, then by label_id, gives a stable order, so consecutive
                    // pages neither skip nor repeat rows.
                    order(column, Order.ASCENDING)
                    order("label_id", Order.ASCENDING)
                    // The range is inclusive at both ends, so each request asks for exactly 1000
                    // rows.
                    range(offset, offset + 999L)
                }
                .decodeList<Link>()
            collected += rows
        } while (rows.size >= 1000 && collected.size < 50_000)
        collected
    }.getOrNull()

    /**
     * Maps each item to its label ids; duplicate rows collapse in the set, and items without rows
     * get no key.
     */
    private fun List<Link>.groupLinks(): Map<String, Set<String>> =
        groupBy { it.item }.mapValues { (_, values) -> values.map { it.labelId }.toSet() }

    /** The screens' names for [refresh]. */
    suspend fun load(shopId: String) = refresh(shopId)
    /**
     * Same as the String overload, using the shop's id.
     */
    suspend fun load(shop: pro.elde.app.core.Shop) = refresh(shop.id)

    suspend fun refresh(shopId: String) {
        // Switching shops clears everything, so the old shop's labels are never shown under the
        // new shop.
        if (_state.value.shopId != shopId) _state.value = LabelState(shopId = shopId)
        val labels = runCatching {
            SupabaseClients.supabase.from("shop_labels")
                .select(Columns.raw("id,name,color,network_visible")) {
                    filter { eq("shop_id", shopId) }
                    order("name", Order.ASCENDING)
                }
                .decodeList<ShopLabel>()
        }.getOrNull()
        val deviceRows = fetchLinks(SupabaseClients.supabase, shopId, "device_labels", "device_id")
        val productRows = fetchLinks(SupabaseClients.supabase, shopId, "product_labels", "product_id")
        // A refresh for another shop may have started during the awaits; these results are then
        // dropped.
        if (_state.value.shopId != shopId) return
        _state.update {
            it.copy(
                labels = (labels ?: it.labels).sortedByLabelName(),
                deviceLinks = deviceRows?.groupLinks() ?: it.deviceLinks,
                productLinks = productRows?.groupLinks() ?: it.productLinks
            )
        }
    }

    /** Updates an existing label's name, color, or visibility. */
    suspend fun updateLabel(label: ShopLabel) {
        SupabaseClients.supabase.from("shop_labels")
            .update(buildJsonObject {
                put("name", label.name.trim())
                put("color", label.labelColor.key)
                // A null visibility is written as false.
                put("network_visible", label.networkVisible ?: false)
            }) {
                filter { eq("id", label.id) }
            }
        _state.update { st ->
            st.copy(
                labels = st.labels.map { if (it.id == label.id) label.copy(name = label.name.trim()) else it }
            )
        }
    }

    /**
     * Archiving is the same delete as removeLabel.
     */
    suspend fun archiveLabel(label: ShopLabel) = removeLabel(label)

    /** Removes a label definition and drops it from every item's attachments. */
    suspend fun removeLabel(label: ShopLabel) {
        // If the delete throws, local state stays as it was.
        SupabaseClients.supabase.from("shop_labels").delete { filter { eq("id", label.id) } }
        _state.update { st ->
            st.copy(
                labels = st.labels.filter { it.id != label.id },
                deviceLinks = st.deviceLinks.mapValues { (_, ids) -> ids - label.id },
                productLinks = st.productLinks.mapValues { (_, ids) -> ids - label.id }
            )
        }
    }

    /** Replaces an item's attached label set via RPC. */
    suspend fun setItemLabels(source: DataSource, item: String, ids: Set<String>) {
        SupabaseClients.supabase.postgrest.rpc(
            "set_item_labels",
            buildJsonObject {
                put("p_kind", source.key)
                put("p_item", item)
                // An empty set is sent as an empty array, which the RPC receives as the item's new
                // set.
                putJsonArray("p_labels") { ids.forEach { add(it) } }
            }
        )
        // Local state changes only after the RPC returns without throwing.
        updateLocal(source, item, ids)
    }

    /** The label editor's names: save an item's set, or put a set back locally (after a failed save). */
    suspend fun saveLabels(source: DataSource, item: String, ids: Set<String>) = setItemLabels(source, item, ids)
    /**
     * Changes local state only; nothing is sent to the server.
     */
    fun applyLabels(source: DataSource, item: String, ids: Set<String>) = updateLocal(source, item, ids)
    /** A new item's labels saved in the background (AddDeviceFlow); a failure is told as its message. */
    fun setLabels(source: DataSource, item: String, ids: Set<String>, onError: (String) -> Unit) =
        save(source, item, ids) { e -> if (e != null) onError(accessories.dialogs.errorMessage(e)) }

    /** The compiled-form continuations' names: [setItemLabels] (UpdateLabelsContinuation), [findOrCreate] (FindLabelContinuation). */
    suspend fun updateLabels(source: DataSource, item: String, ids: Set<String>) = setItemLabels(source, item, ids)
    /**
     * Throws what findOrCreate throws.
     */
    @Throws(PostgrestRestException::class)
    suspend fun findLabel(shopId: String, name: String, color: LabelColor) = findOrCreate(shopId, name, color)

    private fun updateLocal(source: DataSource, item: String, ids: Set<String>) {
        _state.update { st ->
            if (source == DataSource.DEVICE) {
                // The pair replaces the item's whole entry; an empty set is stored as an empty
                // entry, not removed.
                st.copy(deviceLinks = st.deviceLinks + (item to ids))
            } else st.copy(productLinks = st.productLinks + (item to ids))
        }
    }

    /** Applies the new label set locally right away, then saves it in the background. */
    fun save(source: DataSource, item: String, ids: Set<String>, onDone: (Throwable?) -> Unit) {
        // The earlier set is captured before the optimistic change, so it can be restored.
        val previous = _state.value.linksFor(source, item)
        updateLocal(source, item, ids)
        viewModelScope.launch {
            val error = runCatching { setItemLabels(source, item, ids) }.exceptionOrNull()
            // The rollback writes back the captured set, even if another save changed this item in
            // the meantime.
            if (error != null) updateLocal(source, item, previous)
            // onDone gets null on success; it runs inside viewModelScope.
            onDone(error)
        }
    }

    /**
     * importLabels ignores source; for (" A", "", "A") it returns ["A"], because trimming,
     * dropping blanks and distinct run in that order.
     */
    companion object {
        /** An import's label names (ImportLabelsContinuation): the given names that are not blank, trimmed, each once. */
        @JvmStatic
        suspend fun importLabels(source: app.imports.ImportSource?, first: String?, second: String?, third: String?): List<String> =
            listOfNotNull(first, second, third).map { it.trim() }.filter { it.isNotEmpty() }.distinct()
    }
}

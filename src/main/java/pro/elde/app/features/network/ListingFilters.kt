package pro.elde.app.features.network

import app.shop.DeviceCondition
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Filter / search state for listings, turned into query parameters by
 * [toQueryParams].
 */
@Serializable
data class ListingFilters(
    /** Device model. Null = the key is left out of the query. */
    val model: String? = null,
    /** Restrict to a single shop. Null = any shop. */
    val shopId: String? = null,

    val storage: List<String> = emptyList(),

    /** Selected colours — multi-select */
    val colors: List<String> = emptyList(),
    val condition: DeviceCondition? = null,
    /** Battery health ≥ 85% */
    val battery85: Boolean = false,
    val abroad: Boolean = false,
    val warranty: Boolean = false,
    val box: Boolean = false,
    val verified: Boolean = false,
    val guaranteed: Boolean = false,
    /** Only listings with a price. */
    val hasPrice: Boolean = false,
    /** When off (default), the query sends `hide_mine=true`. */
    val showMine: Boolean = false
) {
    /**
     * Each selected storage and colour value counts separately, plus condition, battery85 and
     * every toggle. model and shopId are not counted. Example: two storages, one colour and abroad
     * on gives 4.
     */
    // The filter sheet's names (app/ui/actions/ComposeSectionLambda.kt, kind 2) for the toggles, and copy under them.
    val hasNetworkPrice: Boolean get() = hasPrice
    val importedOnly: Boolean get() = abroad
    val warrantyOnly: Boolean get() = warranty
    val boxedOnly: Boolean get() = box
    val verifiedSellerOnly: Boolean get() = verified
    val vouchedSellerOnly: Boolean get() = guaranteed
    val includeOwnListings: Boolean get() = showMine
    fun copy(
        hasNetworkPrice: Boolean = hasPrice, importedOnly: Boolean = abroad, warrantyOnly: Boolean = warranty, boxedOnly: Boolean = box,
        verifiedSellerOnly: Boolean = verified, vouchedSellerOnly: Boolean = guaranteed, includeOwnListings: Boolean = showMine,
    ) = copy(
        hasPrice = hasNetworkPrice, abroad = importedOnly, warranty = warrantyOnly, box = boxedOnly,
        verified = verifiedSellerOnly, guaranteed = vouchedSellerOnly, showMine = includeOwnListings,
    )

    /** The sheet's reset: every filter off, the model and the shop kept (they are not counted as filters). */
    fun cleared() = ListingFilters(model = model, shopId = shopId)

    /**
     * The compiled default constructor as app/shop/ui/ScreenStateResetter (kind 9, the same reset) calls it: the mask
     * 8188 gives the first two fields, [model] and [shopId], and defaults the rest; it reads them as [category] and
     * [sortOrder].
     */
    constructor(@Suppress("UNUSED_PARAMETER") mask: Int, model: String?, shopId: String?, @Suppress("UNUSED_PARAMETER") marker: Boolean) :
        this(model = model, shopId = shopId)
    @kotlinx.serialization.Transient @JvmField val category: String? = model
    @kotlinx.serialization.Transient @JvmField val sortOrder: String? = shopId
    fun activeFilterCount(): Int = activeFilterCount

    val activeFilterCount: Int
        get() {
            var n = storage.size + colors.size
            if (condition != null) n++
            if (battery85) n++
            n += activeToggleCount
            return n
        }

    /** Number of the boolean toggles (abroad … showMine) that are on. */
    val activeToggleCount: Int
        get() = listOf(abroad, warranty, box, verified, guaranteed, hasPrice, showMine).count { it }

    fun toJson(): JsonObject = toQueryParams()

    /** RPC parameters. */
    fun toQueryParams(): JsonObject = buildJsonObject {
        model?.let { put("model", it) }
        shopId?.let { put("shop_id", it) }
        // Empty lists leave the key out. The colour key is the singular "color".
        if (storage.isNotEmpty()) putJsonArray("storage") { storage.forEach { add(it) } }
        if (colors.isNotEmpty()) putJsonArray("color") { colors.forEach { add(it) } }
        // Any condition other than NEW is sent as "used".
        condition?.let { put("condition", if (it == DeviceCondition.NEW) "new" else "used") }
        // battery85 is sent as the number 85, not as a boolean.
        if (battery85) put("battery_min", 85)
        if (abroad) put("abroad", true)
        if (warranty) put("warranty", true)
        if (box) put("box", true)
        // The seller toggles go out under different key names: verified_seller and
        // guaranteed_seller.
        if (verified) put("verified_seller", true)
        if (guaranteed) put("guaranteed_seller", true)
        if (hasPrice) put("has_price", true)
        // User toggle is "show mine" — the query uses the inverted
        // "hide_mine". `true` skips the key entirely.
        if (!showMine) put("hide_mine", true)
    }
}

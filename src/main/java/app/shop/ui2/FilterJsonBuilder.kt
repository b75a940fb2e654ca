package app.shop.ui2

import app.ui.addParsedJson
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonPrimitive
import pro.elde.app.features.network.ListingFilters

/** Fills a JSON array from the filters: kind 0 writes [ListingFilters.ids],
 *  any other kind writes [ListingFilters.values]. */
internal class FilterJsonBuilder(
    private val filters: ListingFilters,
    private val kind: Int,
) : (JsonArrayBuilder) -> Unit {
    /**
     * Ids are written as plain string primitives, while values go through addParsedJson, so each
     * value is added as parsed JSON rather than as a quoted string.
     */
    override fun invoke(builder: JsonArrayBuilder) {
        when (kind) {
            0 -> filters.colors.forEach { builder.add(JsonPrimitive(it)) }
            else -> filters.storage.forEach { builder.addParsedJson(it) }
        }
    }
}

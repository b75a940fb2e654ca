/*
 * Turns one filter control's new value into a changed copy of the given listing filters and passes
 * it on. `kind` picks the field, and any kind other than 0 to 8 sets showMine.
 */
package app.shop.ui2

import app.shop.DeviceCondition
import pro.elde.app.features.network.ListingFilters

class FilterUpdateHandler(private val next: (ListingFilters) -> Unit, private val filters: ListingFilters, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // An empty set clears the condition; otherwise the first key must match a
            // DeviceCondition's value.
            0 -> next(filters.copy(condition = (value as Set<String>).firstOrNull()?.let { key -> DeviceCondition.entries.first { it.value == key } }))
            // Storage keeps only the numeric entries, sorted by number, so {"256","64","x"} gives
            // ["64","256"].
            1 -> next(filters.copy(storage = (value as Set<String>).mapNotNull { it.toIntOrNull() }.sorted().map { it.toString() }))
            2 -> next(filters.copy(colors = (value as Set<String>).sorted()))
            3 -> next(filters.copy(abroad = value as Boolean))
            4 -> next(filters.copy(warranty = value as Boolean))
            5 -> next(filters.copy(box = value as Boolean))
            6 -> next(filters.copy(verified = value as Boolean))
            7 -> next(filters.copy(guaranteed = value as Boolean))
            8 -> next(filters.copy(hasPrice = value as Boolean))
            else -> next(filters.copy(showMine = value as Boolean))
        }
    }
}

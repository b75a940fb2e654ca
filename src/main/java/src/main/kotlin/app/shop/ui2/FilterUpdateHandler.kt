package app.shop.ui2

import pro.elde.app.features.network.ListingFilters

/**
 * kind selects which filter field the value replaces. Kinds 0 to 2 expect a Set<String> and the
 * rest a Boolean; any other type throws ClassCastException.
 */
class FilterUpdateHandler(private val next: (ListingFilters) -> Unit, private val filters: ListingFilters, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // Sets are unordered, so firstOrNull takes an arbitrary element; an empty set clears
            // q.
            0 -> next(filters.copy(q = (value as Set<String>).firstOrNull()))
            // Entries that are not integers are dropped silently, and sorting keeps equal
            // selections producing equal filters.
            1 -> next(filters.copy(provinceCodes = (value as Set<String>).mapNotNull { it.toIntOrNull() }.sorted()))
            2 -> next(filters.copy(listingType = (value as Set<String>).sorted()))
            3 -> next(filters.copy(onlyLoc = value as Boolean))
            4 -> next(filters.copy(onlyGuar = value as Boolean))
            5 -> next(filters.copy(onlyFaves = value as Boolean))
            6 -> next(filters.copy(onlyHot = value as Boolean))
            7 -> next(filters.copy(onlyMats = value as Boolean))
            8 -> next(filters.copy(onlyGuaranteeable = value as Boolean))
            else -> next(filters.copy(onlyPnl = value as Boolean))
        }
    }
}

/*
 * Prefixes a single filter string with the entry's first element, for use as a joinToString
 * transform in ListJoiner.
 */
package app.sales.ui

class FilterPrefixer(
    private val entry: Pair<String, List<String>>,
    private val variant: Int,
) : (String) -> CharSequence {

    operator override fun invoke(filter: String): CharSequence {
        // Parenthesised filters are appended without the "." separator
        return when (variant) {
            0 -> {
                // A filter counts as grouped only if it both starts with "(" and ends with ")".
                // With "devices", "status.eq.sold" becomes "devices.status.eq.sold", and "(a,b)"
                // becomes "devices(a,b)".
                val grouped = filter.startsWith("(") && filter.endsWith(")")
                "${entry.first}${if (grouped) "" else "."}$filter"
            }
            1 -> {
                val grouped = filter.startsWith("(") && filter.endsWith(")")
                "${entry.first}${if (grouped) "" else "."}$filter"
            }
            2 -> {
                val grouped = filter.startsWith("(") && filter.endsWith(")")
                "${entry.first}${if (grouped) "" else "."}$filter"
            }
            else -> {
                val grouped = filter.startsWith("(") && filter.endsWith(")")
                "${entry.first}${if (grouped) "" else "."}$filter"
            }
        }
    }
}

/*
 * Turns an id into a SaleStatus label, "Diğer" for "other", otherwise the id unchanged.
 */
package app.sales.ui

object CategoryLookup {

    fun labelFor(id: String): String {
        SaleStatus.entries.firstOrNull { it.code == id }?.let { return it.label }
        return if (id == "other") "Diğer" else id
    }
}

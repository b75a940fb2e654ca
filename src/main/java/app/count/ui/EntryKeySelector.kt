package app.count.ui

import pro.elde.app.core.Device

/** The branch stock list's item key (CatalogListContent kind 1): a stock entry's device id. [kind] is R8's case number. */
class EntryKeySelector(val kind: Int) : (Any?) -> Any {
    override fun invoke(entry: Any?): Any = (entry as Device).id
}

package app.ui.keys

import pro.elde.app.features.network.DealRow

/** A deal row's key in a lazy list (DealListContent2, kind 20): its deal id. [unused] is the merged class's other slot. */
class RowKeyLambda(private val unused: Char, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(row: Any?): Any? = (row as DealRow).dealId
}

package app.ui.lists

import pro.elde.app.features.network.DealRow

/** A deal row's content type in a lazy list (DealListContent2, kind 10): its role (a guarantor's request or a buyer's). */
class ListLambda(private val kind: Int, private val rows: List<DealRow>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = rows[index].role
}

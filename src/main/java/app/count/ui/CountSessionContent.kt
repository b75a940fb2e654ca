/*
 * Fills a lazy list for a count session in a fixed order. First comes a SaleFormContent item built
 * from all constructor values. A labels section follows only when belroTix has entries, then a
 * missing section only when session.missing has entries. Each section's header item comes before
 * its content item, and an empty source skips both.
 */
package app.count.ui

import app.shop.ui.DealContentLambda
import app.shop.ui.SaleFormContent
import compose.lazy.g_2
import pro.elde.app.features.count.CountSession
import java.util.ArrayList

class CountSessionContent(val kind: Int, val belroTix: ArrayList<Any?>, val items: List<Any?>, val expected: List<Any?>, val session: CountSession) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as androidx.compose.foundation.lazy.LazyListScope
        val belroTixProp = belroTix
        val sessionProp = session
        val itemsProp = items
        val expectedProp = expected
        // kind goes straight to SaleFormContent, and this class never branches on it.
        val lambda1 = SaleFormContent(kind, belroTixProp, itemsProp, expectedProp, sessionProp)
        val lambda = J0.e_2(1032473056, lambda1, true)
        g_2.n(scope, null, lambda, 3)
        if (belroTixProp . isNotEmpty()) {
            g_2.n(scope, null, CountListSingletons.belroTixHeader, 3)
            val content = BelroTixContent(0, belroTixProp)
            val lambda_0 = J0.e_2(-1520146738, content, true)
            g_2.n(scope, null, lambda_0, 3)
            }
        if (sessionProp . missing.isNotEmpty()) {
            g_2.n(scope, null, CountListSingletons.missingLabelsHeader, 3)
            val content = DealContentLambda(2, sessionProp)
            val lambda_1 = J0.e_2(15516087, content, true)
            g_2.n(scope, null, lambda_1, 3)
            }
        return Unit
    }
}

/*
 * Fills a lazy list with one row per item and, when footerCount is positive, one trailing footer
 * row.
 */
package app.dratevo.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.accessories.ui.Footer
import app.ui.screens.DeviceListAccessor
import app.count.ui.LazyItemContent
import app.shop.dispatch.ListSeparator
import app.shop.ui.DealContentLambda
import app.shop.ui2.DispatchLambda

class LazyRowContent(val items: List<Any?>, val footerCount: Int, val onAction1: (Any?) -> Any?, val onAction2: (Any?) -> Any?, val onAction3: (Any?) -> Any?, val footer: Footer) : (LazyListScope) -> Unit {
    override fun invoke(d: LazyListScope) {
        val separator = ListSeparator('\u0000', 25)
        // The count is items.size, and the key and content-type lambdas read the same items list;
        // each row's content gets the three action callbacks.
        d.items(items.size, DispatchLambda(12, separator, items), DeviceListAccessor(16, items), composableLambdaInstance(-1091073711, true, LazyItemContent(items, onAction1, onAction2, onAction3, 1)))
        if (footerCount > 0) {
            // The footer has a null key, and footerCount only decides whether it is shown; any
            // positive value adds exactly one footer.
            d.item(null, content = composableLambdaInstance(1091807305, true, DealContentLambda(11, footer)))
        }
    }
}

/*
 * Draws one entry of a lazy list or pager from items at the given position. Variant 0 expects Pair
 * entries, and any other variant expects plain strings.
 */
package app.shop.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import x0.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.branches.ui.ShopUiTexts as ShopUiHelpers

class ItemListContent(
    val variant: Int,
    val items: List<Any?>,
) : Function4<Any, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST") // the body below is a composable lambda drawn with the composer given
    override fun invoke(scope: Any, position: Int, p3: Composer, p4: Int) {
        val body: @Composable () -> Unit = {
        when (variant) {
            0 -> Column(modifier = Modifier.padding(vertical = 8.dp)) {
                // The cast fails unless the entry is a Pair whose second value is a String. The
                // number shown is 1-based, so position 0 with first value "X" reads "1. X".
                val item = items[position] as Pair<*, *>
                Text(text = "${position + 1}. ${item.first}", fontWeight = B1.k_2.R)
                Text(
                    text = item.second as String,
                    color = x0.n0_2.a.current.s,
                    style = x0.W4_2.a.current.k,
                )
            }
            // Pager page: the list holds plain strings here.
            else -> ShopUiHelpers.LabelText(items[position] as String)
        }
        }
        (body as (Composer, Int) -> Unit)(p3, p4)
    }
}

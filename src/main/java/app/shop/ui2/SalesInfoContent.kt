/*
 * Draws one of four sales-count texts, chosen by variant. Variant 0 is an info line about the
 * network sales of guaranteed shops. Variant 1 is a label asking count guarantors. Variant 2 and
 * every other value draw section headers with a count label as the action. The three-argument
 * invoke routes a composer-based call into the composable operator.
 */
package app.shop.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.shop.ui.DeviceStatusLambda as CountLabel
import app.ui.InfoText
import app.ui.SectionHeader

class SalesInfoContent(
    private val count: Int,
    private val variant: Int,
) : Function3<Any, Composer?, Int, Unit> {
    override fun invoke(
        p1: Any,
        p2: Composer?,
        p3: Int,
    ) = x0.compose(p2!!) { this(p1) } // a button's content (NetworkItemContentLambda) or a lazy item's: the body below

    @Composable
    @JvmName("content")
    operator fun invoke(p1: Any) {
        when (variant) {
            0 -> {
                InfoText(
                    "Kefil olduğunuz işletmelerin ${count} başarılı ağ satışı var.",
                )
            }
            1 -> {
                TextComponent("$count kefile sor")
            }
            // This branch puts the text in the subtitle and builds CountLabel with 3. The else
            // branch uses the title and 4.
            2 -> {
                SectionHeader(
                    subtitle = "Ayrılmış telefonlar işletmede durduğu için stoğa dahildir.",
                    actions = listOf(CountLabel(count, 3)),
                )
            }
            else -> {
                // Every variant other than 0, 1 and 2 lands here, negatives included.
                SectionHeader(
                    title = "Stok dışında",
                    actions = listOf(CountLabel(count, 4)),
                )
            }
        }
    }
}

package app.shop.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.shop.ui.DeviceStatusLambda as CountLabel
import app.ui.InfoText
import app.ui.SectionHeader

class SalesInfoContent(
    private val count: Int,
    private val variant: Int,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // Variant picks the layout: 0 info text, 1 ask label, 2 reserved-stock header, anything
        // else the out-of-stock header.
        when (variant) {
            0 -> {
                InfoText(
                    "Kefil olduğunuz işletmelerin ${count} başarılı ağ satışı var.",
                )
            }
            1 -> {
                TextComponent("$count kefile sor")
            }
            2 -> {
                SectionHeader(
                    subtitle = "Ayrılmış telefonlar işletmede durduğu için stoğa dahildir.",
                    actions = listOf(CountLabel(count, 3)),
                )
            }
            else -> {
                SectionHeader(
                    title = "Stok dışında",
                    actions = listOf(CountLabel(count, 4)),
                )
            }
        }
    }
}

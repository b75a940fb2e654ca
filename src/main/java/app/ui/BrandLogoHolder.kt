package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import app.compose.state.UiComposer
import app.loading.SaleDataSource

/**
 * BrandLogo as app/compose/ComposeContentAction recomposes it: `BrandLogo.brandLogo(brand, size, source,
 * modifier, composer, changed, defaults)`, the brand's logo (ScreenComponents' BrandLogo, [size] in dp) in
 * [modifier], its state (the network state, as StockItem gives it) read out by screen readers. Defaults as
 * Compose numbers them: bit 1 the size (44dp, as BrandLogo's own), bit 3 the modifier.
 */
object BrandLogo {
    @JvmStatic
    fun brandLogo(brand: String, size: Float, source: SaleDataSource, modifier: Modifier?, composer: UiComposer, changed: Int, defaults: Int) =
        x0.compose(composer) {
            Logo(brand, if (defaults and 2 != 0) 44f else size, source, if (defaults and 8 != 0) Modifier else modifier ?: Modifier)
        }

    @Composable
    private fun Logo(brand: String, size: Float, source: SaleDataSource, modifier: Modifier) {
        Box(modifier.semantics { stateDescription = source.name }) { BrandLogo(brand, size.dp) }
    }
}

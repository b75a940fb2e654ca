/*
 * Fills a lazy list slot with a LoadingPlaceholder. Neither variant nor position changes what is
 * drawn, so both shared instances look the same.
 */
package app.shop.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import pro.elde.app.features.network.LoadingPlaceholder

class PlaceholderItemContent(
    val variant: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        position: Int,
    ) {
        LoadingPlaceholder()
    }

    /**
     * These shared instances are reused instead of building one per item.
     */
    companion object {
        @JvmField
        val defaultInstance = PlaceholderItemContent(0)

        @JvmField
        val alternateInstance = PlaceholderItemContent(1)
    }
}

package app.shop.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The content of one item of a spaced lazy list (LabelTextItem, SpacedDeviceListContent, DeviceResultsContent). */
interface SpacedItemContent {
    @Composable
    fun invoke(spacedItem: LazyItemScope, composer: Composer, changed: Int)
}

package app.shop.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The content of one item of a spaced lazy list (LabelTextItem, SpacedDeviceListContent, DeviceResultsContent). */
interface SpacedItemContent {
    @Composable
    fun invoke(spacedItem: LazyItemScope, composer: Composer, changed: Int)
}

/** A composable content drawn in its caller's slot, [receiver] being the slot's scope (a segmented row's) or none (ShopSectionContent). */
interface SlotContent {
    @Composable
    fun invoke(receiver: Any?, composer: Composer?, changed: Int)
}

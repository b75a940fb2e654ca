package app.count.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import widgets.RemoteImage

/**
 * A listing's photo strip as the network listing's page adds it (app/auth/PairingDeviceLambda.kt kind 1): the
 * device's [photos] side by side; a tap puts the photo's index into [openPhoto] (the page opens it full screen, as
 * ItemDetail's DeviceListDialog). [kind] is R8's case number.
 */
class CountListContent(val photos: List<*>, val openPhoto: MutableState<*>, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        x0.compose(composer as Composer) {
            LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                itemsIndexed(photos) { index, path ->
                    RemoteImage(
                        path.toString(),
                        Modifier.size(120.dp).clip(RoundedCornerShape(12.dp)).clickable { (openPhoto as MutableState<Int?>).value = index },
                    )
                }
            }
        }
        return Unit
    }
}

package app.shop.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.unit.dp
import pro.elde.app.features.network.ItemCard
import pro.elde.app.features.network.ItemPhoto
import pro.elde.app.features.network.NetworkItem

/**
 * The listing's card at the top of a network listing's page (app/auth/PairingDeviceLambda.kt, kind 10): the
 * network's ItemCard of [item], with the device's photo count once its record ([device]) is in. The card is drawn
 * compact; the page's own actions section carries the seller action. [shown] is kept as the page passes it.
 */
class ScreenContent(val photos: List<*>, val item: NetworkItem, val shown: Boolean, val device: MutableState<*>, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val photo = photos.firstOrNull()?.let { ItemPhoto(item.deviceId, it.toString(), photos.size) }
        x0.compose(composer as Composer) {
            Box(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) { ItemCard(item, photo, true, {}, {}, {}) }
        }
        return Unit
    }
}

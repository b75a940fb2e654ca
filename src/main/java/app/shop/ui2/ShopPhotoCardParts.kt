package app.shop.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteOutline
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import pro.elde.app.core.Shop

// The parts of the shop photo card (ShopFormCardContent) under the names its compiled form calls them by.

/** The card's avatar as the compiled form calls it: Avatar(name, photoUrl, size, packed colour, composer, changed, default). */
object ShopHeader {
    @JvmStatic
    fun Avatar(name: String, photoUrl: String?, size: Int, color: Long, composer: Composer, changed: Int, default: Int) =
        x0.compose(composer) { ShopAvatar(name, photoUrl, size.dp, Color(color.toULong())) }
}

/**
 * The "Seç" button's click: opens the gallery picker for an image. Kinds 1 and 5 are the two forms' cards (the shop
 * form's and the shop info's); both pick an image the same way.
 */
class PhotoCallback(private val launcher: c.i<*, *>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = (launcher as c.i<String, *>).launch("image/*")
}

/**
 * The "Seç" button's content as the card's compiled form builds it (ShopMenuContent(shop, variant), remembered as a
 * composable lambda): the gallery icon and the label. Variant 0 is the shop form's card, 1 the shop info's.
 */
class ShopMenuContent(private val shop: Shop, private val variant: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = x0.compose(composer) { PickButtonLabel() }
}

@Composable
private fun PickButtonLabel() {
    Icon(Icons.Outlined.PhotoLibrary, contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(6.dp))
    Text("Seç")
}

/** The card's camera and remove buttons' contents (SecondaryEntries hands the shop info's card the same two). */
object PickerIcons {
    @JvmField val pickerButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.PhotoCamera, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(6.dp))
        Text("Çek")
    }

    @JvmField val existingPhotoButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.DeleteOutline, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(6.dp))
        Text("Kaldır")
    }
}

/**
 * The shop read again once the photo card's upload or removal is over ([busy] back down), so the card shows the photo
 * as it now is (the card's jobs refresh only the access).
 */
@Composable
fun ReloadAfterPhotoJob(viewModel: pro.elde.app.core.ShopViewModel, busy: Boolean) {
    val wasBusy = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    androidx.compose.runtime.LaunchedEffect(busy) {
        if (wasBusy.value && !busy) viewModel.refresh(true)
        wasBusy.value = busy
    }
}

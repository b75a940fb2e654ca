package Z8

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shop.ui2.ShopFormContent
import pro.elde.app.core.Shop

/**
 * A shop card of the network settings (app/shop/ui3/SharingPanel) as its caller names it: the first commit's
 * ShopFormContent of that [kind], the owner's tap setting [open] to open its form: kind 0 the network profile's row
 * ("Konum ve WhatsApp" with the province and district), kind 1 the seller verification's state.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ShopCardContent(shop: Shop, open: MutableState<*>, kind: Int) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
        ShopFormContent(kind, shop, open as MutableState<Any?>)(this)
    }
}

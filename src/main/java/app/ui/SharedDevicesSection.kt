package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shop.ui2.NetworkApi
import app.shop.ui2.ShopFormContent

/**
 * The network settings' shared phones (app/shop/ui3/SharingPanel): how the other shops see this one, the first commit's
 * visibility card (ShopFormContent's kind 2) over the number of the shop's phones the network shows.
 */
@Composable
fun SharedDevicesSection(viewModel: pro.elde.app.core.ShopViewModel) {
    val shop = viewModel.stateFlow.collectAsState().value.shop ?: return
    val visible = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(shop.shopId) { visible.value = NetworkApi.instance.getStats(shop.shopId)?.myVisible }
    Column(Modifier.padding(vertical = 8.dp)) { ShopFormContent(2, shop, visible)(this) }
}

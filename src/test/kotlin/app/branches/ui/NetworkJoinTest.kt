package app.branches.ui

import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.shop.LoadState
import backend.bool
import backend.str
import host.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.MainActivity
import pro.elde.app.core.CoreBackend
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel

/** Job 3, joining: the network tab's join card opens the application; without the rules it is refused, with them sent. */
@RunWith(RobolectricTestRunner::class)
class NetworkJoinTest {
    @Test
    fun aShopAppliesToTheNetwork() {
        val shopId = runBlocking {
            CoreBackend.signIn("+905550002621")
            CoreBackend.acceptLegal()
            CoreBackend.createShop("Alfa")
        }
        Screen(MainActivity::class.java).use { screen ->
            val vm = ViewModelProvider.create(screen.activity)[ShopViewModel::class]
            assertTrue(host.waitUntil { screen.frame(); vm.stateFlow.value.loadState == LoadState.READY })
            val stock = ViewModelProvider.create(screen.activity)[StockViewModel::class]
            // Until the shell draws the network tab, the activity's content becomes the network screen.
            screen.activity.setContent { ShopScreens(vm, stock, null) {} }
            screen.scene.setContent { screen.activity.content?.invoke() }
            assertTrue(screen.waitForText("Hangi cihazların görüneceğini siz seçersiniz"))
            // The join card's button (its label is not in the source).
            screen.nodes().last { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }.config[SemanticsActions.OnClick].action!!()
            assertTrue(screen.waitForText("WhatsApp numarası"))
            screen.tap("İl"); screen.type("izm"); screen.tap("İzmir")
            screen.tap("WhatsApp numarası"); screen.type("0555 111 22 33")
            screen.tap("Başvur")
            assertTrue(screen.waitForText("Ağ kurallarını onaylayın."))
            screen.tap("Ağ kurallarını okudum, kabul ediyorum")
            screen.tap("Başvur")
            val db = CoreBackend.server.db
            assertTrue(host.waitUntil { screen.frame(); db.all("shops").single { it.str("id") == shopId }.bool("network_enabled") == true })
            val shop = db.all("shops").single { it.str("id") == shopId }
            assertEquals(listOf("İzmir", "0555 111 22 33", "pending"), listOf(shop.str("network_city"), shop.str("network_phone"), shop.str("network_status")))
            // The session is read again: the shop is in the network now.
            assertTrue(host.waitUntil { screen.frame(); vm.stateFlow.value.shop?.networkEnabled == true })
        }
    }
}

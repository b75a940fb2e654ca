package app.branches.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import backend.bool
import backend.str
import pro.elde.app.MainActivity
import host.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.core.CoreBackend
import pro.elde.app.core.ShopViewModel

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
        // The app as it starts: the gate lets the signed-in owner in, the shell; the network tab.
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Ağ"))
            screen.tap("Ağ")
            assertTrue(screen.waitForText("Hangi cihazların görüneceğini siz seçersiniz"))
            // The join card's button (its label is not in the source).
            screen.nodes().last { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }.config[SemanticsActions.OnClick].action!!()
            assertTrue(screen.waitForText("WhatsApp numarası"))
            // The dialog's fields, after any of the shell's: province, district, WhatsApp, address.
            fun field(i: Int) = screen.nodes().filter { it.config.contains(SemanticsActions.SetText) }.takeLast(4)[i]
            field(0).config[SemanticsActions.SetText].action!!(AnnotatedString("izm")); screen.frame()
            screen.tap("İzmir")
            field(2).config[SemanticsActions.SetText].action!!(AnnotatedString("0555 111 22 33")); screen.frame()
            screen.tap("Başvur")
            assertTrue(screen.texts().toString(), screen.waitForText("Ağ kurallarını onaylayın."))
            screen.tap("Ağ kurallarını okudum, kabul ediyorum")
            screen.tap("Başvur")
            val db = CoreBackend.server.db
            assertTrue(host.waitUntil { screen.frame(); db.all("shops").single { it.str("id") == shopId }.bool("network_enabled") == true })
            val shop = db.all("shops").single { it.str("id") == shopId }
            assertEquals(listOf("İzmir", "0555 111 22 33", "pending"), listOf(shop.str("network_city"), shop.str("network_phone"), shop.str("network_status")))
            // The session is read again: the shop is in the network now.
            val vm = ViewModelProvider.create(screen.activity)[ShopViewModel::class]
            assertTrue(host.waitUntil { screen.frame(); vm.stateFlow.value.shop?.networkEnabled == true })
        }
    }
}

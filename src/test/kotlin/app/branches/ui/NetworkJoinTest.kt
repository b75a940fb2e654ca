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

/**
 * Job 3, joining: the network tab's join card opens the application (the first commit's form): nothing is sent while the
 * photo, the province, the map point (picked on the map through its address search), the number or the rules are missing.
 */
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
            assertTrue(screen.texts().toString(), screen.waitForText("Göndermek için"))
            // Nothing is sent while the photo, the province, the map point and the rules are missing.
            assertTrue(screen.waitForText("İşletme fotoğrafı ekleyin"))
            screen.tap("Seç")
            screen.answerPicker(java.io.File.createTempFile("vitrin", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) })
            assertTrue(screen.waitForText("Yüklendi"))
            screen.tap("İl"); screen.type("izm")
            screen.tap("İzmir")
            // The map point: the picker's address search finds the place and "Bu konumu seç" takes the map's centre.
            host.ShadowGeocoder.places += host.ShadowGeocoder.Place(38.437, 27.143, "Alsancak", "Konak", "İzmir")
            screen.tap("Haritadan işaretle")
            assertTrue(screen.waitForText("Bu konumu seç"))
            val search = screen.nodes().last { it.config.contains(SemanticsActions.SetText) }
            search.config[SemanticsActions.SetText].action!!(AnnotatedString("Alsancak")); screen.frame()
            search.config[SemanticsActions.OnImeAction].action!!()
            assertTrue(screen.waitForText("Alsancak, İzmir"))
            screen.tap("Alsancak, İzmir")
            screen.waitFor(1500)
            screen.tap("Bu konumu seç")
            assertTrue(host.waitUntil { screen.frame(); screen.find("Konumu haritada işaretleyin") == null })
            screen.tap("Numara"); screen.type("0555 111 22 33")
            screen.tap("Ağ kurallarını okudum, kabul ediyorum")
            assertTrue(host.waitUntil { screen.frame(); screen.find("Göndermek için") == null })
            screen.tap("Gönder")
            val db = CoreBackend.server.db
            assertTrue(host.waitUntil { screen.frame(); db.all("shops").single { it.str("id") == shopId }.bool("network_enabled") == true })
            val shop = db.all("shops").single { it.str("id") == shopId }
            assertEquals(listOf("İzmir", "0555 111 22 33", "pending"), listOf(shop.str("network_city"), shop.str("network_phone"), shop.str("network_status")))
            assertEquals(38.437, shop["network_lat"].toString().toDouble(), 1e-4)
            assertEquals(27.143, shop["network_lng"].toString().toDouble(), 1e-4)
            // The session is read again: the shop is in the network now.
            val vm = ViewModelProvider.create(screen.activity)[ShopViewModel::class]
            assertTrue(host.waitUntil { screen.frame(); vm.stateFlow.value.shop?.networkEnabled == true })
        }
    }
    /** With no map point yet, the map picker opens on the chosen province (LocateShopLambda), and its centre is taken. */
    @Test
    fun theMapPickerOpensOnTheShopsProvince() {
        val shopId = runBlocking {
            CoreBackend.signIn("+905550002622")
            CoreBackend.acceptLegal()
            CoreBackend.createShop("Beta")
        }
        host.ShadowGeocoder.places += host.ShadowGeocoder.Place(40.984, 37.879, "Ordu", "Altınordu", "Ordu")
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Ağ"))
            screen.tap("Ağ")
            assertTrue(screen.waitForText("Hangi cihazların görüneceğini siz seçersiniz"))
            screen.nodes().last { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }.config[SemanticsActions.OnClick].action!!()
            assertTrue(screen.waitForText("Göndermek için"))
            screen.tap("Seç")
            screen.answerPicker(java.io.File.createTempFile("vitrin", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) })
            assertTrue(screen.waitForText("Yüklendi"))
            screen.tap("İl"); screen.type("ord")
            screen.tap("Ordu")
            screen.tap("Haritadan işaretle")
            assertTrue(screen.waitForText("Bu konumu seç"))
            screen.waitFor(1500)
            screen.tap("Bu konumu seç")
            assertTrue(host.waitUntil { screen.frame(); screen.find("Konumu haritada işaretleyin") == null })
            screen.tap("Numara"); screen.type("0555 111 22 33")
            screen.tap("Ağ kurallarını okudum, kabul ediyorum")
            screen.tap("Gönder")
            val db = CoreBackend.server.db
            assertTrue(host.waitUntil { screen.frame(); db.all("shops").single { it.str("id") == shopId }.bool("network_enabled") == true })
            val shop = db.all("shops").single { it.str("id") == shopId }
            assertEquals(40.984, shop["network_lat"].toString().toDouble(), 1e-3)
            assertEquals(37.879, shop["network_lng"].toString().toDouble(), 1e-3)
        }
    }
}

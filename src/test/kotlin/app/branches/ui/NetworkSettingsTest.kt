/*
 * Drives the Ağ tab's settings page through the real activity and checks the backend rows after
 * each step. Both tests make a shop already in the network and open the settings through
 * openSettings. The first test saves the number and a map point, then leaves the network, and the
 * tab shows the join card again. The second test fills in the seller verification form; one tax
 * number is refused before another is taken, and the plate photo comes from the picker. The
 * results are read straight from the shops and network_tax tables.
 */
package app.branches.ui

import app.shop.ui2.NetworkRepository
import backend.str
import host.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.MainActivity
import pro.elde.app.core.CoreBackend

/** Jobs 3 and 4 from the network tab's settings: the profile edited and the network left; the seller verification sent. */
@RunWith(RobolectricTestRunner::class)
class NetworkSettingsTest {
    /**
     * Blocks until the shop exists and has joined in Bursa; the signed-in session stays on this
     * phone for the screen that follows.
     */
    private fun networkShop(phone: String): String = runBlocking {
        CoreBackend.signIn(phone)
        CoreBackend.acceptLegal()
        CoreBackend.createShop("Alfa").also {
            NetworkRepository.joinNetwork(it, "Bursa", null, "05551112233", false, null, null, "Merkez", null, true)
        }
    }

    /**
     * Waits for each step, and ends only once "Ağdan ayrıl" is shown, which is the sign that the
     * settings page is open.
     */
    private fun Screen<*>.openSettings() {
        assertTrue(waitForText("Ağ"))
        tap("Ağ")
        assertTrue(waitForText("Ağ ayarları"))
        tap("Ağ ayarları")
        assertTrue(waitForText("Ağdan ayrıl"))
    }

    /**
     * Reads the table again on each call, so it can be polled in waitUntil while the app writes.
     */
    private fun shopRow(id: String) = CoreBackend.server.db.all("shops").single { it.str("id") == id }

    @Test
    fun theProfileIsEditedAndTheNetworkLeft() {
        val shopId = networkShop("+905550002681")
        Screen(MainActivity::class.java).use { screen ->
            CoreBackend.server.db.update("shops", { it.str("id") == shopId },
                kotlinx.serialization.json.buildJsonObject { put("photo_path", kotlinx.serialization.json.JsonPrimitive("$shopId/vitrin-1.jpg")) })
            screen.openSettings()
            screen.tap("Konum ve WhatsApp")
            assertTrue(screen.waitForText("Kaydet"))
            screen.tap("Numara")
            screen.type("0532 999 88 77")
            // The place found on the map picker sets the shop's point.
            host.ShadowGeocoder.places += host.ShadowGeocoder.Place(38.437, 27.143, "Alsancak", "Konak", "İzmir")
            // The geocoder place added just above is what the address search finds.
            screen.tap("Haritadan işaretle")
            assertTrue(screen.waitForText("Bu konumu seç"))
            screen.tap("Adres ara")
            screen.type("Alsancak")
            // The last node with an IME action is taken as the search field, and the action runs
            // the search just as the keyboard's key would.
            screen.nodes().last { androidx.compose.ui.semantics.SemanticsActions.OnImeAction in it.config }
                .config[androidx.compose.ui.semantics.SemanticsActions.OnImeAction].action!!()
            assertTrue(screen.waitForText("Alsancak, İzmir"))
            screen.tap("Alsancak, İzmir")
            // Gives the map time to move to the chosen place before its centre is taken.
            screen.waitFor(1500)
            screen.tap("Bu konumu seç")
            // "Kaydetmek için" is shown while something the save needs is missing; it goes once
            // the map point is set.
            assertTrue(host.waitUntil { screen.frame(); screen.find("Kaydetmek için") == null })
            screen.tap("Kaydet")
            assertTrue(host.waitUntil { screen.frame(); shopRow(shopId).str("network_phone") == "0532 999 88 77" })
            // Compared to within 1e-4 of the geocoder place, which is the map centre taken after
            // the move.
            assertEquals(38.437, shopRow(shopId)["network_lat"].toString().toDouble(), 1e-4)
            assertEquals(27.143, shopRow(shopId)["network_lng"].toString().toDouble(), 1e-4)
            screen.tap("Ağdan ayrıl")
            screen.tap("Ayrıl")
            // Leaving sets the status to "none", not back to a pending application.
            assertTrue(host.waitUntil { screen.frame(); shopRow(shopId).str("network_status") == "none" })
            // The tab shows the join card again.
            assertTrue(screen.waitForText("Hangi cihazların görüneceğini siz seçersiniz"))
        }
    }

    @Test
    fun aWrongTaxNumberIsRefusedAndTheTaxPlateSent() {
        val shopId = networkShop("+905550002682")
        Screen(MainActivity::class.java).use { screen ->
            screen.openSettings()
            screen.tap("Vergi levhanızı gönderin")
            assertTrue(screen.waitForText("Levhadaki unvan"))
            screen.tap("Vergi ya da TC kimlik numarası")
            // The form refuses this number before anything is sent.
            screen.type("1234567891")
            assertTrue(screen.waitForText("Numara doğrulanamadı; levhadaki numarayı kontrol edin."))
            screen.tap("Vergi ya da TC kimlik numarası")
            screen.type("1234567890")
            // The next number, which differs only in its last digit, is taken, and the warning is
            // gone.
            assertFalse(screen.texts().contains("Numara doğrulanamadı; levhadaki numarayı kontrol edin."))
            screen.tap("Vergi dairesi")
            screen.type("Osmangazi")
            screen.tap("Levhadaki unvan")
            screen.type("Alfa İletişim")
            screen.tap("Levhayı yükle")
            // Any 64 bytes will do as the plate photo; the picker answers with this file.
            screen.answerPicker(java.io.File.createTempFile("levha", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) })
            assertTrue(screen.waitForText("Levhayı değiştir"))
            screen.tap("Gönder")
            assertTrue(screen.waitForText("Satıcı doğrulaması gönderildi · onaylanınca bildirim gelir"))
            assertTrue(screen.waitForText("İnceleniyor"))
            val tax = CoreBackend.server.db.all("network_tax").single { it.str("shop_id") == shopId }
            assertEquals(listOf("1234567890", "pending"), listOf(tax.str("tax_number"), tax.str("status")))
            // The uploaded plate is stored under the shop's id, lowercased, with a "levha-" name.
            assertTrue(tax.str("tax_doc")!!.startsWith(shopId.lowercase() + "/levha-"))
        }
    }
}

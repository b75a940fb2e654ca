/*
 * Checks what the Ağ tab shows for each state of a shop's network application, and for its
 * listings. The shop helper joins a shop and then writes its status and note straight into the
 * backend, so every state can be reached without an approval flow. Each test starts the activity
 * after setting the data, and then waits for texts or for a semantics property. The last test
 * shares one of the shop's own phones to see how the tab treats its own listings.
 */
package app.branches.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.obj
import backend.str
import host.Screen
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.MainActivity
import pro.elde.app.core.CoreBackend

/** The Ağ tab's states: the application's status card, the empty and no-result lists, one's own listings' row, the tab button's badge. */
@RunWith(RobolectricTestRunner::class)
class NetworkTabStatesTest {
    /**
     * Sets network_status and network_note together; with a null note the note column is cleared.
     */
    private fun shop(phone: String, status: String, note: String? = null) = runBlocking {
        networkShop(phone, "Alfa", "Kayseri").also {
            CoreBackend.server.db.update("shops", { s -> s.str("id") == it }, obj("network_status" to status, "network_note" to note))
        }
    }

    @Test
    fun aRefusedApplicationShowsItsNoteAndIsSentAgain() {
        shop("+905550002691", "rejected", "Tabela fotoğrafı okunmuyor.")
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Ağ"))
            screen.tap("Ağ")
            assertTrue(screen.waitForText("Başvurunuz onaylanmadı"))
            assertTrue(screen.waitForText("Tabela fotoğrafı okunmuyor."))
            // Re-applying opens the application form again, where the WhatsApp number field is
            // shown.
            screen.tap("Yeniden başvur")
            assertTrue(screen.waitForText("WhatsApp numarası"))
        }
    }

    @Test
    fun anEmptyNetworkAndAFruitlessSearchSaySo() {
        // Approved, but no shop has shared a phone, so the list is empty.
        shop("+905550002692", "approved")
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Ağ"))
            screen.tap("Ağ")
            assertTrue(screen.texts().toString(), screen.waitForText("Ağda henüz ilan yok"))
            screen.tap("Model ara")
            screen.type("Nokia")
            // A search with no match has its own text, which names the query.
            assertTrue(screen.texts().toString(), screen.waitForText("“Nokia” bulunamadı"))
        }
    }

    @Test
    fun theTabButtonShowsTheApplicationWaiting() {
        shop("+905550002693", "pending")
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Ağ"))
            // The tab button is found by its content description, and its state description
            // carries the application status.
            fun state() = screen.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Ağ") }
                .config.getOrNull(SemanticsProperties.StateDescription)
            // The badge state is set before the tab is opened, from the session alone.
            assertTrue(host.waitUntil { screen.frame(); state() == "PENDING" })
            screen.tap("Ağ")
            assertTrue(screen.waitForText("Başvurunuz inceleniyor"))
            // Opening the tab does not change the badge state.
            assertEquals("PENDING", state())
        }
    }

    @Test
    fun theOwnListingsRowOpensTheShopAsTheNetworkSeesIt() {
        val mine = runBlocking { networkShop("+905550002695", "Alfa", "Sivas") }
        // Approved and verified, so its priced shared phone is a listing that other shops could
        // see.
        CoreBackend.server.db.update("shops", { s -> s.str("id") == mine }, obj("network_status" to "approved", "tax_status" to "verified"))
        CoreBackend.server.db.insert("devices", buildJsonObject {
            put("shop_id", mine); put("brand", "Apple"); put("model", "iPhone 13"); put("condition", "used")
            put("network_shared", true); put("network_price", 20000)
        })
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Ağ"))
            screen.tap("Ağ")
            // The list leaves one's own listings out; the empty state sends to the row above it.
            assertTrue(screen.texts().toString(), screen.waitForText("Ağda sizin dışınızda henüz ilan yok"))
            assertTrue(screen.texts().toString(), screen.waitForText("Ağdaki ilanlarınız: 1"))
            screen.tap("Ağdaki ilanlarınız: 1")
            assertTrue(screen.texts().toString(), screen.waitForText("Ağda nasıl görünüyorum"))
            // The shop page shows the one listing as others see it.
            assertTrue(screen.texts().toString(), screen.waitForText("İlanlar (1)"))
        }
    }
}

package app.branches.ui

import backend.obj
import backend.str
import host.Screen
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.MainActivity
import pro.elde.app.core.CoreBackend

/** A listing's own page, opened from its row in a model's listings or by its link: its device card and description; gone, it says so. */
@RunWith(RobolectricTestRunner::class)
class NetworkListingPageTest {
    @Test
    fun aListingOpensItsPageAndAGoneOneSaysSo() {
        val devices = runBlocking {
            val other = networkShop("+905550002696", "Beta", "Kayseri")
            CoreBackend.server.db.update("shops", { s -> s.str("id") == other }, obj("network_status" to "approved", "tax_status" to "verified"))
            val mine = networkShop("+905550002697", "Alfa", "Kayseri")
            CoreBackend.server.db.update("shops", { s -> s.str("id") == mine }, obj("network_status" to "approved"))
            listOf(128 to 91, 256 to 87).map { (gb, battery) ->
                CoreBackend.server.db.insert("devices", buildJsonObject {
                    put("shop_id", other); put("brand", "Apple"); put("model", "iPhone 13"); put("condition", "used"); put("storage_gb", gb)
                    put("battery_health", battery); put("created_at", java.time.Instant.now().toString())
                    put("network_shared", true); put("network_price", 20000 + gb); put("description", "Kutulu, $gb GB.")
                })!!.str("id")
            }
        }
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Ağ"))
            screen.tap("Ağ")
            assertTrue(screen.texts().toString(), screen.waitForText("2 ilan · 1 işletme"))
            // The list settles (the stats and popular models come in above the rows) before the row is tapped.
            assertTrue(screen.waitForText("Popüler modeller") && screen.waitForText("İlinizde 2 işletme"))
            screen.tap("2 ilan · 1 işletme")
            assertTrue(screen.texts().toString(), screen.waitForText("Pil %91"))
            screen.tap("Pil %91")
            assertTrue(screen.texts().toString(), screen.waitForText("Kutulu, 128 GB."))
            assertTrue(screen.find("Cihaz bilgileri") != null && screen.find("2. El") != null)
            screen.tap("Geri")
            // The other phone leaves the network while its row is still shown.
            CoreBackend.server.db.update("devices", { d -> d.str("id") == devices[1] }, obj("network_shared" to false))
            assertTrue(screen.waitForText("Pil %87"))
            screen.tap("Pil %87")
            assertTrue(screen.texts().toString(), screen.waitForText("Bu cihaz artık ağda değil"))
            // A listing's link opens its shop with the listing's page over it.
            screen.tap("Geri")
            screen.openLink("https://app.example/i/" + devices[0])
            assertTrue(screen.texts().toString(), screen.waitForText("Kutulu, 128 GB."))
        }
    }
}

/*
 * Starts the app twice against the same backend to check that the Ağ tab falls back to its cache.
 * The first run loads the list while the network's rpcs answer, and so fills the cache. Between
 * the runs, network_models and network_popular_models are removed from the backend. The second run
 * must show the no-connection notice together with the cached row.
 */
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

/** The Ağ tab when the network's lists do not load: the models loaded last time are shown from the cache. */
@RunWith(RobolectricTestRunner::class)
class NetworkOfflineTest {
    @Test
    fun theLastModelsAreShownWhenTheListsDoNotLoad() {
        runBlocking {
            // Approved and verified, so its one shared phone is listed to other shops.
            val other = networkShop("+905550002694", "Beta", "Kayseri")
            CoreBackend.server.db.update("shops", { s -> s.str("id") == other }, obj("network_status" to "approved", "tax_status" to "verified"))
            CoreBackend.server.db.insert("devices", buildJsonObject {
                put("shop_id", other); put("brand", "Apple"); put("model", "iPhone 13"); put("condition", "used"); put("network_shared", true)
            })
            val mine = networkShop("+905550002695", "Alfa", "Kayseri")
            CoreBackend.server.db.update("shops", { s -> s.str("id") == mine }, obj("network_status" to "approved"))
        }
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Ağ"))
            screen.tap("Ağ")
            // This first load is what puts the row into the cache.
            assertTrue(screen.texts().toString(), screen.waitForText("1 ilan · 1 işletme"))
        }
        // The network's lists no longer answer; the app is started again.
        listOf("network_models", "network_popular_models").forEach { CoreBackend.server.db.rpcs.remove(it) }
        // A new activity, so the row can come only from what the first run stored.
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Ağ"))
            screen.tap("Ağ")
            assertTrue(screen.texts().toString(), screen.waitForText("Bağlantı yok; son sonuçlar gösteriliyor."))
            assertTrue(screen.texts().toString(), screen.waitForText("1 ilan · 1 işletme"))
        }
    }
}

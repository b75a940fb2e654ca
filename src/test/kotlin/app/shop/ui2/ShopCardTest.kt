package app.shop.ui2

import backend.obj
import backend.str
import android.content.Intent
import host.Screen
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pro.elde.app.MainActivity
import pro.elde.app.core.CoreBackend

/** Job 2, a shop's card: opened from a listing; WhatsApp starts with the phone asked about, directions go to its place; hiding blocks the shop. */
@RunWith(RobolectricTestRunner::class)
class ShopCardTest {
    private suspend fun networkShop(phone: String, name: String): String {
        CoreBackend.signIn(phone)
        CoreBackend.acceptLegal()
        return CoreBackend.createShop(name).also {
            NetworkRepository.joinNetwork(it, "Antalya", null, "0532 123 45 67", false, 36.88, 30.7, "Liman 1", null, true)
            // Its phones are listed once its seller verification is approved.
            CoreBackend.server.db.update("shops", { s -> s.str("id") == it }, obj("tax_status" to "verified"))
        }
    }

    @Test
    fun theCardOfAListingsShopContactsAndBlocksIt() {
        val db = CoreBackend.server.db
        val mine = runBlocking {
            val other = networkShop("+905550002641", "Beta")
            db.insert("devices", buildJsonObject {
                put("shop_id", other); put("brand", "Apple"); put("model", "iPhone 13"); put("condition", "used"); put("network_shared", true)
            })
            networkShop("+905550002642", "Alfa")
        }
        Screen(MainActivity::class.java).use { screen ->
            // The network tab: the shops tab, the shop's page (the first commit's ShopScreenContent) with its card.
            assertTrue(screen.waitForText("Ağ"))
            screen.tap("Ağ")
            assertTrue(screen.waitForText("Apple iPhone 13"))
            // The list settles (the stats and popular models come in above the rows) before the tab is tapped.
            assertTrue(screen.waitForText("Popüler modeller") && screen.waitForText("İlinizde 2 işletme"))
            screen.tap("İşletmeler")
            assertTrue(screen.waitForText("Beta"))
            screen.tap("Beta")
            assertTrue(screen.waitForText("WhatsApp"))
            screen.tap("WhatsApp")
            val chat = shadowOf(screen.activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, chat.action)
            assertTrue(chat.data.toString(), chat.data.toString().startsWith("https://wa.me/905321234567?text="))
            // "Yol tarifi" offers the device's map applications (the first commit's CityList), here one.
            shadowOf(screen.activity.packageManager).addResolveInfoForIntent(
                Intent(Intent.ACTION_VIEW, android.net.Uri.parse("geo:0,0")),
                android.content.pm.ResolveInfo().apply {
                    nonLocalizedLabel = "Haritalar"
                    activityInfo = android.content.pm.ActivityInfo().apply { packageName = "maps.haritalar"; name = "Main" }
                },
            )
            screen.tap("Yol tarifi")
            assertTrue(screen.waitForText("Haritalar"))
            screen.tap("Haritalar")
            val route = shadowOf(screen.activity).nextStartedActivity
            assertEquals("maps.haritalar", route.`package`)
            assertTrue(route.data.toString(), route.data.toString().startsWith("geo:36.88,30.7?q="))
            screen.tap("İşletme")
            // Hiding the shop: asked, then blocked both ways.
            screen.tap("Bu işletmeyi gizle")
            assertTrue(screen.waitForText("Beta gizlensin mi?"))
            screen.tap("Gizle")
            assertTrue(host.waitUntil { screen.frame(); runBlocking { NetworkRepository.getBlockedShops(mine) }.isNotEmpty() })
        }
        runBlocking {
            assertEquals(listOf("Beta"), NetworkRepository.getBlockedShops(mine).map { it.name })
            assertEquals(emptyList<Any>(), NetworkRepository.searchShops(mine, ""))
        }
    }
}

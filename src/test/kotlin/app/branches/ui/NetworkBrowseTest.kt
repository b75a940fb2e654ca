package app.branches.ui

import app.shop.ui2.NetworkRepository
import backend.obj
import backend.str
import pro.elde.app.MainActivity
import host.Screen
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.core.CoreBackend

/** Job 1, browse: a shop of the network sees the phones another shop of its city shares, grouped by model, and a model's listings. */
@RunWith(RobolectricTestRunner::class)
class NetworkBrowseTest {
    private suspend fun networkShop(phone: String, name: String, district: String): String {
        CoreBackend.signIn(phone)
        CoreBackend.acceptLegal()
        return CoreBackend.createShop(name).also {
            NetworkRepository.joinNetwork(it, "İstanbul", district, "05551112233", false, null, null, "Moda Cd. 1", null, true)
            // Its phones are listed once its seller verification is approved.
            CoreBackend.server.db.update("shops", { s -> s.str("id") == it }, obj("tax_status" to "verified"))
        }
    }

    @Test
    fun theNetworkScreenShowsTheOtherShopsSharedPhones() {
        runBlocking {
            val other = networkShop("+905550002601", "Beta", "Kadıköy")
            CoreBackend.server.db.insert("devices", buildJsonObject {
                put("shop_id", other); put("brand", "Apple"); put("model", "iPhone 13"); put("storage_gb", 128)
                put("condition", "used"); put("network_shared", true); put("network_price", 20000)
            })
            networkShop("+905550002602", "Alfa", "Üsküdar")
        }
        // The app as it starts: the gate lets the signed-in owner in, the shell; the network tab.
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Ağ"))
            screen.tap("Ağ")
            assertTrue(screen.texts().toString(), screen.waitForText("Apple iPhone 13"))
            // The model's listings: counted by its facets, each with its shop; the order chosen is kept.
            // The list settles (the stats and popular models come in above the rows) before the row is tapped.
            assertTrue(screen.waitForText("Popüler modeller") && screen.waitForText("İlinizde 2 işletme"))
            // The row's wording is the first commit's (StorageFormatter).
            assertTrue(screen.texts().toString(), screen.find("₺20.000'den başlayan") != null && screen.find("1 ilan · 1 işletme · 128 GB") != null)
            screen.tap("1 ilan · 1 işletme") // the model's row (the popular chip above searches it)
            assertTrue(screen.texts().toString(), screen.waitForText("Beta · Kadıköy, İstanbul"))
            assertTrue(screen.texts().toString(), screen.waitForText("1 ilan · 1 işletme · en düşük ₺20.000"))
            screen.tap("En ucuz")
            val prefs = screen.activity.getSharedPreferences("elde", android.content.Context.MODE_PRIVATE)
            assertTrue(host.waitUntil { screen.frame(); prefs.getString("net.sort", null) == "price" })
            // A filter that leaves nothing shows the first commit's empty item (EmptyStateContent).
            screen.tap("Sıfır")
            assertTrue(screen.texts().toString(), screen.waitForText("Bu süzgeçlerle ilan yok"))
            // The shops tab: a shop opens its page (the first commit's ShopScreenContent), its listings' tab first.
            screen.tap("Kapat")
            screen.tap("İşletmeler")
            assertTrue(screen.texts().toString(), screen.waitForText("İşletme ya da ilçe ara"))
            screen.tap("Beta")
            assertTrue(screen.texts().toString(), screen.waitForText("İlanlar (1)"))
            assertTrue(screen.texts().toString(), screen.waitForText("Bu işletmenin ilanlarında ara"))
        }
    }
}

package app.account

import android.content.Context
import app.ui.shell
import appearance.AppearanceMode
import appearance.AppearancePrefs
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The account screen from the shell's menu: the dark appearance is chosen and kept, a notification switch is saved,
 * the stock list is shared as a file, and deleting is refused while the shop has a team, then done: the shop and its records go, the user is out.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun appearanceExportAndDeletingTheShop() {
        val (screen, shopId) = shell("+905550002711")
        screen.use {
            val db = screen.backend.db
            screen.tap("İşletme menüsü")
            screen.tap("Ayarlar")
            assertTrue(screen.waitForText("Görünüm"))
            screen.waitFor(1500)
            screen.tap("Koyu")
            assertTrue(host.waitUntil { screen.frame(); AppearancePrefs.state.value == AppearanceMode.DARK })
            // Kept for the next start: MainActivity reads it from here (GateSetupTest starts again with it).
            assertEquals("DARK", screen.activity.getSharedPreferences("elde", Context.MODE_PRIVATE).getString("appearance", null))

            // A notification switch is saved for this user.
            screen.tap("Bildirimler")
            assertTrue(screen.waitForText("Ekip satışları"))
            screen.tap("Ekip satışları")
            assertTrue(host.waitUntil { screen.frame(); db.all("notification_prefs").singleOrNull()?.get("team_sales")?.jsonPrimitive?.content == "false" })
            screen.tap("Kapat")
            screen.frame()

            screen.tap("Stok listesi")
            val shared = mutableListOf<String>()
            assertTrue(host.waitUntil { screen.frame(); shared += screen.startedIntents(); shared.any { it.contains("Marka;Model;Hafıza") } })
            assertTrue(shared.any { it.contains("Stok-") && it.contains(".csv") })

            // A team member in the shop: the owner may not delete it yet.
            db.insert("shop_members", buildJsonObject { put("shop_id", shopId); put("user_id", "00000000-0000-0000-0000-000000002712"); put("role", "staff") })
            screen.tap("Hesabı sil")
            assertTrue(screen.waitForText("Bu işlem geri alınamaz", 10_000))
            screen.tap("Sil")
            assertTrue(screen.waitForText("Önce sahipliği devredin", 10_000))
            assertTrue(db.all("shops").any { it["id"]?.jsonPrimitive?.content == shopId })

            db.delete("shop_members", { it["user_id"]?.jsonPrimitive?.content == "00000000-0000-0000-0000-000000002712" })
            screen.tap("Hesabı sil")
            assertTrue(screen.waitForText("Bu işlem geri alınamaz", 10_000))
            screen.tap("Sil")
            assertTrue(screen.waitForText("Telefon ile giriş"))
            assertTrue(db.all("shops").none { it["id"]?.jsonPrimitive?.content == shopId })
            assertTrue(db.all("shop_members").none { it["shop_id"]?.jsonPrimitive?.content == shopId })
        }
    }
}

package app.notifications

import app.ui.selectedTab
import app.ui.shell
import host.waitUntil
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowInstrumentation

/**
 * A team member's sale notifies the owner: the list is read again when the app comes back to the front (the bell's
 * badge), opening the notification marks it read and opens the sales tab; with "Ekip satışları" off, no notification.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @Test
    fun aTeamSaleIsListedOnResumeAndMarkedReadWhenOpened() {
        val (screen, shopId) = shell("+905550002721")
        screen.use {
            val db = screen.backend.db
            val staff = "00000000-0000-0000-0000-000000002722"
            db.insert("shop_members", buildJsonObject { put("shop_id", shopId); put("user_id", staff); put("role", "staff"); put("display_name", "Mehmet") })
            db.insert("profiles", buildJsonObject { put("user_id", staff); put("full_name", "Mehmet Kaya") })
            fun sell(model: String) {
                val device = db.insert("devices", buildJsonObject { put("shop_id", shopId); put("brand", "Apple"); put("model", model); put("status", "sold") })!!
                db.insert("sales", buildJsonObject {
                    put("shop_id", shopId); put("device_id", device["id"]!!.jsonPrimitive.content); put("sale_price", 32500); put("seller_id", staff)
                }, actor = staff)
            }
            sell("iPhone 13")
            assertNotNull(screen.find("Bildirimler"))
            // Back to the front: the list is read again and the bell counts the unread one.
            val instrumentation = ShadowInstrumentation.getInstrumentation()
            instrumentation.callActivityOnPause(screen.activity)
            instrumentation.callActivityOnResume(screen.activity)
            assertTrue(waitUntil { screen.frame(); screen.find("Bildirimler, 1 okunmamış") != null })

            screen.tap("Bildirimler, 1 okunmamış")
            assertTrue(screen.waitForText("Ekipten satış"))
            assertNotNull(screen.find("Mehmet Kaya · Apple iPhone 13 · ₺32.500"))
            assertNotNull(screen.find("Bugün"))
            screen.tap("Ekipten satış")
            assertTrue(waitUntil { screen.frame(); db.all("notifications").single()["read_at"]?.jsonPrimitive?.content != null })
            assertTrue(waitUntil { screen.frame(); screen.selectedTab() == "Satışlar" })
            assertNull(screen.find("Bildirimler, 1 okunmamış"))

            // The owner turns team sales off: the next sale notifies no one; the staff member sees none of the owner's.
            val owner = db.all("shop_members").first { it["role"]?.jsonPrimitive?.content == "owner" }["user_id"]!!.jsonPrimitive.content
            db.insert("notification_prefs", buildJsonObject { put("user_id", owner); put("team_sales", false) })
            sell("iPhone 14")
            assertEquals(1, db.all("notifications").size)
            assertTrue(db.read("notifications", staff).isEmpty())
        }
    }
}

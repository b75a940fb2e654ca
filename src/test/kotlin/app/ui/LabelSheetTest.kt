/*
 * Makes, attaches and edits a device label through MainActivity's device page, checking
 * shop_labels and device_labels in CoreBackend.server.db after each step. A blank name is
 * submitted first and must create no row. Then a named label in a chosen colour is created and put
 * on the device, and finally it is renamed with network visibility turned on.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import host.Screen
import host.waitUntil
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import palette.ShopLabelColor
import pro.elde.app.MainActivity
import pro.elde.app.core.CoreBackend

/**
 * Reads a field as its plain string content, or null when the key is absent. A boolean reads as
 * "true" or "false", which the network_visible check relies on.
 */
private fun JsonObject.text(key: String) = this[key]?.jsonPrimitive?.content

@RunWith(RobolectricTestRunner::class)
class LabelSheetTest {
    /** A device's labels from its screen: an empty name refused, a label made in its colour and put on the device, then renamed and shown in the network. */
    @Test
    fun aLabelIsMadeOnTheDeviceScreenThenRenamedAndShownInTheNetwork() {
        val db = CoreBackend.server.db
        val shopId = runBlocking {
            CoreBackend.signIn("+905550002401"); CoreBackend.acceptLegal(); CoreBackend.createShop("Etiketli")
        }
        val device = db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 13"); put("imei", "490154203237518")
            put("condition", "used"); put("status", "in_stock"); put("list_price", 30000.0)
        })!!.text("id")
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("••7518"))
            screen.tap("••7518")
            assertTrue(screen.waitForText("Etiket ekle"))
            screen.tap("Etiket ekle")
            screen.waitFor(1500)
            screen.tap("Etiket ara")
            // The keyboard's Done on an empty field: the backend refuses the blank name.
            screen.nodes().last { it.config.getOrNull(SemanticsProperties.Focused) == true }.config[SemanticsActions.OnImeAction].action!!()
            assertTrue(screen.waitForText("Bir sorun oluştu"))
            // The refusal must leave shop_labels empty.
            assertEquals(emptyList<JsonObject>(), db.all("shop_labels"))

            screen.tap("Etiket ara")
            screen.type("Yurtdışı")
            // "Turuncu" is the colour stored as ShopLabelColor.ORANGE.hex. The create row quotes
            // the typed name.
            screen.tap("Turuncu")
            screen.waitFor(800)
            screen.tap("“Yurtdışı” etiketini oluştur")
            assertTrue(screen.texts().toString(), screen.waitForText("Yurtdışı düzenle"))
            screen.tap("Bitti")
            // The label is polled for in device_labels because the link is written after "Bitti".
            // The link's label_id must equal the single shop label's id.
            assertTrue(waitUntil { screen.frame(); db.all("device_labels").any { it.text("device_id") == device } })
            val label = db.all("shop_labels").single()
            assertEquals("Yurtdışı" to ShopLabelColor.ORANGE.hex, label.text("name") to label.text("color"))
            assertEquals(label.text("id"), db.all("device_labels").single().text("label_id"))

            screen.waitFor(1500)
            screen.tap("Yurtdışı")
            screen.waitFor(1500)
            screen.tap("Yurtdışı düzenle")
            screen.waitFor(1500)
            screen.tap("Etiket adı")
            screen.type("Kutulu")
            screen.tap("Ağda göster")
            screen.waitFor(500)
            screen.tap("Kaydet")
            // The new name and the network switch must both be saved, and network_visible reads as
            // "true" through text().
            assertTrue(waitUntil { screen.frame(); db.all("shop_labels").single().let { it.text("name") == "Kutulu" && it.text("network_visible") == "true" } })
        }
    }
}

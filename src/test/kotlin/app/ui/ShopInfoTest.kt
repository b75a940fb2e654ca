/*
 * Drives the shop profile sheet in a running MainActivity and checks each result against the
 * shop's row read straight from the "shops" table. Each test starts from shell, which signs a new
 * user in with a shop named "Kabuk" and waits for the shell. The sheet is then reached by tapping
 * "İşletme menüsü" and then "İşletme ve profil". The tests cover refused and accepted saves, the
 * sheet showing saved values when opened again, a picked photo being uploaded, and a photo set
 * directly on the row being removed.
 */
package app.ui

import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.core.CoreBackend

@RunWith(RobolectricTestRunner::class)
class ShopInfoTest {
    @Test
    fun aBlankNameAndARateOver20AreRefusedThenTheShopsPhoneAndRateAreSaved() {
        // Each test uses a phone number of its own, so it gets its own new user and shop.
        val (screen, shopId) = shell("+905550002501")
        screen.use {
            // Reads the row afresh on every call, so each assertion sees the state after the
            // latest save; first throws if the shop's row is absent.
            fun shop() = CoreBackend.server.db.all("shops").first { it["id"]?.jsonPrimitive?.content == shopId }
            screen.tap("İşletme menüsü")
            screen.tap("İşletme ve profil")
            assertEquals(true, screen.waitForText("Kart komisyonu (%)"))
            screen.tap("Telefon"); screen.type("05321234567")
            screen.tap("Kart komisyonu (%)"); screen.type("25")
            screen.tap("Kaydet")
            assertEquals(true, screen.waitForText("Komisyon oranı en fazla %20 olabilir."))
            // The refusal is on the screen (1080 x 2340), not below the fold under the bar's "Kaydet".
            assertEquals(true, host.waitUntil { screen.frame(); screen.find("Komisyon oranı")!!.positionInRoot.y in 0f..2300f })
            // The refused save wrote nothing. toString gives "null" both for a JSON null and for a
            // missing key, since calling toString on a null reference also yields "null".
            assertEquals("null", shop()["card_fee_rate"].toString())
            screen.tap("Kart komisyonu (%)"); screen.type("1,5")
            screen.tap("Adres"); screen.type("Atatürk Cad. 5, Kadıköy")
            screen.tap("Garanti yok"); screen.tap("1 yıl")
            // Waits until "3 ay" has left the tree, so the warranty choices are closed before
            // "Kaydet" is tapped.
            host.waitUntil { screen.frame(); screen.find("3 ay") == null }
            screen.tap("Kaydet")
            assertEquals(true, screen.waitForText("Kaydedildi"))
            assertEquals("05321234567", shop()["phone"]?.jsonPrimitive?.content)
            assertEquals("1.5", shop()["card_fee_rate"]?.jsonPrimitive?.content)
            // Opened again, the sheet shows what was saved.
            assertEquals(true, host.waitUntil { screen.frame(); screen.find("Kart komisyonu (%)") == null })
            screen.tap("İşletme menüsü")
            // If the menu item did not show after one tap, the menu is tapped once more.
            if (screen.find("İşletme ve profil") == null) screen.tap("İşletme menüsü")
            screen.tap("İşletme ve profil")
            assertEquals(true, screen.waitForText("Kart komisyonu (%)"))
            assertNotNull(screen.find("05321234567"))
            // The rate is shown back as "1,5", the form it was typed in, although the row holds
            // 1.5.
            assertNotNull(screen.find("1,5"))
            assertEquals(true, screen.waitForText("1 yıl"))
            // A blank name is refused by the backend as create_shop refuses it; the name stays.
            screen.waitFor(1000) // the sheet's entry (a tap while it moves is no click)
            screen.tap("İşletme adı"); screen.type(" ")
            screen.tap("Kaydet")
            assertEquals(true, screen.waitForText("İşletme adı gerekli."))
            // "Kabuk" is the name shell created, so the refused save left the row as it was.
            assertEquals("Kabuk", shop()["name"]?.jsonPrimitive?.content)
        }
    }

    @Test
    fun aPickedPhotoIsUploadedAsTheShopsPhoto() {
        val (screen, shopId) = shell("+905550002503")
        screen.use {
            screen.tap("İşletme menüsü")
            screen.tap("İşletme ve profil")
            assertEquals(true, screen.waitForText("Vitrin ya da tabela. Nova Çarşısı'nda işletmenizin yanında görünür."))
            assertEquals(true, host.waitUntil { screen.frame(); screen.find("Çıkış yap") == null })
            screen.tap("Seç")
            // The file holds the bytes 0 to 63; only the path stored on the row is checked.
            val photo = java.io.File.createTempFile("vitrin", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
            screen.answerPicker(photo)
            assertEquals(true, screen.waitForText("İşletme fotoğrafı eklendi"))
            val path = CoreBackend.server.db.all("shops").first { it["id"]?.jsonPrimitive?.content == shopId }["photo_path"]?.jsonPrimitive?.content
            assertEquals(true, path?.startsWith(shopId.lowercase() + "/vitrin-"))
        }
    }

    /** Job 5: the photo card's "Kaldır" takes the shop's photo off. */
    @Test
    fun theShopsPhotoIsRemoved() {
        val (screen, shopId) = shell("+905550002504")
        fun photo() = CoreBackend.server.db.all("shops").first { it["id"]?.jsonPrimitive?.content == shopId }["photo_path"]?.jsonPrimitive?.contentOrNull
        CoreBackend.server.db.update("shops", { it["id"]?.jsonPrimitive?.content == shopId },
            kotlinx.serialization.json.buildJsonObject { put("photo_path", kotlinx.serialization.json.JsonPrimitive("$shopId/vitrin-1.jpg")) })
        screen.use {
            // The row was changed behind the app's back, so the shop is reloaded before the sheet
            // opens; otherwise the sheet would not show the photo.
            screen.activity.let { androidx.lifecycle.ViewModelProvider.create(it)[pro.elde.app.core.ShopViewModel::class].refresh(true) }
            screen.tap("İşletme menüsü")
            screen.tap("İşletme ve profil")
            assertEquals(true, screen.waitForText("Yüklendi ✓"))
            screen.waitFor(1000) // the sheet's entry (a tap while it moves is no click)
            screen.tap("Kaldır")
            // The row is checked before the screen, because the "Kaldır" button leaving alone
            // would not prove the photo was removed.
            assertEquals(true, host.waitUntil { screen.frame(); photo() == null })
            assertEquals(true, host.waitUntil { screen.frame(); screen.find("Kaldır") == null })
        }
    }
}

package app.ui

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
    fun aRateOver20IsRefusedThenTheShopsPhoneAndRateAreSaved() {
        val (screen, shopId) = shell("+905550002501")
        screen.use {
            fun shop() = CoreBackend.server.db.all("shops").first { it["id"]?.jsonPrimitive?.content == shopId }
            screen.tap("İşletme menüsü")
            screen.tap("İşletme ve profil")
            assertEquals(true, screen.waitForText("Kart komisyonu (%)"))
            screen.tap("Telefon (ilanlarda görünür)"); screen.type("05321234567")
            screen.tap("Kart komisyonu (%)"); screen.type("25")
            screen.tap("Kaydet")
            assertEquals(true, screen.waitForText("Komisyon oranı en fazla %20 olabilir."))
            assertEquals("null", shop()["card_fee_rate"].toString())
            screen.tap("Kart komisyonu (%)"); screen.type("1,5")
            screen.tap("Adres (isteğe bağlı)"); screen.type("Atatürk Cad. 5, Kadıköy")
            screen.tap("Garanti yok"); screen.tap("1 yıl")
            host.waitUntil { screen.frame(); screen.find("3 ay") == null }
            screen.tap("Kaydet")
            assertEquals(true, screen.waitForText("Kaydedildi"))
            assertEquals("05321234567", shop()["phone"]?.jsonPrimitive?.content)
            assertEquals("1.5", shop()["card_fee_rate"]?.jsonPrimitive?.content)
            // Opened again, the sheet shows what was saved.
            assertEquals(true, host.waitUntil { screen.frame(); screen.find("Kart komisyonu (%)") == null })
            screen.tap("İşletme menüsü")
            if (screen.find("İşletme ve profil") == null) screen.tap("İşletme menüsü")
            screen.tap("İşletme ve profil")
            assertEquals(true, screen.waitForText("Kart komisyonu (%)"))
            assertNotNull(screen.find("05321234567"))
            assertNotNull(screen.find("1,5"))
            assertEquals(true, screen.waitForText("1 yıl"))
        }
    }

    @Test
    fun aPickedPhotoIsUploadedAsTheShopsPhoto() {
        val (screen, shopId) = shell("+905550002503")
        screen.use {
            screen.tap("İşletme menüsü")
            screen.tap("İşletme ve profil")
            assertEquals(true, screen.waitForText("Fotoğraf yok"))
            assertEquals(true, host.waitUntil { screen.frame(); screen.find("Çıkış yap") == null })
            screen.tap("Seç")
            val photo = java.io.File.createTempFile("vitrin", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
            screen.answerPicker(photo)
            assertEquals(true, screen.waitForText("İşletme fotoğrafı eklendi"))
            val path = CoreBackend.server.db.all("shops").first { it["id"]?.jsonPrimitive?.content == shopId }["photo_path"]?.jsonPrimitive?.content
            assertEquals(true, path?.startsWith(shopId.lowercase() + "/vitrin-"))
        }
    }
}

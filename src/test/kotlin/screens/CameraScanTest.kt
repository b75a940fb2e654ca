package screens

import app.ui.shell
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.core.CoreBackend
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class CameraScanTest {
    /** A PNG of [text] as ZXing writes it in [format]. */
    private fun picture(text: String, format: BarcodeFormat): File {
        val matrix = MultiFormatWriter().encode(text, format, 400, if (format == BarcodeFormat.QR_CODE) 400 else 160)
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        return File.createTempFile("frame", ".png").also { ImageIO.write(image, "png", it) }
    }

    /** The camera asked for and refused, then given: a Code 128 IMEI of a device in stock opens it, an unknown QR code is a new label. */
    @Test
    fun aFrameFromTheCameraOpensTheDeviceItShows() {
        val (screen, shopId) = shell("+905550002002")
        CoreBackend.server.db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 13"); put("imei", "490154203237518")
            put("condition", "used"); put("status", "in_stock"); put("list_price", 30000)
        })
        screen.use {
            it.camera("on")
            assertTrue(it.waitForText("Kabuk"))
            it.tap("Satışlar")
            it.tap("Tara")
            it.tap("Kamera iznini ver")
            it.camera("deny")
            assertTrue(it.waitForText("Taramak için kamera izni gerekiyor."))
            it.tap("Kamera iznini ver")
            it.camera("allow")
            it.waitFor(300)
            it.camera(picture("XK-UNKNOWN-77", BarcodeFormat.QR_CODE).path)
            assertTrue(it.waitForText("Yeni etiket"))
            it.tap("Kapat")
            it.camera(picture("490154203237518", BarcodeFormat.CODE_128).path)
            assertTrue(it.waitForText("iPhone 13"))
        }
    }

    /** The add form's "IMEI okut": the camera asked for, then the IMEI read off a box's barcode fills the form's field. */
    @Test
    fun theAddFormsImeiScanFillsTheField() {
        val (screen, _) = shell("+905550002004")
        screen.use {
            it.camera("on")
            assertTrue(it.waitForText("Kabuk"))
            it.tap("Cihaz ekle")
            assertTrue(it.waitForText("IMEI okut"))
            it.tap("IMEI okut")
            it.tap("İzin ver")
            it.camera("allow")
            it.waitFor(300)
            it.camera(picture("490154203237518", BarcodeFormat.CODE_128).path)
            assertTrue(it.waitForText("490154203237518"))
            assertTrue(it.find("Kodu elle yaz") == null)
        }
    }
}

/*
 * Drives MainActivity's gate in two ways. In the first, the setup screen joins a shop by scanning
 * the owner's invite code from a generated QR image fed through the test camera. In the second,
 * the launch splash is checked by the colour of one corner pixel, before and after the sign-in
 * appears. The invite is made under the owner's session, which is signed out before the joiner
 * signs in, so the screen opens as the joiner.
 */
package app.auth

import androidx.lifecycle.ViewModelProvider
import app.shop.SupabaseClients
import host.Screen
import host.waitUntil
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.MainActivity
import pro.elde.app.core.CoreBackend
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.refreshShops

@RunWith(RobolectricTestRunner::class)
class GateJoinsTest {
    /** The setup's "Davet kodu" → "QR": the owner's invite code read by the camera joins the shop. */
    @Test
    fun theInviteCodesQrReadAtSetupJoinsTheShop() {
        // The owner's view model is refreshed inside coroutineScope, so its shop is loaded before
        // invite reads stateFlow.value.shop.
        val code = runBlocking {
            CoreBackend.signIn("+905550005401")
            CoreBackend.createShop("Ana")
            val owner = ShopViewModel()
            coroutineScope { refreshShops(owner) }
            CoreBackend.invite(owner.stateFlow.value.shop!!, "Elif").code
                .also { SupabaseClients.supabase.auth.signOut() }
        }
        runBlocking { CoreBackend.signIn("+905550005402"); CoreBackend.acceptLegal() }
        // Draws a 300×300 QR of the code pixel by pixel, with set modules black (0) and the rest
        // white (0xFFFFFF), and writes it as a PNG for the camera to read.
        val qr = java.io.File.createTempFile("invite", ".png").also { file ->
            val m = com.google.zxing.MultiFormatWriter().encode(code, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300)
            val image = java.awt.image.BufferedImage(m.width, m.height, java.awt.image.BufferedImage.TYPE_INT_RGB)
            for (y in 0 until m.height) for (x in 0 until m.width) image.setRGB(x, y, if (m[x, y]) 0 else 0xFFFFFF)
            javax.imageio.ImageIO.write(image, "png", file)
        }
        Screen(MainActivity::class.java).use { screen ->
            val vm = ViewModelProvider.create(screen.activity)[ShopViewModel::class]
            // The camera is switched on first, granted only after the in-app "İzin ver" tap, and
            // then handed the QR file's path.
            screen.camera("on")
            assertTrue(screen.waitForText("Hoş geldiniz"))
            screen.tap("Davet kodu")
            screen.tap("QR")
            screen.tap("İzin ver")
            screen.camera("allow")
            screen.waitFor(300)
            screen.camera(qr.path)
            // The join shows in the view model: the test passes once the current shop's name is
            // the owner's "Ana", within 20 seconds.
            assertTrue(waitUntil(20_000) { screen.frame(); vm.stateFlow.value.shop?.name == "Ana" })
        }
    }

    /** The launch splash: its dark backdrop (LoadingDots) covers the first frames, then it is gone over the sign-in. */
    @Test
    fun theLaunchSplashComesBeforeTheGate() {
        Screen(MainActivity::class.java).use { screen ->
            fun corner() = javax.imageio.ImageIO.read(java.io.ByteArrayInputStream(screen.frame().encodeToData()!!.bytes)).getRGB(5, 5)
            // The first frame's corner has the splash colour. Two seconds after the sign-in text
            // appears it must differ, which shows the splash has gone.
            assertEquals(0xFF211D3A.toInt(), corner())
            assertTrue(screen.waitForText("Telefon ile giriş"))
            screen.waitFor(2_000)
            assertNotEquals(0xFF211D3A.toInt(), corner())
        }
    }
}

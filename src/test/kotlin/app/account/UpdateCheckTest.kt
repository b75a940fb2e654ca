/*
 * Serves a fixed update manifest from a local HTTP server, points the app at it through the
 * "elde.update.url" system property before the shell is built, and taps the settings' update check
 * twice. With the server up it expects the up-to-date message; after the server is stopped it
 * expects the connection-failure message.
 */
package app.account

import app.ui.shell
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Ayarlar's "Uygulama": the website build checks for a newer version by hand; up to date, then unreachable. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    @Test
    fun theAppSectionChecksForUpdatesByHand() {
        // The sha256 field is 64 hex characters, the length of a SHA-256 digest in hex, and
        // versionName "1.0" is the version the up-to-date message quotes.
        val manifest = """{"versionCode":17,"versionName":"1.0","url":"app.apk","sha256":"${"ab".repeat(32)}","size":2048}"""
        // Port 0 lets the OS choose a free port, which is read back from server.address to build
        // the URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/latest.json") { ex -> val b = manifest.toByteArray(); ex.sendResponseHeaders(200, b.size.toLong()); ex.responseBody.use { it.write(b) } }
            start()
        }
        System.setProperty("elde.update.url", "http://127.0.0.1:${server.address.port}/latest.json")
        val (screen, _) = shell("+905550002732")
        screen.use {
            screen.tap("İşletme menüsü")
            screen.tap("Ayarlar")
            assertTrue(screen.waitForText("Güncellemeleri denetle"))
            screen.tap("Güncellemeleri denetle")
            assertTrue(screen.waitForText("Uygulama güncel: 1.0 en son sürüm."))
            // stop(0) closes the server at once, so the second check finds nothing listening.
            server.stop(0)
            screen.tap("Güncellemeleri denetle")
            assertTrue(screen.waitForText("Denetlenemedi. İnternet bağlantınızı kontrol edip tekrar deneyin."))
        }
    }
}

package accessories.dialogs

import com.sun.net.httpserver.HttpServer
import app.ui.actions.UpdateController
import app.ui.actions.UpdatePolicy
import host.Screen
import host.waitUntil
import java.net.InetSocketAddress
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.MainActivity

/** The app offers the newer version its manifest names (the elde.update.url setting); a download whose SHA-256 differs is refused with the app's message. */
@RunWith(RobolectricTestRunner::class)
class UpdateScreensTest {
    @Test
    fun aNewerVersionIsOfferedAndAWrongDigestRefused() {
        val apk = ByteArray(2048) { it.toByte() }
        val manifest = """{"versionCode":18,"versionName":"1.1","url":"app.apk","sha256":"${"ab".repeat(32)}","size":${apk.size},"notes":["Hızlı tarama"]}"""
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/latest.json") { ex -> val b = manifest.toByteArray(); ex.sendResponseHeaders(200, b.size.toLong()); ex.responseBody.use { it.write(b) } }
            createContext("/app.apk") { ex -> ex.sendResponseHeaders(200, apk.size.toLong()); ex.responseBody.use { it.write(apk) } }
            start()
        }
        System.setProperty("elde.update.url", "http://127.0.0.1:${server.address.port}/latest.json")
        Screen(MainActivity::class.java).use { screen ->
            // The manifest is read off the main thread as the app starts (slow on a loaded machine).
            assertTrue(waitUntil(60_000) { UpdateController.policy.value == UpdatePolicy.AVAILABLE })
            assertTrue(screen.waitForText("Yeni sürüm: 1.1"))
            screen.waitFor(1000) // the banner slides in
            screen.tap("Güncelle")
            // The download and its check run off the main thread (slow on a loaded machine).
            assertTrue(waitUntil(60_000) { screen.frame(); UpdateController.result.value is app.ui.actions.Failed })
            assertTrue(screen.waitForText("Güncellenemedi · ayrıntı için dokunun"))
            screen.tap("Güncellenemedi")
            assertTrue(screen.waitForText("Güvenliğiniz için yüklenmedi"))
            assertTrue(screen.activity.packageManager.packageInstaller.allSessions.isEmpty())
        }
        server.stop(0)
    }
}

/*
 * Serves an update manifest from a local HttpServer, whose versionCode comes from the variable
 * version at each request, and points the update check at it through a system property. The first
 * check records lastCheck. The version is then raised to 18, lastCheck is moved 7 hours back, and
 * the activity's lifecycle is stepped down and back up to stand for a return to the front.
 */
package app.ui.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.ui.shell
import com.sun.net.httpserver.HttpServer
import host.waitUntil
import java.net.InetSocketAddress
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Back in front more than 6 hours after the last check, the app checks again and offers the newer version; the offer
 * waits while a full-screen dialog (the team) is open.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateForegroundTest {
    @Test
    fun aReturnToTheFrontChecksAgainAndAnOpenDialogHoldsTheOfferBack() {
        var version = 17
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/latest.json") { ex ->
                val b = """{"versionCode":$version,"versionName":"1.$version","url":"app.apk","sha256":"${"ab".repeat(32)}","size":2048}""".toByteArray()
                ex.sendResponseHeaders(200, b.size.toLong()); ex.responseBody.use { it.write(b) }
            }
            start()
        }
        System.setProperty("elde.update.url", "http://127.0.0.1:${server.address.port}/latest.json")
        val (screen, _) = shell("+905550002733")
        screen.use {
            // A nonzero lastCheck shows that the check at start-up has run.
            assertTrue(waitUntil(60_000) { UpdateController.prefs.getLong("lastCheck", 0) > 0 })
            version = 18
            // 7 × 3,600,000 ms puts the last check 7 hours back.
            UpdateController.prefs.edit().putLong("lastCheck", System.currentTimeMillis() - 7 * 3600_000L).apply()
            screen.tap("İşletme menüsü")
            screen.tap("Ekip ve izinler")
            assertTrue(screen.waitForText("Ekle"))
            // The app goes to the background and comes back.
            val lifecycle = screen.activity.lifecycle as LifecycleRegistry
            // Moving from RESUMED down to CREATED dispatches ON_PAUSE and ON_STOP; moving back up
            // dispatches ON_START and ON_RESUME.
            lifecycle.currentState = Lifecycle.State.CREATED
            lifecycle.currentState = Lifecycle.State.RESUMED
            assertTrue(waitUntil(60_000) { screen.frame(); UpdateController.policy.value == UpdatePolicy.AVAILABLE })
            screen.waitFor(1000)
            // A second later the offer is still held back while the team sheet is open; it appears
            // only after "Kapat".
            assertNull(screen.find("Yeni sürüm: 1.18"))
            screen.tap("Kapat")
            assertTrue(screen.waitForText("Yeni sürüm: 1.18"))
        }
        server.stop(0)
    }
}

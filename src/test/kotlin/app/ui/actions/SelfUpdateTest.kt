package app.ui.actions

import android.content.Intent
import android.content.pm.PackageInstaller
import com.sun.net.httpserver.HttpServer
import host.waitUntil
import java.net.InetSocketAddress
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pro.elde.app.core.update.InstallResultReceiver

/**
 * The manifest is read from the address the setting names (a server on this machine); a download whose SHA-256 is not
 * the manifest's is refused, a good one goes to the package installer, whose answer the manifest's receiver hands back.
 */
@RunWith(RobolectricTestRunner::class)
class SelfUpdateTest {
    @Test
    fun aWrongDigestIsRefusedAndARequiredUpdateGoesToTheInstaller() {
        val apk = ByteArray(4096) { (it % 251).toByte() }
        val sha = MessageDigest.getInstance("SHA-256").digest(apk).joinToString("") { "%02x".format(it) }
        var manifest = """{"versionCode":18,"versionName":"1.1","url":"app.apk","sha256":"${"0".repeat(64)}","size":${apk.size}}"""
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/latest.json") { ex -> val b = manifest.toByteArray(); ex.sendResponseHeaders(200, b.size.toLong()); ex.responseBody.use { it.write(b) } }
            createContext("/app.apk") { ex -> ex.sendResponseHeaders(200, apk.size.toLong()); ex.responseBody.use { it.write(apk) } }
            start()
        }
        System.setProperty("elde.update.url", "http://127.0.0.1:${server.address.port}/latest.json")
        val context = RuntimeEnvironment.getApplication()
        UpdateController.init(context)
        assertTrue(waitUntil { UpdateController.status.value == UpdatePolicy.AVAILABLE })
        UpdateController.startInstallFlow()
        assertTrue(waitUntil { UpdateController.install.value is Failed })
        assertEquals("İndirilen dosya doğrulanamadı (eksik ya da bozuk). Güvenliğiniz için yüklenmedi; tekrar indirin.", (UpdateController.install.value as Failed).message)
        val installer = context.packageManager.packageInstaller
        assertTrue(installer.allSessions.isEmpty())

        // A newer build that this one is under the minimum of, with the right digest.
        manifest = """{"versionCode":19,"versionName":"1.2","url":"app.apk","sha256":"$sha","size":${apk.size},"minVersionCode":18}"""
        assertTrue(UpdateController.checkForUpdate() is UpdateAvailable)
        assertEquals(UpdatePolicy.REQUIRED, UpdateController.status.value)
        UpdateController.startInstallFlow()
        // Installs from this app are not allowed yet: the permission is asked for first; back with it, the install goes on.
        assertTrue(waitUntil { UpdateController.install.value == UpdateResult.InstallRequired })
        assertTrue(installer.allSessions.isEmpty())
        org.robolectric.Shadows.shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        UpdateController.onResume()
        // The session is written and committed off the main thread (whose looper stays still here, so no answer comes yet).
        val end = System.currentTimeMillis() + 10_000
        while (!(installer.allSessions.size == 1 && UpdateController.installStartedAt > 0) && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(1, installer.allSessions.size)
        Thread.sleep(300)
        // The package installer answers through the manifest's receiver.
        context.sendBroadcast(Intent(context, InstallResultReceiver::class.java).putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS))
        assertTrue(waitUntil { UpdateController.installStartedAt == 0L && UpdateController.install.value == Available })
        server.stop(0)
    }
}

package pro.elde.app.core

import android.content.Context
import app.ui.shell
import host.waitUntil
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An error reported while it can't be sent stays queued (kept in preferences), and goes out, masked, once the app has a session. */
@RunWith(RobolectricTestRunner::class)
class ErrorReporterTest {
    @Test
    fun anErrorIsQueuedUntilItCanBeSentWithItsDigitsAndEmailMasked() {
        CoreBackend.server
        val context = RuntimeEnvironment.getApplication()
        ErrorReporter.init(context)
        ErrorReporter.report("sales.save", IllegalStateException("Satış kaydedilemedi: 05551234567, ali.veli@example.com"))
        val queued = { context.getSharedPreferences("elde", Context.MODE_PRIVATE).getString("errorLogQueue", null).orEmpty() }
        assertTrue(waitUntil { queued().contains("sales.save") })
        assertTrue(CoreBackend.server.db.all("app_errors").isEmpty())
        // Signed in, the app's shop refresh sends the queue.
        shell("+905550002706").first.use { screen ->
            assertTrue(waitUntil { screen.frame(); CoreBackend.server.db.all("app_errors").isNotEmpty() })
            val row = CoreBackend.server.db.all("app_errors").single()
            assertEquals("IllegalStateException: Satış kaydedilemedi: •••, •@•", row["message"]?.jsonPrimitive?.content)
            assertEquals("sales.save", row["context"]?.jsonPrimitive?.content)
            assertTrue(waitUntil { !queued().contains("sales.save") })
        }
    }
}

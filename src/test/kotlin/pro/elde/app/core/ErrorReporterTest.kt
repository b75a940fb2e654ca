package pro.elde.app.core

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ErrorReporterTest {
    @Test
    fun aReportedErrorReachesTheBackendWithoutPhoneNumbers() = runBlocking {
        val userId = CoreBackend.signIn("+905550000601")
        ErrorReporter.init(RuntimeEnvironment.getApplication())
        ErrorReporter.report("test", IllegalStateException("müşteri 05551234567 bulunamadı"))
        ErrorReporter.flushQueue()
        val row = CoreBackend.server.db.all("app_errors").single { it["user_id"].toString().trim('"') == userId }
        assertEquals("\"IllegalStateException: müşteri ••• bulunamadı\"", row["message"].toString())
    }
}

/*
 * Records an uncaught throwable as a "crash" entry in the ErrorReporter queue with flush
 * requested, then passes the same thread and throwable to the handler that was installed before,
 * if there is one.
 */
package app.shop

import pro.elde.app.core.ErrorLog
import pro.elde.app.core.ErrorReporter

/**
 * Yakalanmamış çökmeleri ErrorReporter kuyruğuna yazar (flush ile), sonra önceki handler'ı
 * çağırır.
 */
class CrashReporter(
    val previousHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        // Any failure while building or enqueuing the entry is swallowed, so the previous handler
        // still runs.
        runCatching {
            ErrorReporter.enqueue(
                ErrorLog.Entry(
                    kind = "crash",
                    message = ErrorReporter.redact("${e::class.java.simpleName}: ${e.message.orEmpty()}"),
                    screen = e.stackTrace.firstOrNull()?.let { frame ->
                        val cls = frame.className.substringAfterLast('.')
                        "$cls.${frame.methodName}:${frame.lineNumber}"
                    },
                    stack = e.stackTraceToString().take(20_000),
                ),
                flush = true,
            )
        }
        previousHandler?.uncaughtException(t, e)
    }
}

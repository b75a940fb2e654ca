/*
 * Throwable helpers: recording a suppressed exception through a reflected or a direct call chosen
 * by runtime version, and capturing the full stack trace as a string.
 */
package app.branches.ui

import app.compat.JvmVersion
import app.reflect.SuppressedMethods
import java.io.PrintWriter
import java.io.StringWriter

internal fun Throwable.addSuppressedCompat(exception: Throwable) {
    // Skips self-suppression, which Throwable.addSuppressed rejects with IllegalArgumentException;
    // if the reflected method is null, nothing is recorded.
    if (this !== exception) {
        val version = JvmVersion.current
        // Older runtimes are served through the reflected method.
        if (version != null && version < 19) {
            SuppressedMethods.addSuppressed?.invoke(this, exception)
        } else {
            addSuppressed(exception)
        }
    }
}

internal fun Throwable.stackTraceToString(): String {
    val stringWriter = StringWriter()
    val printWriter = PrintWriter(stringWriter)
    printStackTrace(printWriter)
    printWriter.flush()
    return stringWriter.toString()
}

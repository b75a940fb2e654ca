package pro.elde.app.core

import kotlinx.serialization.Serializable

/** The queued error records of [ErrorReporter] (kept in preferences as JSON, sent over `log_app_error`). */
object ErrorLog {
    @Serializable
    data class Entry(
        val kind: String,
        val message: String,
        val context: String? = null,
        val detail: String? = null,
    )
}

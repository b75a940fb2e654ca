// Facade: app.common.Timestamp.toInstant is kotlinx-datetime's Instant.toJavaInstant(); hands on to it.
package app.common

import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant

object Timestamp {
    @JvmStatic fun toInstant(instant: Instant): java.time.Instant = instant.toJavaInstant()
}

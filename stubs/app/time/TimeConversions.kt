// Facade: app.time.TimeConversions.toDateTime is kotlinx-datetime's Instant.toJavaInstant(); hands on to it.
package app.time

import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant

object TimeConversions {
    @JvmStatic fun toDateTime(instant: Instant): java.time.Instant = instant.toJavaInstant()
}

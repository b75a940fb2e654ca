// Facade: support.TimeConversions.toInstant is kotlinx-datetime's Instant.toJavaInstant(); hands on to it.
package support

import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant

object TimeConversions {
    @JvmStatic fun toInstant(instant: Instant): java.time.Instant = instant.toJavaInstant()
}

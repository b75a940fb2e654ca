// Facade: components.TimestampUtils.effectiveTime is kotlinx-datetime's Instant.toJavaInstant(); hands on to it.
package components

import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant

object TimestampUtils {
    @JvmStatic fun effectiveTime(instant: Instant): java.time.Instant = instant.toJavaInstant()
}

// Facade: accessories.dialogs.TimeConversions.toJavaInstant is kotlinx-datetime's Instant.toJavaInstant(); hands on to it.
package accessories.dialogs

import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant

object TimeConversions {
    @JvmStatic fun toJavaInstant(instant: Instant): java.time.Instant = instant.toJavaInstant()
}

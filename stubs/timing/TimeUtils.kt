// Facade: timing.TimeUtils/ElapsedUnit are kotlin.time's Duration.toLong(DurationUnit) and DurationUnit under other names.
package timing

import kotlin.time.Duration
import kotlin.time.DurationUnit

typealias ElapsedUnit = DurationUnit

object TimeUtils {
    fun elapsed(duration: Duration, unit: DurationUnit): Long = duration.toLong(unit)
}

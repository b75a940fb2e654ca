/*
 * Holds the Europe/Istanbul zone that DateRangePreset uses to find today.
 */
package app.sales.ui

import java.time.ZoneId

object TurkeyTime {
    val ISTANBUL_ZONE: ZoneId = ZoneId.of("Europe/Istanbul")
}

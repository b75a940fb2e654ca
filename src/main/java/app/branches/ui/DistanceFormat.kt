package app.branches.ui

import java.util.Locale

/** A distance for the shop lists: metres under a kilometre ("850 m"), else kilometres with one decimal ("3,2 km"). */
object DistanceFormat {
    fun format(km: Double): String =
        if (km < 1.0) "${(km * 1000).toInt()} m" else String.format(Locale.forLanguageTag("tr"), "%.1f km", km)
}

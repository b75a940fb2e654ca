/*
 * Holds a latitude and longitude with optional, nullable address parts.
 */
package app.shop.ui2

data class Place(
    val lat: Double, val lng: Double,
    val city: String?, val district: String?,
    val street: String?, val country: String?,
)

package host

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.Resetter
import java.util.Locale

/**
 * Stand-in: the device's geocoding service. Robolectric's own Geocoder shadow does not answer the blocking
 * getFromLocationName(name, max), and the host has no service behind it. Here a name is found among the places the run
 * has given (the host's `place` step, or a test): each place whose name the address holds (any case, Turkish locale)
 * answers as an Address at its point. No place, no answer: an empty list, as a service that finds nothing gives. It
 * replaces the built-in shadow (final, so not extended): the device has a geocoder and a point finds no address, as
 * before. Registered in robolectric.properties.
 */
@Implements(Geocoder::class)
class ShadowGeocoder {
    @RealObject lateinit var geocoder: Geocoder

    class Place(val lat: Double, val lng: Double, val name: String, val locality: String? = null, val adminArea: String? = null)

    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address> {
        val tr = Locale.forLanguageTag("tr-TR")
        return places.filter { locationName.lowercase(tr).contains(it.name.lowercase(tr)) }.take(maxResults).map { p ->
            Address(tr).apply {
                latitude = p.lat; longitude = p.lng; featureName = p.name
                locality = p.locality ?: p.name; adminArea = p.adminArea
                setAddressLine(0, listOfNotNull(p.name, p.adminArea).joinToString(", "))
            }
        }
    }

    /** The same lookup within a latitude/longitude box (the box is not looked at). */
    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int, lowerLeftLatitude: Double, lowerLeftLongitude: Double,
                            upperRightLatitude: Double, upperRightLongitude: Double): List<Address> = getFromLocationName(locationName, maxResults)

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = emptyList()

    companion object {
        /** The places the geocoder knows this run. */
        val places = ArrayList<Place>()

        @JvmStatic @Implementation
        fun isPresent() = true

        @JvmStatic @Resetter
        fun reset() = places.clear()
    }
}

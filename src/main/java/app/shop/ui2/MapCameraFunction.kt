/*
 * A one-argument function whose job is picked by kind: kind 0 centres the given MapView on the
 * stored point, and any other kind tests a Double against a threshold.
 */
package app.shop.ui2

import org.osmdroid.util.GeoPoint as Navigator
import org.osmdroid.views.MapController
import org.osmdroid.views.MapView

internal class MapCameraFunction(
    private val latitude: Double,
    private val longitude: Double,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val mapView = p1 as MapView
                val controller = mapView.getController() as MapController
                controller.setCenter(Navigator(latitude, longitude))
                return Unit
            }
            else -> {
                val pred = p1 as Double
                // Division binds first, so latitude 10 and longitude 4 give 10 + 2 = 12, not 7.
                val threshold = latitude + longitude / 2
                return pred <= threshold
            }
        }
    }
}

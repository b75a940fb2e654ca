package app.map

import org.osmdroid.views.MapView

/**
 * The address picker's handle on its map (AddressListDialogContent hands it to MapViewFactory): the factory puts the
 * osmdroid view it builds here, so the dialog's owner reaches the map once it exists; null before that.
 */
class MapController {
    var mapView: MapView? = null
}

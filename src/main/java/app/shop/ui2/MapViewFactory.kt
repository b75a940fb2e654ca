package app.shop.ui2

import android.content.Context
import org.osmdroid.util.GeoPoint as Navigator
import org.osmdroid.config.Configuration as MapConfiguration
import org.osmdroid.views.MapController
import org.osmdroid.views.MapView
import org.osmdroid.tileprovider.tilesource.TileSourceFactory as TileSources

internal class MapViewFactory(
    private val context: Context,
    private val latitude: Double,
    private val longitude: Double,
) : Function1<Context, Any> {
    /** The address picker's map (AddressListDialogContent); null for the still preview. */
    private var picker: Picker? = null

    private class Picker(
        val controller: app.map.MapController,
        val moving: androidx.compose.runtime.MutableState<*>,
        val scope: kotlinx.coroutines.CoroutineScope,
        val map: androidx.compose.runtime.MutableState<*>,
        val busy: androidx.compose.runtime.MutableState<*>,
        val point: androidx.compose.runtime.MutableState<*>,
    )

    /**
     * The address picker's map over [initial]: moved and zoomed by hand, [moving] up while it moves
     * (MapListenerFlagSetter); once it settles its centre is reverse-geocoded into [point] with [busy] up meanwhile
     * (MapCenterRefresher), as ShopFormScreens.showLocationPicker's map does; the view goes into [map] and [controller].
     */
    constructor(
        context: Context,
        initial: Pair<Double, Double>,
        controller: app.map.MapController,
        moving: androidx.compose.runtime.MutableState<*>,
        scope: kotlinx.coroutines.CoroutineScope,
        map: androidx.compose.runtime.MutableState<*>,
        busy: androidx.compose.runtime.MutableState<*>,
        point: androidx.compose.runtime.MutableState<*>,
    ) : this(context, initial.first, initial.second) {
        picker = Picker(controller, moving, scope, map, busy, point)
    }

    /**
     * Builds a static map preview: touch, clicks and zoom buttons are off and the view is fixed at
     * zoom 17.
     */
    override fun invoke(p1: Context): Any {
        // The configuration is shared, so these settings affect every map view.
        val cfg = MapConfiguration.getInstance()
        cfg.userAgentValue = "com.example.app"
        cfg.osmdroidTileCache = context.cacheDir
        val mapView = MapView(p1)
        mapView.setTileSource(TileSources.DEFAULT_TILE_SOURCE)
        mapView.setMultiTouchControls(false)
        mapView.setClickable(false)
        val zoomCtrl = mapView.zoomController
        // Hides the zoom buttons.
        zoomCtrl.setVisibility(org.osmdroid.views.CustomZoomButtonsController.Visibility.NEVER)
        val controller = mapView.getController() as MapController
        val ctrl = mapView
        ctrl.setZoomLevel(17.0)
        val controller2 = mapView.getController() as MapController
        controller2.setCenter(Navigator(latitude, longitude))
        // Takes every touch so the map cannot be panned or zoomed.
        mapView.setOnTouchListener(ConsumeTouchListener())
        picker?.let { pick ->
            mapView.setOnTouchListener(null)
            mapView.setClickable(true)
            mapView.setMultiTouchControls(true)
            mapView.addMapListener(MapListenerFlagSetter(pick.moving))
            mapView.addMapListener(
                org.osmdroid.events.DelayedMapListener(
                    MapCenterRefresher(mapView, pick.moving, pick.scope, pick.busy, context, pick.point),
                ),
            )
            @Suppress("UNCHECKED_CAST")
            (pick.map as androidx.compose.runtime.MutableState<Any?>).value = mapView
            pick.controller.mapView = mapView
        }
        return mapView
    }
}

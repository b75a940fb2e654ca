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
    /** The address picker's map (AddressListDialogContent): the first commit's picker map factory and its handle; null for the still preview. */
    private var picker: Pair<ShopEventHandler, app.map.MapController>? = null

    /**
     * The address picker's map over [initial]: the first commit's picker map (ShopEventHandler, mode 1: moved and zoomed
     * by hand, [moving] up while it moves, its settled centre reverse-geocoded into [place] with [busy] up meanwhile), the
     * view put into [map] and [controller].
     */
    constructor(
        context: Context,
        initial: Pair<Double, Double>,
        controller: app.map.MapController,
        moving: androidx.compose.runtime.MutableState<*>,
        scope: kotlinx.coroutines.CoroutineScope,
        busy: androidx.compose.runtime.MutableState<*>,
        place: androidx.compose.runtime.MutableState<*>,
        map: androidx.compose.runtime.MutableState<*>,
    ) : this(context, initial.first, initial.second) {
        @Suppress("UNCHECKED_CAST")
        picker = ShopEventHandler(
            context, initial, Navigator(initial.first, initial.second), moving as androidx.compose.runtime.MutableState<Any?>, scope,
            busy as androidx.compose.runtime.MutableState<Any?>, place as androidx.compose.runtime.MutableState<Any?>,
            map as androidx.compose.runtime.MutableState<Any?>,
        ) to controller
    }

    /**
     * Builds a static map preview: touch, clicks and zoom buttons are off and the view is fixed at
     * zoom 17.
     */
    override fun invoke(p1: Context): Any {
        picker?.let { (factory, controller) -> return (factory(p1) as MapView).also { controller.mapView = it } }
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
        return mapView
    }
}

package app.branches.ui

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.filled.Place as PlaceIcon
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.input.TextFieldValue
import app.launcher.ClickHandler
import app.map.MapPreview
import app.shop.ui2.Place
import app.shop.ui2.ReverseGeocodeCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import pro.elde.app.core.ShopViewModel

/**
 * The shop form's helpers under the name the first commit's compiled callers give them (ShopFormScreens.x): the device's
 * location, the form's map point, its map preview, the shop photo's camera, a reverse-geocoded place put into the address
 * fields, and the network rules.
 */
object ShopFormScreens {
    /** The freshest last known fix of the enabled providers, as (latitude, longitude); null without a context, permission or fix. */
    suspend fun currentLocation(context: Context?): Pair<Double, Double>? {
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        val fixes = ArrayList<Location>()
        for (provider in manager.getProviders(true)) {
            try {
                manager.getLastKnownLocation(provider)?.let { fixes.add(it) }
            } catch (e: SecurityException) {
                // No location permission: this provider gives nothing.
            }
        }
        val best = fixes.maxByOrNull { it.time } ?: return null
        return best.latitude to best.longitude
    }

    /** currentLocation for the compiled callers that hand over their own continuation frame. */
    @JvmStatic
    fun getCurrentLocation(context: Context?, continuation: Continuation<Any?>): Any? =
        suspend { currentLocation(context) }.startCoroutineUninterceptedOrReturn(continuation)

    /** Puts the form's map point at (latitude, longitude); the map and the location card follow the state. */
    @JvmStatic
    fun moveMapTo(location: MutableState<*>, latitude: Double, longitude: Double) {
        @Suppress("UNCHECKED_CAST")
        (location as MutableState<Any?>).value = latitude to longitude
    }

    @JvmStatic @Composable
    fun showMapPreview(latitude: Double, longitude: Double, modifier: Modifier) = MapPreview(latitude, longitude, modifier)

    /** The shop photo's camera: the verification's capture (a fresh cache file, its uri kept in photo before the launch). */
    @JvmStatic
    fun openCamera(context: Context, launcher: ClickHandler, photo: MutableState<Uri?>) = launchCameraCapture(context, launcher, photo)

    /**
     * A reverse-geocoded place into the form: the map point, the street line (when there is one), the province and district
     * (kept as they were where the geocoder found none); without a province the user is asked to pick it.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun applyGeocodedAddress(
        viewModel: ShopViewModel,
        location: MutableState<Any?>,
        address: MutableState<Any?>,
        city: MutableState<Any?>,
        district: MutableState<Any?>,
        neighborhood: MutableState<Any?>,
        error: MutableState<Any?>,
        place: Place,
    ) {
        location.value = place.lat to place.lng
        place.street?.let { address.value = TextFieldValue(it) }
        place.city?.let { city.value = it }
        place.district?.let { district.value = it }
        error.value = if (place.city == null) "Konumun ili bulunamadı. İl ve ilçeyi listeden seçin." else null
    }

    /**
     * The map picker settled on ([latitude], [longitude]) (MapCenterRefresher): the point reverse-geocoded on the IO
     * dispatcher (ReverseGeocodeCoroutine) into [place], the picked place MapCenterAction reports while the map stays on it;
     * [busy] is up while the lookup runs.
     */
    @JvmStatic
    fun updateLocation(scope: CoroutineScope, busy: MutableState<Any?>, context: Context, place: MutableState<Any?>, latitude: Double, longitude: Double) {
        scope.launch {
            busy.value = true
            @Suppress("UNCHECKED_CAST")
            place.value = withContext(Dispatchers.IO, ReverseGeocodeCoroutine(latitude, longitude, context, null) as suspend CoroutineScope.() -> Any?)
            busy.value = false
        }
    }

    /**
     * The stored-coordinate fallback of LocateShopLambda (no geocode for the shop's address): the map camera is moved to
     * ([latitude], [longitude]) at the street-level zoom the geocoded path uses.
     */
    @JvmStatic @JvmName("updateCameraLocation")
    fun updateLocation(scope: CoroutineScope, camera: MutableState<I8.d_2>, context: Context, zoom: MutableState<Double>, latitude: Double, longitude: Double) {
        camera.value = I8.d_2(latitude, longitude)
        zoom.value = 12.0
    }

    /**
     * The map point picker (ActionHandler's kind 1): a full-screen map over [initial] (a latitude and longitude; Turkey
     * when there is none), moved and zoomed by hand. The centre, reverse-geocoded once the map settles (MapCenterRefresher),
     * is picked with "Bu konumu seç" (MapCenterAction: the geocoded place while the map still sits on it, else the bare
     * point, to [onSelect]); the close button calls [onBack].
     */
    @JvmStatic @Composable
    fun showLocationPicker(initial: Pair<*, *>?, title: String, onSelect: (Any?) -> Unit, onBack: () -> Unit) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        val map = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
        val moving = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(false) }
        val busy = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(false) }
        val place = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
        app.ui.AppDialog(
            title = title,
            onClose = onBack,
            scroll = false,
            bottomBar = {
                androidx.compose.material3.Button(
                    onClick = { app.shop.ui2.MapCenterAction(onSelect, map, place, 0).invoke() },
                    enabled = busy.value != true,
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                ) { androidx.compose.material3.Text("Bu konumu seç") }
            },
        ) {
            androidx.compose.foundation.layout.Box(Modifier.fillMaxSize()) {
                androidx.compose.ui.viewinterop.AndroidView(
                    factory = { ctx ->
                        // The first commit's map factory (ShopEventHandler, mode 1): zoomed in on the initial point, else the country.
                        val lat = (initial?.first as? Number)?.toDouble()
                        val lng = (initial?.second as? Number)?.toDouble()
                        val target = if (lat != null && lng != null) lat to lng else null
                        app.shop.ui2.ShopEventHandler(
                            context, target, org.osmdroid.util.GeoPoint(lat ?: 39.0, lng ?: 35.0), moving, scope, busy, place, map,
                        ).invoke(ctx) as org.osmdroid.views.MapView
                    },
                    modifier = Modifier.fillMaxSize(),
                )
                androidx.compose.material3.Icon(
                    androidx.compose.material.icons.Icons.Filled.PlaceIcon,
                    contentDescription = null,
                    tint = androidx.compose.material3.MaterialTheme.colorScheme.primary,
                    modifier = Modifier.align(androidx.compose.ui.Alignment.Center).size(40.dp),
                )
            }
        }
    }

    /**
     * The map picker's centre pin, drawn over the map's centre (AddressListDialogContent): the point the map settles on;
     * it lifts while the map moves ([moving]).
     */
    @JvmStatic @Composable
    fun showBanner(moving: Boolean, modifier: Modifier) {
        androidx.compose.material3.Icon(
            androidx.compose.material.icons.Icons.Filled.PlaceIcon,
            contentDescription = null,
            tint = androidx.compose.material3.MaterialTheme.colorScheme.primary,
            modifier = modifier.padding(bottom = if (moving) 56.dp else 40.dp).size(40.dp),
        )
    }

    @JvmStatic @Composable
    fun showRules(onClose: () -> Unit) = app.branches.ui.showRules(onClose)

    /** The shop's network form (JoinNetworkDialog: the application, or its edit when [alreadyRequested]), as DealPanelLambda replays it. */
    @JvmStatic @Composable
    fun showShopForm(viewModel: ShopViewModel, alreadyRequested: Boolean, onClose: () -> Unit) =
        JoinNetworkDialog(viewModel, alreadyRequested, onClose)
}

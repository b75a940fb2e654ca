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
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.shop.ui2.ActionHandler
import app.shop.ui2.AddressListDialogContent
import app.shop.ui2.CameraPermissionCallback
import app.shop.ui2.LocationLookupCoroutine
import app.shop.ui2.NetworkSectionComposable
import app.shop.ui2.PermissionResultCallback
import app.shop.ui2.PickImageCallback
import app.shop.ui2.ShopRegistrationSheet
import app.shop.ui2.TaxDraft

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

    /** Puts the form's map point at (latitude, longitude) (the map and the location card follow the state), or moves the picker's map there. */
    @JvmStatic
    fun moveMapTo(location: MutableState<*>, latitude: Double, longitude: Double) {
        // The address picker hands over its map: the map itself moves there, close in (MapCameraFunction).
        val view = location.value
        if (view is org.osmdroid.views.MapView) {
            view.controller.setZoom(17.5)
            app.shop.ui2.MapCameraFunction(latitude, longitude, 0).invoke(view)
            return
        }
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
        error.value = if (place.city == null && (city.value as? String).isNullOrEmpty()) "Konumun ili bulunamadı. İl ve ilçeyi listeden seçin." else null
    }

    /**
     * The map picker settled on ([latitude], [longitude]) (MapCenterRefresher), or opened on its point (LocateShopLambda's
     * fallback): the point reverse-geocoded on the IO dispatcher (ReverseGeocodeCoroutine) into [place], the picked place
     * MapCenterAction reports while the map stays on it; [busy] is up while the lookup runs.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun updateLocation(scope: CoroutineScope, busy: MutableState<*>, context: Context, place: MutableState<*>, latitude: Double, longitude: Double) {
        scope.launch {
            (busy as MutableState<Any?>).value = true
            (place as MutableState<Any?>).value = withContext(Dispatchers.IO, ReverseGeocodeCoroutine(latitude, longitude, context, null) as suspend CoroutineScope.() -> Any?)
            busy.value = false
        }
    }

    /**
     * The map point picker (ActionHandler's kind 1): the first commit's AddressListDialogContent over [initial] (a
     * latitude and longitude; the whole country when there is none): the map moved and zoomed by hand, its centre pin, and
     * the address search over it (up to five of the geocoder's places; one picked moves the map there). As it opens, the
     * first commit's LocateShopLambda takes the map to [address] (the shop's district and province, when it has no point
     * yet) or else reverse-geocodes the point it opened on. The centre, reverse-geocoded once the map settles, is picked
     * with "Bu konumu seç" (MapCenterAction: the geocoded place while the map still sits on it, else the bare point, to
     * [onSelect]); the close button calls [onBack].
     */
    @JvmStatic @Composable
    @Suppress("UNCHECKED_CAST")
    fun showLocationPicker(initial: Pair<*, *>?, address: String?, onSelect: (Any?) -> Unit, onBack: () -> Unit) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val focusManager = androidx.compose.ui.platform.LocalFocusManager.current
        val scope = rememberCoroutineScope()
        val controller = remember { app.map.MapController() }
        val moving = remember { mutableStateOf(false) }
        val busy = remember { mutableStateOf<Any?>(false) }
        val place = remember { mutableStateOf<Any?>(null) }
        val map = remember { mutableStateOf<Any?>(null) }
        val query = remember { mutableStateOf("") }
        val searching = remember { mutableStateOf(false) }
        val results = remember { mutableStateOf<List<android.location.Address>>(emptyList()) }
        val lat = (initial?.first as? Number)?.toDouble()
        val lng = (initial?.second as? Number)?.toDouble()
        // Without a point the map opens on the whole country.
        if (lat == null || lng == null) {
            androidx.compose.runtime.LaunchedEffect(map.value) { (map.value as? org.osmdroid.views.MapView)?.controller?.setZoom(6.0) }
        }
        androidx.compose.runtime.LaunchedEffect(map.value) {
            if (map.value is org.osmdroid.views.MapView) app.shop.ui2.LocateShopLambda(
                address, I8.d_2(lat ?: 39.0, lng ?: 35.0), context, map as MutableState<org.osmdroid.views.MapView?>, scope,
                busy as MutableState<I8.d_2>, place as MutableState<Double>,
            ).invoke(this)
        }
        app.ui.AppDialog(
            title = "İşletme konumu",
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
                AddressListDialogContent(
                    context, if (lat != null && lng != null) lat to lng else 39.0 to 35.0, controller, scope, moving, busy, place, map,
                    query, searching, results, focusManager,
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

    /**
     * The shop's network form (the application, or its edit when [alreadyRequested]), as DealPanelLambda replays it: the
     * first commit's ShopRegistrationSheet over the form's states, its save button (NetworkSectionComposable: "Gönder" /
     * "Kaydet", enabled once nothing is missing) in the top bar, saveApplication behind it; the map picker over the form.
     */
    @JvmStatic @Composable
    @Suppress("UNCHECKED_CAST")
    fun showShopForm(viewModel: ShopViewModel, alreadyRequested: Boolean, onClose: () -> Unit) {
        val shop = viewModel.stateFlow.collectAsState().value.shop ?: return
        val context = androidx.compose.ui.platform.LocalContext.current
        val scope = rememberCoroutineScope()
        val busy = remember { mutableStateOf(false) }
        val city = remember { mutableStateOf(shop.networkCity.orEmpty()) }
        val district = remember { mutableStateOf(shop.networkDistrict.orEmpty()) }
        val neighborhood = remember { mutableStateOf(TextFieldValue()) }
        val whatsApp = remember { mutableStateOf(TextFieldValue(shop.networkPhone ?: shop.phone.orEmpty())) }
        val address = remember { mutableStateOf(TextFieldValue(shop.networkAddress ?: shop.address.orEmpty())) }
        val shareAll = remember { mutableStateOf(true) }
        val location = remember { mutableStateOf(shop.networkLat?.let { lat -> shop.networkLng?.let { lat to it } }) }
        val draft = remember { mutableStateOf(TaxDraft()) }
        val error = remember { mutableStateOf<String?>(null) }
        val rulesOpen = remember { mutableStateOf(false) }
        val mapPicker = remember { mutableStateOf(false) }
        val locating = remember { mutableStateOf(false) }
        val locationError = remember { mutableStateOf<String?>(null) }
        val photoUploading = remember { mutableStateOf(false) }
        val photoError = remember { mutableStateOf<String?>(null) }
        val pendingPhoto = remember { mutableStateOf<Uri?>(null) }
        // The photo card's sources: the gallery and the camera upload the picture at once; the camera asks first.
        val gallery = rememberLauncherForActivityResult(f.a_2<Uri?>(1)) {
            PickImageCallback(scope, context, shop, viewModel, photoUploading, photoError, 0).invoke(it)
        }
        val camera = rememberLauncherForActivityResult(f.a_2<Boolean>(6)) {
            PermissionResultCallback(pendingPhoto, scope, context, shop, viewModel, photoUploading, photoError, 0).invoke(it)
        }
        val cameraPermission = rememberLauncherForActivityResult(f.a_2<Boolean>(3)) {
            CameraPermissionCallback(context, camera, pendingPhoto, photoError, 0).invoke(it)
        }
        // "Konumumu kullan": the phone's fix, reverse-geocoded into the address fields (LocationLookupCoroutine).
        val locationPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            I7.A_2.v(scope, null, LocationLookupCoroutine(
                context, locating, viewModel, location as MutableState<Any?>, address as MutableState<Any?>, city as MutableState<Any?>,
                district as MutableState<Any?>, neighborhood as MutableState<Any?>, locationError as MutableState<Any?>, null,
            ), 3)
        }
        val approved = shop.networkStatus == "approved"
        val cityChanged = alreadyRequested && approved && city.value != shop.networkCity.orEmpty()
        // The seller verification goes with the application while the shop has none under way.
        val withTax = shop.taxStatus != "verified" && shop.taxStatus != "pending"
        val missing = buildList {
            if (shop.photoUrl == null) add("İşletme fotoğrafı ekleyin")
            if (city.value.isBlank()) add("İlinizi seçin")
            if (location.value == null && !approved) add("Konumu haritada işaretleyin")
            if (whatsApp.value.text.count { it.isDigit() } < 10) add("WhatsApp numarasını yazın")
            if (shop.networkRulesAt == null && !draft.value.rulesAccepted) add("Ağ kurallarını onaylayın")
        }
        val phoneText = TextOf(whatsApp)
        val addressText = TextOf(address)
        app.ui.AppDialog(
            title = if (alreadyRequested) "Ağ profili" else "Ağa katıl",
            onClose = onClose,
            scroll = false,
            actions = {
                NetworkSectionComposable(
                    missing, scope, shop, alreadyRequested, withTax, viewModel, onClose, busy, city, district, phoneText, shareAll,
                    location, addressText, draft, error,
                ).invoke(B0.s_2.wrap(currentComposer), 0)
            },
        ) {
            ShopRegistrationSheet(
                shop, cityChanged, withTax, shop.networkRulesAt == null, alreadyRequested, missing,
                photoUploading as MutableState<String?>, photoError as MutableState<Boolean>, gallery, context, camera,
                cameraPermission as ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
                pendingPhoto as MutableState<String?>, scope, viewModel, locationPermission, location, address, city, district,
                neighborhood, locating, locationError, mapPicker, whatsApp, draft, rulesOpen, shareAll, busy, error,
            )(this)
        }
        if (rulesOpen.value) showRules { rulesOpen.value = false }
        if (mapPicker.value) {
            // The map picker (ActionHandler's kind 1 replays it): the picked place fills the map point and, when the
            // geocoder knows it, the address fields.
            val onSelect = n6.k_2<Any?, Unit> { picked ->
                mapPicker.value = false
                applyGeocodedAddress(
                    viewModel, location as MutableState<Any?>, address as MutableState<Any?>, city as MutableState<Any?>,
                    district as MutableState<Any?>, neighborhood as MutableState<Any?>, locationError as MutableState<Any?>, picked as Place,
                )
            }
            // With no point yet, the picker opens on the shop's district and province (LocateShopLambda's geocode).
            val near = if (location.value != null) null else listOf(district.value, city.value).filter { it.isNotBlank() }.joinToString(", ").ifEmpty { null }
            ActionHandler(location.value, near, onSelect, n6.a_2 { mapPicker.value = false }, 0, 1)
                .invoke(B0.s_2.wrap(currentComposer), 0)
        }
    }
}

/** A text field's state seen as its text, for saveApplication's string drafts (a write puts a fresh value in). */
private class TextOf(private val source: MutableState<TextFieldValue>) : MutableState<String> {
    override var value: String
        get() = source.value.text
        set(text) { source.value = TextFieldValue(text) }
    override fun component1() = value
    override fun component2(): (String) -> Unit = { value = it }
}

/*
 * Serves as one (Any?) -> Any? callback for four UI events, chosen by mode: applying a chosen
 * place, building the map view, importing from a picked Uri, and switching between the device and
 * accessory forms. Each constructor fixes mode and stores its arguments in shared slots. invoke
 * casts those slots back and reads arg as the input for that event. The return value differs by
 * mode: Unit for the place and Uri handlers, the created MapView for the map factory, and a
 * Boolean telling whether the form switch happened.
 */
package app.shop.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusManager
import app.branches.ui.ShopFormScreens.applyGeocodedAddress as applySelection
import app.shop.ui4.ProductKind as FormKind
import app.shop.ui2.MapCenterRefresher as MapScrollLoader
import app.shop.ui2.MapListenerFlagSetter as MapStateListener
import app.shop.ui2.Place as Selection
import app.shop.ui2.TaxDraft as ImportTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.osmdroid.config.Configuration
import org.osmdroid.events.DelayedMapListener
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import pro.elde.app.core.ShopViewModel

// Shared callback; the constructor used decides which handler runs
internal class ShopEventHandler : (Any?) -> Any? {
    /**
     * Set by the constructor: 3 for the form switcher, 2 for the Uri import, 1 for the map and 0
     * for the place selection. invoke sends 3 to its else branch.
     */
    private val mode: Int
    /**
     * Slot contents depend on mode. For example, firstValue is the form kind, the import Context,
     * the map holder state or a place state, so each constructor must stay in step with the casts
     * in invoke.
     */
    private val firstValue: Any?
    private val secondValue: Any?
    private val thirdValue: Any?
    private val fourthValue: Any?
    private val firstState: MutableState<Any?>
    private val fifthValue: Any?
    private val secondState: MutableState<Any?>
    private val thirdState: MutableState<Any?>

    constructor(
        openForms: MutableState<Any?>,
        activeForm: MutableState<Any?>,
        lastSaved: MutableState<Any?>,
        saved: SnapshotStateMap<FormKind, Boolean>,
        drafts: SnapshotStateMap<FormKind, *>,
        focusManager: FocusManager,
        kind: FormKind,
        viewModel: ShopViewModel
    ) {
        mode = 3
        firstValue = kind
        secondValue = saved
        thirdValue = drafts
        fourthValue = viewModel
        firstState = openForms
        fifthValue = focusManager
        secondState = activeForm
        thirdState = lastSaved
    }

    constructor(
        scope: CoroutineScope,
        context: Context,
        onResult: Function1<*, *>,
        target: ImportTarget,
        label: String,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        thirdState: MutableState<Any?>
    ) {
        mode = 2
        fourthValue = scope
        firstValue = context
        secondValue = onResult
        thirdValue = target
        fifthValue = label
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
    }

    constructor(
        context: Context,
        target: Pair<*, *>?,
        center: GeoPoint,
        firstState: MutableState<Any?>,
        scope: CoroutineScope,
        secondState: MutableState<Any?>,
        thirdState: MutableState<Any?>,
        mapState: MutableState<Any?>
    ) {
        mode = 1
        fourthValue = context
        secondValue = target
        thirdValue = center
        this.firstState = firstState
        fifthValue = scope
        this.secondState = secondState
        this.thirdState = thirdState
        firstValue = mapState
    }

    constructor(
        viewModel: ShopViewModel,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        thirdState: MutableState<Any?>,
        fourthState: MutableState<Any?>,
        fifthState: MutableState<Any?>,
        sixthState: MutableState<Any?>,
        closeState: MutableState<Any?>
    ) {
        mode = 0
        fourthValue = viewModel
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        firstValue = fourthState
        secondValue = fifthState
        thirdValue = sixthState
        fifthValue = closeState
    }

    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                val viewModel = fourthValue as ShopViewModel
                val selection = arg as Selection
                // applySelection runs first, and closeState is set to false only afterwards.
                applySelection(
                    viewModel,
                    firstState,
                    secondState,
                    thirdState,
                    firstValue as MutableState<Any?>,
                    secondValue as MutableState<Any?>,
                    thirdValue as MutableState<Any?>,
                    selection
                )
                (fifthValue as MutableState<Any?>).value = false
                return Unit
            }
            1 -> {
                // Two contexts are used. The one from the constructor supplies the tile cache
                // directory and goes to the scroll loader, while arg supplies the Context the
                // MapView is built with.
                val context = fourthValue as Context
                val target = secondValue as Pair<*, *>?
                val center = thirdValue as GeoPoint
                val scope = fifthValue as CoroutineScope
                val mapState = firstValue as MutableState<Any?>
                val mapContext = arg as Context
                // Configuration is a process-wide osmdroid singleton, so these settings apply to
                // every map and must be set before the MapView is created.
                Configuration.getInstance().userAgentValue = "pro.elde.app"
                Configuration.getInstance().osmdroidTileCache = context.cacheDir
                val mapView = MapView(mapContext)
                mapView.setTileSource(TileSourceFactory.MAPNIK)
                mapView.setMultiTouchControls(true)
                mapView.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
                // Zoom in closer when a target is known
                val zoom = if (target != null) 17.5 else 11.0
                mapView.controller.setZoom(zoom)
                mapView.controller.setCenter(center)
                mapView.addMapListener(MapStateListener(firstState))
                // DelayedMapListener passes scroll and zoom events to the wrapped listener only
                // after a pause, so the scroll loader is not called on every small movement.
                mapView.addMapListener(
                    DelayedMapListener(MapScrollLoader(mapView, firstState, scope, secondState, context, thirdState))
                )
                // The view is both saved in mapState and returned, so code holding mapState can
                // reach it after creation.
                mapState.value = mapView
                return mapView
            }
            2 -> {
                val scope = fourthValue as CoroutineScope
                val context = firstValue as Context
                val onResult = secondValue as Function1<*, *>
                val target = thirdValue as ImportTarget
                val label = fifthValue as String
                // A null Uri launches nothing and still returns Unit.
                val uri = arg as Uri?
                if (uri != null) {
                    scope.launch(
                        block = UriImportJob(context, uri, onResult, target, label, firstState, secondState, thirdState)
                    )
                }
                return Unit
            }
            else -> {
                val kind = firstValue as FormKind
                val saved = secondValue as SnapshotStateMap<FormKind, Boolean>
                val drafts = thirdValue as SnapshotStateMap<FormKind, *>
                val viewModel = fourthValue as ShopViewModel
                val focusManager = fifthValue as FocusManager
                val details = arg as List<*>
                // Any kind other than DEVICE maps to DEVICE.
                val other = if (kind == FormKind.DEVICE) FormKind.ACCESSORY else FormKind.DEVICE
                // Switch to the other form only if it is open and already holds saved data
                if ((firstState.value as Set<*>).contains(other) && saved[other] == true) {
                    // For example, with open forms {DEVICE, ACCESSORY}, kind DEVICE and
                    // saved[ACCESSORY] true, the open set becomes {ACCESSORY}. The DEVICE saved
                    // flag and draft are dropped, focus is cleared and ACCESSORY becomes active.
                    firstState.value = (firstState.value as Set<*>) - kind
                    saved.remove(kind)
                    drafts.remove(kind)
                    focusManager.clearFocus()
                    firstState.value = (firstState.value as Set<*>) + other
                    secondState.value = other
                    val note = if (other == FormKind.DEVICE) "Telefon formunda bilgi var" else "Aksesuar formunda bilgi var"
                    val savedMessage = if (kind == FormKind.DEVICE) "Telefon kaydedildi" else "Aksesuar kaydedildi"
                    // The message joins the saved text, the string form of each detail and the
                    // note with a middle dot, in that order.
                    viewModel.showMessage((listOf(savedMessage) + details + note).joinToString(" \u00b7 "))
                    // thirdState records the kind that was just closed.
                    thirdState.value = kind
                    return true
                }
                // Returning false leaves the open set, both maps, focus and all states untouched.
                return false
            }
        }
    }
}

/*
 * Holds three one-argument callbacks behind a kind switch. Kind 0 submits a phone number, kind 1
 * fills a lazy list with sections about a network item and its device, and any other kind syncs
 * labels to a shop. Each constructor fills the four MutableState fields and five untyped slots
 * differently, and invoke casts the slots back by kind, so each constructor only works with the
 * kind it sets. Kind 1 adds list entries in a fixed order, and the middle part depends on the
 * device, the detail flag and the early-result flag.
 */
package app.auth

import B0.o0_2
import J0.e_2
import S0.q_2
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.count.ui.CountListContent
import app.compose.state.EmptyMarker
import app.shop.ui2.NetworkShop as NetworkViewModel
import app.shop.ui.ListingDescriptionItem as FormContent
import app.shop.ui.ScreenContent
import app.shop.ui.ListingActionsItem as LabelAlertContent
import app.ui.LabelComposables
import app.ui.actions.ComposeSectionLambda
import compose.lazy.g_2
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.features.network.NetworkDevice
import pro.elde.app.features.network.NetworkItem
import pro.elde.app.features.belrotix.LabelStore

// Keyboard action, network item list content and label sync callbacks; [kind] picks the body.
class PairingDeviceLambda : Function1<Any?, Any?> {
    val kind: Int
    /**
     * These untyped slots are reused across kinds. For example, arg0Ref is a coroutine scope for
     * kinds 0 and 2 but the NetworkItem for kind 1.
     */
    val arg0Ref: Any?
    val arg1Ref: Any?
    val arg2Ref: Any?
    val arg3Ref: Any?
    val arg4Ref: Any?
    val state0: MutableState<*>
    /**
     * Passed as the enabled flag to submitPhoneIfValid and syncLabelsToShop, and as the purchased
     * flag to ComposeSectionLambda.
     */
    val isFlagSet: Boolean
    val state1: MutableState<*>
    val state2: MutableState<*>
    val state3: MutableState<*>

    /**
     * Sets kind 2, the label-sync branch. shopId must be a String and viewModel a q_2, because
     * invoke casts arg3Ref and arg4Ref back to those types.
     */
    constructor(
        imeVisible: MutableState<*>,
        snackbarHost: MutableState<*>,
        inlineError: MutableState<*>,
        inlineInfo: MutableState<*>,
        stateToken: State<*>,
        scope: CoroutineScope,
        viewModel: q_2,
        shopId: String,
        stateHolder: LabelStore,
        enabled: Boolean,
    ) {
        kind = 2
        isFlagSet = enabled
        arg0Ref = scope
        arg1Ref = stateToken
        arg2Ref = stateHolder
        arg3Ref = shopId
        state0 = imeVisible
        state1 = snackbarHost
        state2 = inlineError
        arg4Ref = viewModel
        state3 = inlineInfo
    }

    /**
     * Sets kind 1. state0 must hold a NetworkDevice or null, and state2 and state3 must hold
     * Booleans, because the list-building branch casts them without checks.
     */
    constructor(
        device: MutableState<*>,
        showPhotos: MutableState<*>,
        showDetail: MutableState<*>,
        earlyResult: MutableState<*>,
        viewModel: NetworkViewModel,
        dateFormatter: DateTimeFormatter,
        timeFormatter: DateTimeFormatter,
        onAction: () -> Unit,
        item: NetworkItem,
        purchased: Boolean,
    ) {
        kind = 1
        state0 = device
        state1 = showPhotos
        arg0Ref = item
        state2 = showDetail
        isFlagSet = purchased
        arg1Ref = dateFormatter
        arg2Ref = timeFormatter
        state3 = earlyResult
        arg3Ref = onAction
        arg4Ref = viewModel
    }

    /**
     * Sets kind 0. state2 receives the context state, and invoke passes state3 and arg1Ref (given
     * here as submitting and submitting2) as separate arguments to submitPhoneIfValid.
     */
    constructor(
        scope: CoroutineScope,
        imeVisible: MutableState<*>,
        snackbarHost: MutableState<*>,
        view: View,
        context: MutableState<*>,
        enabled: Boolean,
        b1: o0_2,
        b2: o0_2,
        submitting: MutableState<*>,
        submitting2: MutableState<*>,
    ) {
        kind = 0
        arg0Ref = scope
        state0 = imeVisible
        state1 = snackbarHost
        arg2Ref = view
        state2 = context
        isFlagSet = enabled
        arg3Ref = b1
        arg4Ref = b2
        state3 = submitting
        arg1Ref = submitting2
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                AuthScreens.submitPhoneIfValid(
                    arg0Ref as CoroutineScope,
                    state0, state1, state2,
                    arg3Ref as o0_2,
                    arg4Ref as o0_2,
                    arg2Ref as View,
                    state3, isFlagSet, arg1Ref as MutableState<*>,
                )
            }
            1 -> {
                val item = arg0Ref as NetworkItem
                val dateFormatter = arg1Ref as DateTimeFormatter
                val timeFormatter = arg2Ref as DateTimeFormatter
                val onAction = arg3Ref as () -> Unit
                val viewModel = arg4Ref as NetworkViewModel
                val scope = p1 as androidx.compose.foundation.lazy.LazyListScope
                val device = state0.value as NetworkDevice?
                val photos = device?.photoPaths ?: emptyList()

                // The photo section is added only when the device has at least one photo path. A
                // null device gives an empty list and no section.
                if (photos.isNotEmpty()) {
                    val photoContent = CountListContent(photos, state1, 1)
                    g_2.n(scope, null, e_2(1849112562, photoContent, true), 3)
                }

                // The prompt section is always added and receives the photo list, the item and
                // state0.
                val promptContent = ScreenContent(photos, item, false, state0, 10)
                g_2.n(scope, null, e_2(1136189847, promptContent, true), 3)

                // While state2 is true, only a pending marker appears in place of the device
                // details, description and empty markers.
                if (state2.value as Boolean) {
                    g_2.n(scope, null, EmptyMarker.pendingItem, 3)
                } else {
                    // Details need a non-null device. With no device, the empty marker appears
                    // unless state3 is true.
                    val deviceNow = state0.value as NetworkDevice?
                    if (deviceNow != null) {
                        g_2.n(scope, null, EmptyMarker.detailsHeader, 3)
                        val actionContent = ComposeSectionLambda(deviceNow, isFlagSet, dateFormatter, timeFormatter, 3)
                        g_2.n(scope, null, e_2(-596003900, actionContent, true), 3)
                        // A blank or null description counts as missing. For example, "  "
                        // produces no description section and falls through to the empty-marker
                        // check.
                        val desc = deviceNow.description?.takeIf { it.isNotBlank() }
                        if (desc != null) {
                            g_2.n(scope, null, EmptyMarker.descriptionHeader, 3)
                            val descContent = FormContent(desc, 11)
                            g_2.n(scope, null, e_2(-1071407822, descContent, true), 3)
                        } else if (!(state3.value as Boolean)) {
                            g_2.n(scope, null, EmptyMarker.emptyItem, 3)
                        }
                    } else if (!(state3.value as Boolean)) {
                        g_2.n(scope, null, EmptyMarker.emptyItem, 3)
                    }
                }

                // The actions header and actions section are added last on every call, whatever
                // the detail and device states are.
                g_2.n(scope, null, EmptyMarker.actionsHeader, 3)
                val actionsContent = LabelAlertContent(12, onAction, viewModel)
                g_2.n(scope, null, e_2(1927226575, actionsContent, true), 3)
            }
            else -> {
                // The states and arguments are passed in syncLabelsToShop's parameter order, which
                // differs from the order the constructor received them in.
                LabelComposables.syncLabelsToShop(
                    state0, state1, state2, state3,
                    arg1Ref as State<*>,
                    arg0Ref as CoroutineScope,
                    arg4Ref as q_2,
                    arg3Ref as String,
                    arg2Ref as LabelStore,
                    isFlagSet,
                )
            }
        }
        return Unit
    }
}

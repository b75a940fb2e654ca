/*
 * Holds the arguments for one full-screen dialog in untyped slots and draws that dialog from
 * Content. Each constructor fixes mode and files its parameters into the shared slots in its own
 * order. Content reads mode to pick a branch and casts each slot back to the type that branch
 * needs. What a slot means therefore depends on mode: firstValue is a map in mode 1 but a Shop in
 * modes 0 and 2, and firstState is the visibility flag in modes 0 and 1 but a report period in
 * mode 2. Build an instance with one constructor, then call Content from within composition.
 */
package app.shop.ui2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.reports.ui.ReportPeriod
import app.shop.reporting.ReportDismissAction
import app.shop.schedule.ScheduleDismissAction
import app.shop.sheets.ScheduleContent
import app.shop.sheets.ShopPickerContent
import app.ui.dialogs.FullScreenDialog
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.reports.ReportContent
import pro.elde.app.features.reports.ShopReport
import java.time.ZoneId
import java.time.format.DateTimeFormatter

// Renders one of three nested dialogs; the constructor used decides which one
internal class DialogContentRenderer {
    /**
     * Fixed at construction: 1 for the first constructor, 2 for the second and 0 for the third.
     * Content sends 2 to its else branch.
     */
    private val mode: Int
    private val scope: CoroutineScope
    private val firstState: MutableState<Any?>
    private val secondState: MutableState<Any?>
    private val thirdState: MutableState<Any?>
    private val fourthState: MutableState<Any?>
    /**
     * Slots hold different types per mode, so any change to a constructor must be matched by the
     * casts in Content, or that branch fails with a ClassCastException.
     */
    private val firstValue: Any?
    private val secondValue: Any?
    private val viewModel: ShopViewModel
    private val thirdValue: Any?
    private val fourthValue: Any?
    private val fifthValue: Any?

    constructor(
        scope: CoroutineScope,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        thirdState: MutableState<Any?>,
        fourthState: MutableState<Any?>,
        map: LinkedHashMap<*, *>,
        onChange: () -> Unit,
        viewModel: ShopViewModel,
        zoneId: ZoneId,
        formatter: DateTimeFormatter,
        fifthState: MutableState<Any?>
    ) {
        mode = 1
        this.scope = scope
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
        firstValue = map
        secondValue = onChange
        this.viewModel = viewModel
        thirdValue = zoneId
        fourthValue = formatter
        // Stored as a plain value and cast only to State<*> in Content, so that branch only reads
        // from it.
        fifthValue = fifthState
    }

    constructor(
        scope: CoroutineScope,
        shop: Shop,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        thirdState: MutableState<Any?>,
        selectedIndex: MutableIntState,
        fourthState: MutableState<Any?>,
        fifthState: MutableState<Any?>,
        viewModel: ShopViewModel,
        list: List<*>,
        sixthState: MutableState<Any?>
    ) {
        mode = 2
        this.scope = scope
        firstValue = shop
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        thirdValue = selectedIndex
        this.fourthState = fourthState
        // The fifthState parameter lands in secondValue, not in a state field. Content later
        // passes it both to the dismiss action and to ReportContent as a String? state.
        secondValue = fifthState
        this.viewModel = viewModel
        fourthValue = list
        fifthValue = sixthState
    }

    constructor(
        scope: CoroutineScope,
        shop: Shop,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        list: ArrayList<*>,
        viewModel: ShopViewModel,
        list1: ArrayList<*>,
        list2: ArrayList<*>,
        thirdState: MutableState<Any?>,
        fourthState: MutableState<Any?>,
        fifthState: MutableState<Any?>
    ) {
        mode = 0
        this.scope = scope
        firstValue = shop
        this.firstState = firstState
        this.secondState = secondState
        // The three lists go to thirdValue, fourthValue and fifthValue in parameter order, which
        // is the order ShopPickerContent receives them.
        thirdValue = list
        this.viewModel = viewModel
        fourthValue = list1
        fifthValue = list2
        this.thirdState = thirdState
        this.fourthState = fourthState
        secondValue = fifthState
    }

    @Composable
    fun Content() {
        when (mode) {
            0 -> {
                val shop = firstValue as Shop
                // firstState must hold a Boolean here; a null value would make the cast throw.
                val visible = firstState.value as Boolean
                // The dismiss action is rebuilt only when scope or shop changes; otherwise the
                // instance from the first composition is reused.
                val onDismiss = remember(scope, shop) {
                    ShopPickerDismissAction(scope, firstState, shop, secondState, 0)
                }
                FullScreenDialog(visible, onDismiss, Modifier.fillMaxSize()) {
                    ShopPickerContent(
                        secondState,
                        thirdState,
                        fourthState,
                        secondValue as MutableState<Any?>,
                        scope,
                        thirdValue as ArrayList<*>,
                        fourthValue as ArrayList<*>,
                        fifthValue as ArrayList<*>,
                        viewModel,
                        shop
                    )
                }
            }
            1 -> {
                val visible = firstState.value as Boolean
                val onDismiss = remember(scope) {
                    ScheduleDismissAction(scope, firstState, secondState, thirdState, fourthState, 2)
                }
                FullScreenDialog(visible, onDismiss) {
                    // The states are passed in reverse of their field order: fourth, third, then
                    // second.
                    ScheduleContent(
                        fourthState,
                        thirdState,
                        secondState,
                        fifthValue as State<*>,
                        thirdValue as ZoneId,
                        fourthValue as DateTimeFormatter,
                        firstValue as LinkedHashMap<*, *>,
                        secondValue as () -> Unit,
                        viewModel
                    )
                }
            }
            else -> {
                // Only shown once a report has been loaded
                val visible = (secondState.value as Boolean) && (thirdState.value as ShopReport?) != null
                // For example, with secondState true but no report loaded yet in thirdState, the
                // dialog stays hidden until thirdState holds a ShopReport.
                val shop = firstValue as Shop
                // Also keyed on firstState, which in this mode holds the report period state
                // object rather than a visibility flag.
                val onDismiss = remember(scope, shop, firstState) {
                    ReportDismissAction(
                        scope,
                        thirdValue as MutableIntState,
                        shop,
                        firstState,
                        fourthState,
                        thirdState,
                        secondValue as MutableState<Any?>,
                        secondState
                    )
                }
                FullScreenDialog(visible, onDismiss) {
                    // These casts narrow the untyped states to typed ones. Generic types are
                    // erased, so a wrong element type is not caught here and only fails later,
                    // where a value is read.
                    ReportContent(
                        scope, shop, firstState as MutableState<ReportPeriod>, secondState as MutableState<Boolean>,
                        thirdState as MutableState<ShopReport?>, thirdValue as MutableIntState,
                        fourthState as MutableState<String?>, secondValue as MutableState<String?>,
                        viewModel,
                        fourthValue as List<*>,
                        fifthValue as MutableState<Boolean>
                    )
                }
            }
        }
    }
}

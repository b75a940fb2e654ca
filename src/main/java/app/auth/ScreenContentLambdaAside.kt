// The first commit's cases 0-8 of ScreenContentLambda (app/auth/ScreenContentLambda.kt, in the build, where only the gate,
// screenId 9, is constructed), the screenId 6 constructor and the imports they need, moved here unchanged; out of the build.
// They are other screens' confirm buttons: their click actions are actions.ButtonAction (nine constructors; its bodies are
// the R8 merge app/count/ui/ShopTaskLambda.java, out of the build with 17 names missing) and legal.LegalAction
// (app/account/ui/AccountCallback.java, out); buttons.ButtonLabelLambda, the button-content singletons (accountui, actions,
// deviceui, networkui, salesui, teamui), deviceui.DeviceModel are declared nowhere, and no file constructs these cases.
package app.auth

import accountui.AccountSingletons
import actions.ActionSingletons
import actions.ButtonAction
import buttons.ButtonLabelLambda
import deviceui.DeviceModel
import deviceui.DeviceSingletons
import legal.LegalAction
import networkui.NetworkModel
import networkui.NetworkSaleSingletons
import networkui.NetworkSingletons
import salesui.SalesSingletons
import teamui.TeamSingletons

/**
 * Draws one of nine button layouts, picked by screenId. Its inputs are held in the slots arg0 to
 * arg7, and each case casts a slot to its own type. For example, arg4 is read as Context in case 1
 * and as I7.x_2 elsewhere. So an instance must only be invoked with the screenId its slots were
 * filled for; otherwise a cast throws ClassCastException.
 */
class ScreenContentLambda : n6.n_2<Any?, Any?, Any?> {
    /**
     * Fills the slots for case 6, in exactly the order and types that case reads them back: states
     * in arg0 to arg2, device in arg3, scope in arg4, deviceModel in arg5, onDone in arg6 and vm
     * in arg7.
     */
    constructor(
        firstState: g0_2, secondState: g0_2, thirdState: g0_2, scope: I7.x_2, deviceModel: DeviceModel,
        onDone: n6.a_2, vm: ShopViewModel, device: Device
    ) {
        // The id that selects the branch of invoke; 6 here matches the slot layout below.
        screenId = 6
        arg4 = scope
        arg5 = deviceModel
        arg7 = vm
        arg6 = onDone
        arg3 = device
        arg0 = firstState
        arg1 = secondState
        arg2 = thirdState
    }

    /**
     * Called with a B0.s_2 and an Int-valued Number; every case casts both before doing anything
     * else.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Every case follows the same pattern. It builds or reuses a click action from the slots,
        // then passes it and a content singleton to E3_2.
        when (screenId) {
            0 -> {
                val composer = composerArg as B0.s_2
                // Only the low two bits of changedArg are tested. For example, 6 and 3 gives 2, so
                // the composer.U() branch is taken if composer.E() is also true. With 7, 7 and 3
                // gives 3, so the body always runs.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.a
                    val filled = e0.d_2.m(fill)
                    val horizontalPadding = 20f
                    // The padding values are passed in the order 20, 12, 20, 8, with the same 20f
                    // on both horizontal sides.
                    val padded = androidx.compose.foundation.layout.c_2.m(filled, horizontalPadding, 12f, horizontalPadding, 8f)
                    val alignment = N0.c_2.a0
                    val arrangement = e0.k_2.g(6f)
                    // In case 0, arg5 holds a LegalStatus, and arg6 and arg7 hold two n6.a_2
                    // callbacks rather than models.
                    val scope = arg4 as I7.x_2
                    val status = arg5 as LegalStatus
                    val onConfirm = arg6 as n6.a_2
                    val onSecondary = arg7 as n6.a_2
                    val secondChecked: j1_2 = arg1 as g0_2
                    val busy = arg2 as g0_2
                    val resultState = arg3 as g0_2
                    // The column setup that follows, from e0.v_2.a through the B0.b_2.y calls,
                    // must keep this order. The later calls use keyHash, localMap and
                    // materialized, which are read from the composer before composer.e0().
                    val columnPolicy = e0.v_2.a(arrangement, alignment, composer, 54)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = N0.a_2.c(composer, padded)
                    val nodeFactory = m1.j_2.b
                    composer.e0()
                    // Branches on the composer's O flag: composer.m gets the node factory when O
                    // is set, and composer.o0 runs when it is not.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    B0.b_2.y(composer, columnPolicy, m1.j_2.f)
                    B0.b_2.y(composer, localMap, m1.j_2.e)
                    val setKeyHash = m1.j_2.g
                    if (composer.O || composer.O() != keyHash) {
                        A.u_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    B0.b_2.y(composer, materialized, m1.j_2.d)
                    // The main button's enabled flag needs arg0 true, secondChecked true and busy
                    // false. For example, true, true, false gives enabled; any other mix gives
                    // disabled.
                    val enabled = (arg0.value as Boolean) && (secondChecked.value as Boolean) && !(busy.value as Boolean)
                    val buttonModifier = androidx.compose.foundation.layout.d_2.e(fill, 52f)
                    composer.a0(-1224400529)
                    // Uses or, not ||, so every j and h check runs on each pass even after one has
                    // returned true. Only scope, status and onConfirm are compared; busy and
                    // resultState go into the action as they were when it was built.
                    val changed = composer.j(scope) or composer.j(status) or composer.h(onConfirm)
                    var action = composer.O()
                    // The value from composer.O() is reused as the action unless a compared input
                    // changed or the value is B0.l_2.a. In either of those cases, a new
                    // LegalAction is built and handed to composer.l0, and that new action is used.
                    if (changed || action === B0.l_2.a) {
                        action = LegalAction(scope, onConfirm, busy, resultState, status, 2)
                        composer.l0(action)
                    }
                    val onClick = action as n6.a_2
                    composer.q(false)
                    // The main button gets the computed enabled flag, and its label is built from
                    // busy by ButtonLabelLambda(busy, 11).
                    E3_2.b(onClick, buttonModifier, enabled, null, null, null, null, null,
                        J0.f_2.d(1445773215, ButtonLabelLambda(busy, 11), composer), composer, 805306416, 504)
                    // The secondary button's third argument is !busy alone, so it does not depend
                    // on the two checked states.
                    E3_2.i(onSecondary, null, !(busy.value as Boolean), null, null, null, AuthSingletons.textButtonContent,
                        composer, 805306368, 506)
                    composer.q(true)
                }
                return Y5.A_2.a
            }
            // In case 1, arg4 is a Context, arg5 a Shop and arg6 an L0.w_2, and arg1 to arg3 and
            // arg7 are g0_2 states.
            1 -> {
                val composer = composerArg as B0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    composer.a0(-1224400529)
                    // Only context and shop are compared; the four states, hasShop and arg0 go
                    // into the action as they were when it was built.
                    val changed = composer.j(arg4 as Context) or composer.h(arg5 as Shop)
                    val shop = arg5 as Shop
                    val hasShop = arg6 as L0.w_2
                    val context = arg4 as Context
                    val firstState = arg1 as g0_2
                    val secondState = arg2 as g0_2
                    val thirdState = arg3 as g0_2
                    val fourthState = arg7 as g0_2
                    var action = composer.O()
                    if (changed || action === B0.l_2.a) {
                        // arg0 is passed uncast as the first ButtonAction argument, while the
                        // other slots are cast first.
                        action = ButtonAction(arg0, firstState, secondState, thirdState, fourthState, hasShop, context, shop)
                        composer.l0(action)
                    }
                    val onClick = action as n6.a_2
                    composer.q(false)
                    // Unlike cases 0 and 8, cases 1 to 7 pass the constant false as E3_2.i's third
                    // argument.
                    E3_2.i(onClick, null, false, null, null, null, ActionSingletons.shopButtonContent, composer, 805306368, 510)
                }
                return Y5.A_2.a
            }
            // In case 2, arg6 is the view model and arg7 a DealRow, and both are compared along
            // with scope and shop.
            2 -> {
                val row = arg7 as DealRow
                val vm = arg6 as ShopViewModel
                val composer = composerArg as B0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    composer.a0(-1224400529)
                    // A change in the view model or the row alone is enough to build a new action.
                    val changed = composer.j(arg4 as I7.x_2) or composer.h(arg5 as Shop) or composer.j(vm) or composer.j(row)
                    val firstState = arg1 as g0_2
                    val scope = arg4 as I7.x_2
                    val secondState = arg2 as g0_2
                    val shop = arg5 as Shop
                    val thirdState = arg3 as g0_2
                    var action = composer.O()
                    if (changed || action === B0.l_2.a) {
                        // The argument order differs from case 1: the states come first, followed
                        // by scope, vm, shop and row.
                        val created = ButtonAction(arg0, firstState, secondState, thirdState, scope, vm, shop, row)
                        composer.l0(created)
                        action = created
                    }
                    val onClick = action as n6.a_2
                    composer.q(false)
                    E3_2.i(onClick, null, false, null, null, null, NetworkSingletons.dealButtonContent, composer, 805306368, 510)
                }
                return Y5.A_2.a
            }
            // In case 3, arg6 is a NetworkModel and arg7 the view model.
            3 -> {
                val vm = arg7 as ShopViewModel
                val composer = composerArg as B0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    composer.a0(-1224400529)
                    // Scope, shop, network model and view model are compared; the three states are
                    // not.
                    val changed = composer.j(arg4 as I7.x_2) or composer.h(arg5 as Shop) or
                        composer.j(arg6 as NetworkModel) or composer.j(vm)
                    val shop = arg5 as Shop
                    val networkModel = arg6 as NetworkModel
                    val scope = arg4 as I7.x_2
                    val firstState = arg1 as g0_2
                    val secondState = arg2 as g0_2
                    val thirdState = arg3 as g0_2
                    var action = composer.O()
                    if (changed || action === B0.l_2.a) {
                        // Here shop and networkModel come before the states, unlike in case 2.
                        val created = ButtonAction(arg0, shop, networkModel, vm, scope, firstState, secondState, thirdState)
                        composer.l0(created)
                        action = created
                    }
                    val onClick = action as n6.a_2
                    composer.q(false)
                    E3_2.i(onClick, null, false, null, null, null, NetworkSingletons.shopButtonContent, composer, 805306368, 510)
                }
                return Y5.A_2.a
            }
            // In case 4, arg3 is a NetworkSaleRow and arg6 a String, so only arg1 and arg2 are
            // states.
            4 -> {
                val row = arg3 as NetworkSaleRow
                val composer = composerArg as B0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    composer.a0(-1224400529)
                    // The string is compared with h, like shop, while the view model and row are
                    // compared with j.
                    val changed = composer.j(arg4 as I7.x_2) or composer.h(arg5 as Shop) or composer.h(arg6 as String) or
                        composer.j(arg7 as ShopViewModel) or composer.j(row)
                    val vm = arg7 as ShopViewModel
                    val scope = arg4 as I7.x_2
                    val firstState = arg1 as g0_2
                    val shop = arg5 as Shop
                    val text = arg6 as String
                    val secondState = arg2 as g0_2
                    var action = composer.O()
                    if (changed || action === B0.l_2.a) {
                        // Passes text and shop between the two states, in the order ButtonAction
                        // takes them.
                        val created = ButtonAction(arg0, row, vm, scope, firstState, shop, text, secondState)
                        composer.l0(created)
                        action = created
                    }
                    val onClick = action as n6.a_2
                    composer.q(false)
                    E3_2.i(onClick, null, false, null, null, null, NetworkSaleSingletons.saleButtonContent, composer, 805306368, 510)
                }
                return Y5.A_2.a
            }
            // In case 5, arg3 is a SalesModel, arg5 a SaleRow, arg6 the view model and arg7 the
            // shop; the shop is in arg7 here, not arg5.
            5 -> {
                val vm = arg6 as ShopViewModel
                val row = arg5 as SaleRow
                val composer = composerArg as B0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    composer.a0(-1224400529)
                    // The row, view model, shop and sales model are all compared, so a change to
                    // any of them builds a new action.
                    val changed = composer.j(arg4 as I7.x_2) or composer.j(row) or composer.j(vm) or
                        composer.h(arg7 as Shop) or composer.j(arg3 as SalesModel)
                    val scope = arg4 as I7.x_2
                    val shop = arg7 as Shop
                    val firstState = arg1 as g0_2
                    val secondState = arg2 as g0_2
                    val salesModel = arg3 as SalesModel
                    var action = composer.O()
                    if (changed || action === B0.l_2.a) {
                        // Scope is passed before arg0 here; every other ButtonAction case starts
                        // with arg0 or a state.
                        val created = ButtonAction(scope, arg0, vm, shop, row, firstState, secondState, salesModel)
                        composer.l0(created)
                        action = created
                    }
                    val onClick = action as n6.a_2
                    composer.q(false)
                    E3_2.i(onClick, null, false, null, null, null, SalesSingletons.saleButtonContent, composer, 805306368, 510)
                }
                return Y5.A_2.a
            }
            // Reads back the slots set by the constructor above.
            6 -> {
                val vm = arg7 as ShopViewModel
                val deviceModel = arg5 as DeviceModel
                val composer = composerArg as B0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    composer.a0(-1224400529)
                    // deviceModel and onDone are compared with h, while scope, vm and device are
                    // compared with j.
                    val changed = composer.j(arg4 as I7.x_2) or composer.h(deviceModel) or composer.j(vm) or
                        composer.h(arg6 as n6.a_2) or composer.j(arg3 as Device)
                    val device = arg3 as Device
                    val scope = arg4 as I7.x_2
                    val firstState = arg1 as g0_2
                    val onDone = arg6 as n6.a_2
                    val secondState = arg2 as g0_2
                    var action = composer.O()
                    if (changed || action === B0.l_2.a) {
                        // The arguments follow the constructor's parameter order: three states,
                        // then scope, deviceModel, onDone, vm and device.
                        val created = ButtonAction(arg0, firstState, secondState, scope, deviceModel, onDone, vm, device)
                        composer.l0(created)
                        action = created
                    }
                    val onClick = action as n6.a_2
                    composer.q(false)
                    E3_2.i(onClick, null, false, null, null, null, DeviceSingletons.deviceButtonContent, composer, 805306368, 510)
                }
                return Y5.A_2.a
            }
            // In case 7, arg5 and arg7 are Strings and arg6 the view model; arg0 is the one uncast
            // state.
            7 -> {
                val text = arg7 as String
                val vm = arg6 as ShopViewModel
                val otherText = arg5 as String
                val composer = composerArg as B0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    composer.a0(-1224400529)
                    // The comparison is built in two steps. The second step adds arg0, vm and
                    // text, and still uses or, so all six checks run on each pass.
                    val changed = composer.j(arg4 as I7.x_2) or composer.h(otherText)
                    val mainState = arg0
                    val anyChanged = changed or composer.h(mainState) or composer.j(vm) or composer.h(text)
                    val firstState = arg1 as g0_2
                    val scope = arg4 as I7.x_2
                    val secondState = arg2 as g0_2
                    val thirdState = arg3 as g0_2
                    var action = composer.O()
                    if (anyChanged || action === B0.l_2.a) {
                        // arg0 is passed third here, after two states, and the two strings come
                        // before vm.
                        val created = ButtonAction(firstState, secondState, mainState, thirdState, scope, text, otherText, vm)
                        composer.l0(created)
                        action = created
                    }
                    val onClick = action as n6.a_2
                    composer.q(false)
                    E3_2.i(onClick, null, false, null, null, null, AccountSingletons.buttonContent, composer, 805306368, 510)
                }
                return Y5.A_2.a
            }
            // In case 8, arg0 holds a Set, arg3 the view model and arg7 a TeamMember.
            8 -> {
                val vm = arg3 as ShopViewModel
                val member = arg7 as TeamMember
                val composer = composerArg as B0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    // Enabled only when the set in arg0 is non-empty and arg1's value is false.
                    // For example, a one-element set with false gives enabled, and an empty set
                    // gives disabled whatever arg1 holds.
                    val enabled = !(arg0.value as Set<*>).isEmpty() && !((arg1 as g0_2).value as Boolean)
                    composer.a0(-1224400529)
                    val changed = composer.j(arg4 as I7.x_2) or composer.h(arg5 as Shop) or composer.h(member) or
                        composer.j(vm) or composer.h(arg6 as n6.a_2)
                    val scope = arg4 as I7.x_2
                    val onDone = arg6 as n6.a_2
                    val firstState = arg1 as g0_2
                    val shop = arg5 as Shop
                    val secondState = arg2 as g0_2
                    var action = composer.O()
                    if (changed || action === B0.l_2.a) {
                        val created = ButtonAction(firstState, arg0, secondState, scope, onDone, vm, shop, member)
                        composer.l0(created)
                        action = created
                    }
                    val onClick = action as n6.a_2
                    composer.q(false)
                    // Passes the computed enabled flag; the last argument is 506, as on case 0's
                    // secondary button.
                    E3_2.i(onClick, null, enabled, null, null, null, TeamSingletons.memberButtonContent, composer, 805306368, 506)
                }
                return Y5.A_2.a
            }
        }
    }
}

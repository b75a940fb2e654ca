/*
 * Builds Compose content for one screen, chosen by screenId, from arguments that the constructors
 * store in the eight untyped slots arg0 to arg7. Each constructor fills those slots in a different
 * layout and sets either a fixed screenId or one the caller gives. invoke reads the slots back by
 * casting them in the layout of the screenId 9 constructor. It emits an outer box, reads the
 * IntakeUiState held in arg0 and picks one body: the A3_2.a call while loading, the sign-in gate,
 * the legal screen, shop setup, or a main column holding the labels host and bottom bar. Each of
 * the three nodes it emits follows the same order of calls: create or reuse the node, then set
 * policy, locals, key hash and modifier.
 */
package app.auth

import state.ValueHolder as g0_2
import state.ValueState as j1_2

import android.content.Context

import androidx.compose.ui.Modifier as FillElement
import androidx.compose.foundation.layout.LayoutWeightElement

import e0.A0_2
import e0.x0_2
import e0.z0_2

import app.loading.ShopActionLambda as HomeContentLambda

import labelsui.LabelsScreens

import navui.AppBars

import pro.elde.app.core.Device
import pro.elde.app.core.LegalStatus
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel
import pro.elde.app.features.network.DealRow
import pro.elde.app.features.network.NetworkSaleRow
import pro.elde.app.features.sales.SaleRow
import pro.elde.app.features.settings.TeamMember
import pro.elde.app.features.belrotix.LabelStore

import app.sales.ui.SalesViewModel as SalesModel

import app.shop.CatalogViewModel
import app.shop.IntakeUiState
import app.shop.LoadState

import shellui.ShellSingletons

import shopsetup.ShopSetup

import signin.SignInForm

import x0.A3_2
import x0.E3_2

/**
 * Composable content shared by several screens; [screenId] selects the body that [invoke] draws.
 */
class ScreenContentLambda : n6.n_2<Any?, Any?, Any?> {
    /**
     * The fixed constructors set this to 1, 7, 8 or 9, and the two generic ones set it to the
     * caller's id; invoke's when has only an else branch, so every value reaches the same body.
     */
    @JvmField val screenId: Int
    /**
     * Holds the first extra argument: the Context for screenId 1, the I7.x_2 scope for 7, 8 and
     * the generic constructors, and the ShopViewModel for 9, which is the type invoke casts it to.
     */
    @JvmField val arg4: Any?
    @JvmField val arg5: Any?
    @JvmField val arg6: Any?
    @JvmField val arg0: g0_2
    /**
     * Holds the last extra argument: fifthState for 1, secondText for 7, member for 8, third for
     * the generic constructors and the StockViewModel for 9.
     */
    @JvmField val arg7: Any?
    @JvmField val arg1: Any?
    @JvmField val arg2: Any?
    @JvmField val arg3: Any?

    constructor(
        firstState: g0_2, secondState: g0_2, thirdState: g0_2, fourthState: g0_2, fifthState: g0_2,
        hasShop: L0.w_2<*>, context: Context, shop: Shop
    ) {
        // Slot layout for screenId 1: context, shop and hasShop go in arg4 to arg6, and the five
        // states go in arg0 to arg3 and arg7.
        screenId = 1
        arg4 = context
        arg5 = shop
        arg6 = hasShop
        arg0 = firstState
        arg7 = fifthState
        arg1 = secondState
        arg2 = thirdState
        arg3 = fourthState
    }

    constructor(
        firstState: g0_2, secondState: g0_2, thirdState: g0_2, fourthState: g0_2, scope: I7.x_2,
        firstText: String, secondText: String, vm: ShopViewModel
    ) {
        // For screenId 7 the two strings are kept apart, firstText in arg5 and secondText in arg7,
        // with vm between them in arg6.
        screenId = 7
        arg4 = scope
        arg5 = firstText
        arg0 = firstState
        arg6 = vm
        arg7 = secondText
        arg1 = secondState
        arg2 = thirdState
        arg3 = fourthState
    }

    constructor(
        firstState: g0_2, secondState: g0_2, thirdState: g0_2, scope: I7.x_2, onDone: n6.a_2<*>,
        vm: ShopViewModel, shop: Shop, member: TeamMember
    ) {
        // For screenId 8 the view model takes arg3, where the other layouts keep a fourth state,
        // and onDone goes in arg6.
        screenId = 8
        arg4 = scope
        arg5 = shop
        arg7 = member
        arg3 = vm
        arg6 = onDone
        arg0 = firstState
        arg1 = secondState
        arg2 = thirdState
    }

    constructor(
        scope: I7.x_2, first: Any?, second: Any?, third: Any?, firstState: g0_2,
        secondState: g0_2, thirdState: g0_2, fourthState: g0_2, id: Int
    ) {
        // The four states fill arg0 to arg3, and the three untyped values go to arg5 to arg7 in
        // order.
        screenId = id
        arg4 = scope
        arg5 = first
        arg6 = second
        arg7 = third
        arg0 = firstState
        arg1 = secondState
        arg2 = thirdState
        arg3 = fourthState
    }

    constructor(
        scope: I7.x_2, first: Any?, second: Any?, third: Any?, fourth: Any?,
        firstState: g0_2, secondState: g0_2, thirdState: g0_2, id: Int
    ) {
        // Works like the previous generic constructor, except that it takes only three states and
        // the fourth untyped value lands in arg3.
        screenId = id
        arg4 = scope
        arg5 = first
        arg6 = second
        arg7 = third
        arg0 = firstState
        arg3 = fourth
        arg1 = secondState
        arg2 = thirdState
    }

    constructor(
        vm: ShopViewModel, sessionState: g0_2, hidden: g0_2, store: LabelStore,
        stockViewModel: StockViewModel, catalogViewModel: CatalogViewModel, salesModel: SalesModel,
        productsViewModel: ProductsViewModel
    ) {
        // This is the layout that invoke's body casts: arg4 holds the view model, arg5 the hidden
        // flag, arg6 the store, arg0 the session state, and arg7, arg1, arg2 and arg3 the other
        // view models.
        screenId = 9
        arg4 = vm
        arg5 = hidden
        arg6 = store
        arg7 = stockViewModel
        arg0 = sessionState
        arg1 = catalogViewModel
        arg2 = salesModel
        arg3 = productsViewModel
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (screenId) {
            // Cases 0-8 (other screens' confirm buttons, which nothing constructs) are in ScreenContentLambdaAside.kt.
            else -> {
                val composer = composerArg as B0.s_2
                // Only the low two bits of changedArg are tested. With changedArg 6, 6 and 3 gives
                // 2, so if composer.E() also returns true, composer.U() runs instead of the
                // content. With changedArg 3 the content is built.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    val fillMax: FillElement = androidx.compose.foundation.layout.d_2.c
                    // A slot holding a different type throws ClassCastException here, before any
                    // node is emitted.
                    val vm = arg4 as ShopViewModel
                    val hidden = arg5 as j1_2
                    val store = arg6 as LabelStore
                    val stockViewModel = arg7 as StockViewModel
                    val catalogViewModel = arg1 as CatalogViewModel
                    val salesModel = arg2 as SalesModel
                    val productsViewModel = arg3 as ProductsViewModel
                    val topStart = N0.c_2.N
                    // The inner box further down computes its policy with the same arguments, so
                    // topStart is reused there.
                    val boxPolicy = e0.p_2.d(topStart, false)
                    // keyHash, the locals and the materialized modifier are all read before
                    // composer.e0(). They are then passed to B0.b_2.y with the m1.j_2 setters in
                    // the order policy, locals, key hash, modifier, and the column and inner box
                    // repeat this order.
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = N0.a_2.c(composer, fillMax)
                    val nodeFactory = m1.j_2.b
                    composer.e0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    val setPolicy = m1.j_2.f
                    B0.b_2.y(composer, boxPolicy, setPolicy)
                    val setLocals = m1.j_2.e
                    B0.b_2.y(composer, localMap, setLocals)
                    val setKeyHash = m1.j_2.g
                    // The key-hash setter runs only when composer.O is true or composer.O()
                    // returns something other than keyHash; otherwise this step is skipped.
                    if (composer.O || composer.O() != keyHash) {
                        A.u_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = m1.j_2.d
                    B0.b_2.y(composer, materialized, setModifier)
                    // The session state decides whether the main content or a gate screen is shown
                    val loadState = (arg0.value as IntakeUiState).loadState
                    val loading = LoadState.LOADING
                    var modifier: N0.r_2 = N0.o_2.N
                    val boxScope = androidx.compose.foundation.layout.a_2.a
                    // The branches are tested in order, so a LOADING state shows only A3_2.a even
                    // when legalStatus is set. Each branch sits between a composer.a0 call with
                    // its own key and a composer.q(false) call.
                    if (loadState == loading) {
                        composer.a0(247182188)
                        A3_2.a(boxScope.a(modifier, N0.c_2.R), 0L, 0.0f, 0L, 0, composer, 0, 30)
                        composer.q(false)
                    } else if ((arg0.value as IntakeUiState).loadState == LoadState.SIGNED_OUT) {
                        composer.a0(-927163506)
                        AuthScreens.SignedOutScreen(0, composer)
                        SignInForm.SignInPanel(androidx.compose.foundation.layout.c_2.n(e0.d_2.n(boxScope.a(modifier, N0.c_2.O)), 0.0f, 8f,
                            0.0f, 0.0f, 13), true, composer, 48, 0)
                        composer.q(false)
                    } else if ((arg0.value as IntakeUiState).legalStatus != null) {
                        composer.a0(247197421)
                        val legalStatus = (arg0.value as IntakeUiState).legalStatus!!
                        composer.a0(5004770)
                        val acceptChanged = composer.j(vm)
                        // A new bound reference vm::legalAccepted is made and passed to
                        // composer.l0 only when composer.j(vm) returns true or the stored value is
                        // B0.l_2.a. Otherwise the object returned by composer.O() is reused.
                        var accept = composer.O()
                        if (acceptChanged || accept === B0.l_2.a) {
                            accept = vm::legalAccepted
                            composer.l0(accept)
                        }
                        val acceptReference = accept as t6.g_2
                        composer.q(false)
                        val onAccept = acceptReference as () -> Unit
                        composer.a0(5004770)
                        val signOutChanged = composer.j(vm)
                        var signOut = composer.O()
                        // Same caching as for onAccept, applied to vm::signOut.
                        if (signOutChanged || signOut === B0.l_2.a) {
                            signOut = vm::signOut
                            composer.l0(signOut)
                        }
                        val signOutReference = signOut as t6.g_2
                        composer.q(false)
                        val onSignOut = signOutReference as () -> Unit
                        val legalCompanion = LegalStatus.Companion
                        AuthScreens.LegalScreen(legalStatus, onAccept, onSignOut, composer, 8)
                        composer.q(false)
                    } else if ((arg0.value as IntakeUiState).loadState == LoadState.NEEDS_SHOP) {
                        composer.a0(247203105)
                        ShopSetup.ShopSetupScreen(vm, false, null, composer, 0, 6)
                        composer.q(false)
                    } else {
                        composer.a0(247205146)
                        // The main content is a column built with the same create-then-set
                        // sequence as the outer box; it holds the animated element, the weighted
                        // inner box and the bottom bar.
                        val columnPolicy = e0.v_2.a(e0.k_2.c, N0.c_2.Z, composer, 0)
                        val columnHash = composer.P
                        val columnLocals = composer.n()
                        val columnModifier = N0.a_2.c(composer, fillMax)
                        composer.e0()
                        if (composer.O) {
                            composer.m(nodeFactory)
                        } else {
                            composer.o0()
                        }
                        B0.b_2.y(composer, columnPolicy, setPolicy)
                        B0.b_2.y(composer, columnLocals, setLocals)
                        if (composer.O || composer.O() != columnHash) {
                            A.u_2.s(columnHash, composer, columnHash, setKeyHash)
                        }
                        B0.b_2.y(composer, columnModifier, setModifier)
                        // visible is the negation of hidden, and it is passed as the first
                        // argument to androidx.compose.animation.b_2.b.
                        val visible = !(hidden.value as Boolean)
                        // Enter and exit each join two transitions through .a, and all four are
                        // built with 3 and null.
                        val enter = W.M_2.e(3, null).a(W.M_2.b(null, 3))
                        val exit = W.M_2.f(3, null).a(W.M_2.c(null, 3))
                        val visibilityContent = ShellSingletons.visibilityContent
                        androidx.compose.animation.b_2.b(visible, null, enter, exit, null, composer, 1600518)
                        val weight = 1.0f
                        // With a weight of 1.0f this check passes and the clamp below keeps 1.0f,
                        // so the element gets 1.0f and true.
                        if (!(1.0f > 0.0)) {
                            f0.a_2.a("invalid weight; must be greater than zero")
                        }
                        val weighted: N0.r_2 = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                        composer.a0(1759704792)
                        // Navigation bar insets are added only while the bar is visible (hidden is
                        // false).
                        if (!(hidden.value as Boolean)) {
                            val insetHolders = x0_2.v
                            val navigationInsets = e0.c_2.e(composer).f
                            val consumedInsets = A0_2.a
                            // modifier still holds its starting value N0.o_2.N here, so when
                            // hidden is true the content gets only the weight.
                            modifier = N0.a_2.a(modifier, z0_2(navigationInsets, 0))
                        }
                        composer.q(false)
                        // The weight comes first in the chain and the optional insets modifier
                        // follows it.
                        val contentModifier = weighted.then(modifier)
                        val innerPolicy = e0.p_2.d(topStart, false)
                        val innerHash = composer.P
                        val innerLocals = composer.n()
                        val innerModifier = N0.a_2.c(composer, contentModifier)
                        composer.e0()
                        if (composer.O) {
                            composer.m(nodeFactory)
                        } else {
                            composer.o0()
                        }
                        B0.b_2.y(composer, innerPolicy, setPolicy)
                        B0.b_2.y(composer, innerLocals, setLocals)
                        if (composer.O || composer.O() != innerHash) {
                            A.u_2.s(innerHash, composer, innerHash, setKeyHash)
                        }
                        B0.b_2.y(composer, innerModifier, setModifier)
                        val currentShop = (arg0.value as IntakeUiState).shop
                        // The shop name is passed when the state holds a shop, otherwise null. The
                        // content lambda receives vm, the four other view models and 9.
                        LabelsScreens.LabelsHost(if (currentShop != null) currentShop.name else null, store,
                            J0.f_2.d(-1889392678, HomeContentLambda(vm, stockViewModel, catalogViewModel, salesModel,
                                productsViewModel, 9), composer), composer, 448)
                        // These calls pair up: each composer.e0 with a later composer.q(true), and
                        // each composer.a0 with a later composer.q(false). Because of this,
                        // BottomBar comes after the inner box's pair and before the column's
                        // q(true).
                        composer.q(true)
                        AppBars.BottomBar(vm, composer, 0)
                        composer.q(true)
                        composer.q(false)
                    }
                    // Runs after every branch and matches the outer box's composer.e0.
                    composer.q(true)
                }
                // Every path returns Y5.A_2.a, including the one that calls composer.U().
                return Y5.A_2.a
            }
        }
    }
}

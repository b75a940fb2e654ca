/*
 * Draws one of thirty pieces of composable content and binds each of them to one shared state
 * holder. Values 0 to 28 of caseIndex each select their own branch, and every other value takes
 * the last branch. invoke receives the composer as p1 and an integer as p2. Each branch first
 * checks the low two bits of p2 together with composer.E(), then either emits its content or calls
 * composer.U() alone. Most branches emit one x0.E3_2 call whose action object is built once,
 * stored through composer.l0 and read back through composer.O() inside a composer.a0(5004770) /
 * composer.q(false) pair. Other branches emit strings chosen from the state's value, an r3_2.b
 * call fed by a String state, or a node holding a month title between two actions. Each branch
 * casts state.value to its own type without a check, so the holder must carry the type that its
 * caseIndex expects.
 */
package app.shop.ui2

import accessories.dialogs.ExcelIcons
import app.accessories.ui.FlagSetter
import app.accessories.ui.SettingKeys
import app.admin.review.ButtonActionLambda
import app.admin.review.ReviewLambdaCache
import app.count.ui.StateSetterLambda
import app.reports.ui.ButtonComposables
import app.reports.ui.EntryKind
import app.reports.ui.StateToggleAction
import app.repair.ItemKeys
import app.scan.ColorTokens
import app.sales.ui.ReportLambdaCache
import app.sales.ui.SalesLambdaCache
import app.sales.ui.timeFormatter
import app.shop.ui2.DismissKeys as ConfigKeys
import app.ui.MonthFormatter
import androidx.compose.foundation.layout.LayoutWeightElement
import pro.elde.app.features.reports.profitColors
import java.time.YearMonth

/**
 * Composable slot content for several screens; [caseIndex] selects which content is drawn,
 * all of them bound to the same [state].
 */
class ScreenSlotContent(@JvmField val state: B0.g0_2<Any?>, @JvmField val caseIndex: Int) :
    n6.n_2<Any?, Any?, Any?> {

    /**
     * Every branch ends by returning unit. p1 is cast to B0.s_2 before the dispatch and p2 is cast
     * to Number inside each branch, so arguments of another type throw ClassCastException instead
     * of emitting content.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Y5.A_2.a is the only value this method returns, whichever branch runs and whether or not
        // that branch emits anything.
        val unit = Y5.A_2.a;
        val composer = p1 as B0.s_2
        // Only case 2 and case 25 use this modifier. Case 2 uses it as the node's modifier and in
        // the d_2.e call, and case 25 passes it through d_2.m with 20.
        val modifier = N0.o_2.N;

        // A caseIndex outside 0..28, such as 29 or -1, does not fail. It falls through to the else
        // branch, which emits a FlagSetter action with ItemKeys.itemKey26.
        when (this.caseIndex) {
            0 -> {
                val _other = false;
                // The body runs when the low two bits of p2 differ from 2, or when they equal 2
                // and composer.E() returns false. Otherwise only composer.U() is called. For
                // example, p2 = 5 gives 5 and 3 = 1, so the body runs and E() is never called
                // because of the short-circuit ||. p2 = 6 gives 2, so the result of E() decides.
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    // The composer.a0(5004770) call and the composer.q(_other) call after the slot
                    // read bracket that read. Every cached action in this class sits inside this
                    // same pair with the same key, so add or remove the two calls together.
                    composer.a0(5004770)
                    var slot = composer.O()
                    // A new action is built only when composer.O() returns the sentinel B0.l_2.a,
                    // and the new object is then handed to composer.l0. Any other value returned
                    // by composer.O() is used as is, so the action is not rebuilt even if
                    // this.state changes.
                    if (slot === B0.l_2.a) {
                        // The 29 goes to FieldSetterAction together with the state holder. This
                        // class never reads that number itself.
                        slot = FieldSetterAction(this.state, 29); composer.l0(slot)
                    }
                    // Only the n6.a_2 part of this cast is checked at run time, because the
                    // generic argument is erased. A slot holding another kind of object throws
                    // ClassCastException here.
                    val actual = slot as n6.a_2<Y5.A_2>
                    composer.q(_other)
                    // The action comes first and the false flag third. The icon content is the
                    // seventh argument, and the two trailing ints 805306374 and 510 are the same
                    // in every x0.E3_2.i call in this class.
                    x0.E3_2.i(
                        actual,
                        null,
                        _other,
                        null,
                        null,
                        null,
                        SlotContentLambdas.slot0Icon,
                        composer,
                        805306374 as Int,
                        510 as Int
                    )
                } else {
                    // On this path nothing is emitted, but the branch still returns unit like the
                    // emitting path.
                    composer.U()
                }
                return unit
            }
            // This branch matches case 0 except that its action is SetFlagAction with index 0 and
            // its icon is slot1Icon.
            1 -> {
                val _other = false;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    composer.a0(5004770)
                    var slot = composer.O()
                    if (slot === B0.l_2.a) {
                        // SetFlagAction is built here with 0. Cases 3, 5, 6, 7, 8, 9 and 10 build
                        // it with 1, 2, 6, 13, 20, 27 and 28, and each number is only forwarded to
                        // the constructor.
                        slot = SetFlagAction(this.state, 0); composer.l0(slot)
                    }
                    val actual = slot as n6.a_2<Y5.A_2>
                    composer.q(_other)
                    x0.E3_2.i(
                        actual,
                        null,
                        _other,
                        null,
                        null,
                        null,
                        SlotContentLambdas.slot1Icon,
                        composer,
                        805306374 as Int,
                        510 as Int
                    )
                } else {
                    composer.U()
                }
                return unit
            }
            // This branch builds its own node and emits three children in a fixed order: a fixed
            // string through N4_2.b, an e0.d_2.d call, and r3_2.b bound to the String state. Here
            // _other is true and is used only for the final composer.q call, while the slot pair
            // closes with a literal false.
            2 -> {
                val _other = true;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    // boxScope is the first value written into the node, under key m1.j_2.f. The
                    // order of writes is f, then e, then the hash check, then d.
                    val boxScope = e0.v_2.a(e0.k_2.c, N0.c_2.Z, composer, 0)
                    // compoundKeyHash is read before composer.e0(). It is later compared with
                    // composer.O() and passed twice to A.u_2.s when the two differ.
                    val compoundKeyHash = composer.P
                    val mapOf = composer.n()
                    val composed = N0.a_2.c(composer, modifier)
                    val composeUiNode = m1.j_2.b
                    composer.e0()
                    // composer.e0() is called first, then composer.m(m1.j_2.b) when the composer.O
                    // flag is true, or composer.o0() when it is false. The B0.b_2.y writes below
                    // come only after this step.
                    if (composer.O) composer.m(composeUiNode) else composer.o0()
                    B0.b_2.y(composer, boxScope, m1.j_2.f)
                    B0.b_2.y(composer, mapOf, m1.j_2.e)
                    val valueType = m1.j_2.g
                    // A.u_2.s runs when the composer.O flag is set, or when composer.O() returns
                    // anything other than compoundKeyHash. If the flag is false and the two values
                    // match, the call is skipped.
                    if (composer.O || composer.O() != compoundKeyHash) {
                        A.u_2.s(compoundKeyHash, composer, compoundKeyHash, valueType)
                    }
                    // The last write stores composed, which N0.a_2.c built from modifier, under
                    // key m1.j_2.d. This write comes after the hash step.
                    B0.b_2.y(composer, composed, m1.j_2.d)
                    // The string literal is passed through unchanged. The ints after composer are
                    // 6, 0 and 131070, and every other parameter is a null, zero or false default.
                    x0.N4_2.b(
                        "Sat\u0131c\u0131ya bildirilir; cihaz sto\u011funuza eklenmez.",
                        null,
                        0,
                        0,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131070
                    )
                    // This call separates the string from the r3_2.b call and gets modifier passed
                    // through d_2.e with 8.
                    e0.d_2.d(composer, androidx.compose.foundation.layout.d_2.e(modifier, 8))
                    // This local is a snapshot of state.value taken on this run, and it shadows
                    // the state field. A null or non-String value fails this cast before r3_2.b is
                    // reached.
                    var state = this.state.value as String
                    composer.a0(5004770)
                    var slot = composer.O()
                    if (slot === B0.l_2.a) {
                        // StateSetterLambda is a one-argument n6.k_2<String, Y5.A_2> built with
                        // 17. It is cached under the same sentinel rule as the zero-argument
                        // actions.
                        slot = StateSetterLambda(
                            this.state,
                            17
                        ); composer.l0(slot)
                    }
                    val actual = slot as n6.k_2<String, Y5.A_2>
                    // A literal false is used here because _other is true in this branch and is
                    // kept for the closing call.
                    composer.q(false)
                    // r3_2.b gets the snapshot first, the setter second and slot2Placeholder
                    // eighth. It also gets the ints 12582960, 0 and 8388476, which case 4 repeats.
                    x0.r3_2.b(
                        state,
                        actual,
                        null,
                        false,
                        false,
                        null,
                        null,
                        SlotContentLambdas.slot2Placeholder,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        12582960,
                        0,
                        8388476
                    )
                    // This composer.q(true) follows all three children. Case 18 has the only other
                    // composer.q(true) call in this class.
                    composer.q(_other)
                } else {
                    composer.U()
                }
                return unit
            }
            // This branch has the same shape as case 0, with SetFlagAction index 1 and slot3Icon.
            3 -> {
                val _other = false;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    composer.a0(5004770)
                    var slot = composer.O()
                    if (slot === B0.l_2.a) {
                        slot = SetFlagAction(this.state, 1); composer.l0(slot)
                    }
                    val actual = slot as n6.a_2<Y5.A_2>
                    composer.q(_other)
                    x0.E3_2.i(
                        actual,
                        null,
                        _other,
                        null,
                        null,
                        null,
                        SlotContentLambdas.slot3Icon,
                        composer,
                        805306374 as Int,
                        510 as Int
                    )
                } else {
                    composer.U()
                }
                return unit
            }
            // This branch emits only the r3_2.b call of case 2, without the node, the fixed string
            // or the e0.d_2.d call. It uses StateSetterLambda with 18 and slot4Placeholder.
            4 -> {
                val _other = false;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    // As in case 2, state.value must be a String, and the value is read again on
                    // each run.
                    var state = this.state.value as String
                    composer.a0(5004770)
                    var slot = composer.O()
                    if (slot === B0.l_2.a) {
                        slot = StateSetterLambda(
                            this.state,
                            18
                        ); composer.l0(slot)
                    }
                    val actual = slot as n6.k_2<String, Y5.A_2>
                    // In this branch _other is false, so this call closes the slot pair directly.
                    composer.q(_other)
                    x0.r3_2.b(
                        state, actual, null, false, false, null, null, SlotContentLambdas.slot4Placeholder,
                        null, null, null, null, null, false, null, null,
                        null, false, 0, 0, null, null, composer, 12582960, 0, 8388476
                    )
                } else {
                    composer.U()
                }
                return unit
            }
            // This branch has the same shape as case 0, with SetFlagAction index 2 and slot5Icon.
            5 -> {
                val _other = false;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    composer.a0(5004770)
                    var slot = composer.O()
                    if (slot === B0.l_2.a) {
                        slot = SetFlagAction(this.state, 2); composer.l0(slot)
                    }
                    val actual = slot as n6.a_2<Y5.A_2>
                    composer.q(_other)
                    x0.E3_2.i(
                        actual,
                        null,
                        _other,
                        null,
                        null,
                        null,
                        SlotContentLambdas.slot5Icon,
                        composer,
                        805306374 as Int,
                        510 as Int
                    )
                } else {
                    composer.U()
                }
                return unit
            }
            // This branch has the same shape again, with SetFlagAction index 6 and slot6Icon.
            6 -> {
                val _other = false;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    composer.a0(5004770)
                    var slot = composer.O()
                    if (slot === B0.l_2.a) {
                        slot = SetFlagAction(this.state, 6); composer.l0(slot)
                    }
                    val actual = slot as n6.a_2<Y5.A_2>
                    composer.q(_other)
                    x0.E3_2.i(
                        actual,
                        null,
                        _other,
                        null,
                        null,
                        null,
                        SlotContentLambdas.slot6Icon,
                        composer,
                        805306374 as Int,
                        510 as Int
                    )
                } else {
                    composer.U()
                }
                return unit
            }
            // The icon content comes from ConfigKeys, which is the import alias for DismissKeys,
            // and the action is built with 13.
            7 -> {
                val _other = false;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    composer.a0(5004770)
                    var slot = composer.O()
                    if (slot === B0.l_2.a) {
                        slot =
                            SetFlagAction(this.state, 13); composer.l0(slot)
                    }
                    val actual = slot as n6.a_2<Y5.A_2>
                    composer.q(_other)
                    // ConfigKeys.keyJ goes in the seventh position, which holds the icon lambda in
                    // every E3_2.i call here.
                    x0.E3_2.i(
                        actual,
                        null,
                        _other,
                        null,
                        null,
                        null,
                        ConfigKeys.keyJ,
                        composer,
                        805306374 as Int,
                        510 as Int
                    )
                } else {
                    composer.U()
                }
                return unit
            }
            // This branch matches case 7 but uses index 20 and ConfigKeys.keyF.
            8 -> {
                val _other = false;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    composer.a0(5004770)
                    var slot = composer.O()
                    if (slot === B0.l_2.a) {
                        slot =
                            SetFlagAction(this.state, 20); composer.l0(slot)
                    }
                    val actual = slot as n6.a_2<Y5.A_2>
                    composer.q(_other)
                    x0.E3_2.i(
                        actual,
                        null,
                        _other,
                        null,
                        null,
                        null,
                        ConfigKeys.keyF,
                        composer,
                        805306374 as Int,
                        510 as Int
                    )
                } else {
                    composer.U()
                }
                return unit
            }
            // This branch uses SetFlagAction with 27 and CacheKeys.cacheEntryKey27 as its content.
            9 -> {
                val _other = false;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    composer.a0(5004770)
                    var slot = composer.O()
                    if (slot === B0.l_2.a) {
                        slot =
                            SetFlagAction(this.state, 27); composer.l0(slot)
                    }
                    val actual = slot as n6.a_2<Y5.A_2>
                    composer.q(_other)
                    x0.E3_2.i(
                        actual,
                        null,
                        _other,
                        null,
                        null,
                        null,
                        CacheKeys.cacheEntryKey27,
                        composer,
                        805306374 as Int,
                        510 as Int
                    )
                } else {
                    composer.U()
                }
                return unit
            }
            // This branch uses SetFlagAction with 28 and CacheKeys.cacheEntryKey18. The numbers in
            // the action and in the key name are unrelated here.
            10 -> {
                val _other = false;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    composer.a0(5004770)
                    var slot = composer.O()
                    if (slot === B0.l_2.a) {
                        slot =
                            SetFlagAction(this.state, 28); composer.l0(slot)
                    }
                    val actual = slot as n6.a_2<Y5.A_2>
                    composer.q(_other)
                    x0.E3_2.i(
                        actual,
                        null,
                        _other,
                        null,
                        null,
                        null,
                        CacheKeys.cacheEntryKey18,
                        composer,
                        805306374 as Int,
                        510 as Int
                    )
                } else {
                    composer.U()
                }
                return unit
            }
            // This branch uses x0.E3_2.f instead of .i. The .f call takes the action, a null, the
            // flag, a null, the content lambda, the composer and the ints 196614 and 30.
            11 -> {
                val _other = false;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    composer.a0(5004770)
                    var slot = composer.O()
                    if (slot === B0.l_2.a) {
                        // StateSetterAction with 4 is cached under the usual sentinel-only rule.
                        slot =
                            StateSetterAction(this.state, 4); composer.l0(slot)
                    }
                    val actual = slot as n6.a_2<Y5.A_2>
                    composer.q(_other)
                    x0.E3_2.f(
                        actual,
                        null,
                        _other,
                        null,
                        CacheKeys.cacheEntryKey7,
                        composer,
                        196614 as Int,
                        30 as Int
                    )
                } else {
                    composer.U()
                }
                return unit
            }
            // This branch uses StateSetterAction with 5 and CacheKeys.cacheEntryKey12 through the
            // longer E3_2.i signature.
            12 -> {
                val _other = false;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    composer.a0(5004770)
                    var slot = composer.O()
                    if (slot === B0.l_2.a) {
                        slot =
                            StateSetterAction(this.state, 5); composer.l0(slot)
                    }
                    val actual = slot as n6.a_2<Y5.A_2>
                    composer.q(_other)
                    x0.E3_2.i(
                        actual,
                        null,
                        _other,
                        null,
                        null,
                        null,
                        CacheKeys.cacheEntryKey12,
                        composer,
                        805306374 as Int,
                        510 as Int
                    )
                } else {
                    composer.U()
                }
                return unit
            }
            // This branch uses StateSetterAction with 6 and CacheKeys.cacheEntryKey15, also
            // through E3_2.i.
            13 -> {
                val _other = false;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    composer.a0(5004770)
                    var slot = composer.O()
                    if (slot === B0.l_2.a) {
                        slot =
                            StateSetterAction(this.state, 6); composer.l0(slot)
                    }
                    val actual = slot as n6.a_2<Y5.A_2>
                    composer.q(_other)
                    x0.E3_2.i(
                        actual,
                        null,
                        _other,
                        null,
                        null,
                        null,
                        CacheKeys.cacheEntryKey15,
                        composer,
                        805306374 as Int,
                        510 as Int
                    )
                } else {
                    composer.U()
                }
                return unit
            }
            // Case 14 and case 26 are the only branches that also rebuild the cached action when
            // composer.h(this.state) returns true. The other branches rebuild only on the
            // sentinel.
            14 -> {
                val _other = false;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    composer.a0(5004770)
                    // composer.h is called first on every run, before composer.O(). Because
                    // changed is the left operand of ||, a true result rebuilds the action
                    // whatever slot holds.
                    val changed = composer.h(this.state)
                    var slot = composer.O()
                    if (changed || slot === B0.l_2.a) {
                        slot =
                            StateSetterAction(this.state, 11); composer.l0(slot)
                    }
                    val actual = slot as n6.a_2<Y5.A_2>
                    composer.q(_other)
                    // The first int here is 196608 where case 11 passes 196614, and case 26 uses
                    // the same 196608.
                    x0.E3_2.f(
                        actual,
                        null,
                        _other,
                        null,
                        ComposableSingletons.slot14Icon,
                        composer,
                        196608 as Int,
                        30 as Int
                    )
                } else {
                    composer.U()
                }
                return unit
            }
            // This branch has no cached action. It emits a single N4_2.b call whose string depends
            // on the ScopeType held in the state.
            15 -> {
                // Here _other is an int, 0, passed after composer together with 3120 and 120830,
                // and not a flag.
                val _other = 0;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    x0.N4_2.b(
                        if ((this.state.value as ScopeType) == ScopeType.SHOPS) "\u0130\u015fletme ya da il\u00e7e ara" else "Model ara, \u00f6r. iPhone 17 Pro",
                        null,
                        0,
                        0,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        2,
                        false,
                        1,
                        0,
                        null,
                        null,
                        composer,
                        _other,
                        3120,
                        120830
                    )
                } else {
                    composer.U()
                }
                return unit
            }
            // This branch uses StateSetterAction with 24 and MailKeys.mailKey2 as its icon
            // content.
            16 -> {
                val _other = false;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    composer.a0(5004770)
                    var slot = composer.O()
                    if (slot === B0.l_2.a) {
                        slot =
                            StateSetterAction(this.state, 24); composer.l0(slot)
                    }
                    val actual = slot as n6.a_2<Y5.A_2>
                    composer.q(_other)
                    x0.E3_2.i(
                        actual,
                        null,
                        _other,
                        null,
                        null,
                        null,
                        MailKeys.mailKey2,
                        composer,
                        805306374 as Int,
                        510 as Int
                    )
                } else {
                    composer.U()
                }
                return unit
            }
            // This branch uses ButtonActionLambda with 9 and ReviewLambdaCache.iconContent through
            // E3_2.i.
            17 -> {
                val _other = false;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    composer.a0(5004770)
                    var slot = composer.O()
                    if (slot === B0.l_2.a) {
                        slot =
                            ButtonActionLambda(this.state, 9); composer.l0(slot)
                    }
                    val actual = slot as n6.a_2<Y5.A_2>
                    composer.q(_other)
                    x0.E3_2.i(
                        actual,
                        null,
                        _other,
                        null,
                        null,
                        null,
                        ReviewLambdaCache.iconContent,
                        composer,
                        805306374 as Int,
                        510 as Int
                    )
                } else {
                    composer.U()
                }
                return unit
            }
            // This branch builds a node with three children in order: an action with
            // ButtonActionLambda 22, the month title and an action with ButtonActionLambda 23.
            // Here _other is 48 and goes only to e0.n0_2.a.
            18 -> {
                val _other = 48;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    // composed becomes the node's modifier through N0.a_2.c and is written last,
                    // under m1.j_2.d.
                    val composed =
                        androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.layout.d_2.a, 4, 2)
                    var maxIntrinsicHeight1 = N0.c_2.X
                    val modifier2 =
                        e0.n0_2.a(e0.k_2.a, maxIntrinsicHeight1, composer, _other)
                    val compoundKeyHash = composer.P
                    val mapOf = composer.n()
                    val composed2 = N0.a_2.c(composer, composed)
                    val composeUiNode = m1.j_2.b
                    composer.e0()
                    // The node setup follows the same e0 / m-or-o0 / write order as case 2, with
                    // modifier2 in the f position.
                    if (composer.O) composer.m(composeUiNode) else composer.o0()
                    B0.b_2.y(composer, modifier2, m1.j_2.f)
                    B0.b_2.y(composer, mapOf, m1.j_2.e)
                    val valueType = m1.j_2.g
                    if (composer.O || composer.O() != compoundKeyHash) {
                        A.u_2.s(compoundKeyHash, composer, compoundKeyHash, valueType)
                    }
                    B0.b_2.y(composer, composed2, m1.j_2.d)
                    // Each of the two actions has its own a0/q pair. The two slots are read in
                    // this order on every run, so moving one block changes which stored action
                    // each call gets back.
                    composer.a0(5004770)
                    var slot = composer.O()
                    if (slot === B0.l_2.a) {
                        slot =
                            ButtonActionLambda(this.state, 22); composer.l0(slot)
                    }
                    val actual = slot as n6.a_2<Y5.A_2>
                    composer.q(false)
                    // The first action always gets false as its third argument. Its trailing ints
                    // 196614 and 30 are the same as in case 11.
                    x0.E3_2.f(
                        actual,
                        null,
                        false,
                        null,
                        ButtonComposables.previousMonthIcon,
                        composer,
                        196614 as Int,
                        30 as Int
                    )
                    val reportColors = profitColors
                    // formatMonthTitle gets state.value cast to YearMonth, so this branch needs a
                    // YearMonth in the holder.
                    val monthTitle = MonthFormatter.formatMonthTitle(this.state.value as YearMonth)
                    if (!(1.0f > 0.0)) {
                        f0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The title is given LayoutWeightElement with weight 1f and fill set to true.
                    // This is the only child here that gets a weight.
                    val weight = LayoutWeightElement(1f, true)
                    // The color is read through composer.l(x0.W4_2.a), cast to x0.V4_2, and field
                    // h is taken. It is passed as the sixteenth argument of N4_2.b.
                    val onSurface = ((composer.l(
                        x0.W4_2.a
                    )) as x0.V4_2).h
                    // Besides the title and the weight, this call sets B1.k_2.R, I1.k_2(3) and the
                    // color, with ints 196608, 0 and 64988 after composer.
                    x0.N4_2.b(
                        monthTitle,
                        weight,
                        0,
                        0,
                        B1.k_2.R,
                        null,
                        0,
                        null,
                        I1.k_2(3),
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        onSurface,
                        composer,
                        196608,
                        0,
                        64988
                    )
                    composer.a0(5004770)
                    var slot2 = composer.O()
                    // The second action is cached independently of the first, with
                    // ButtonActionLambda 23.
                    if (slot2 === B0.l_2.a) {
                        slot2 =
                            ButtonActionLambda(this.state, 23); composer.l0(slot2)
                    }
                    val actual2 = slot2 as n6.a_2<Y5.A_2>
                    composer.q(false)
                    // The third argument is false only when state.value equals YearMonth.now(),
                    // read from the system clock in the default time zone. Any other month,
                    // earlier or later, gives true. This is also the only call here whose last int
                    // is 26.
                    x0.E3_2.f(
                        actual2,
                        null,
                        !(this.state.value as YearMonth).equals(YearMonth.now()),
                        null,
                        ButtonComposables.nextMonthIcon,
                        composer,
                        196614 as Int,
                        26 as Int
                    )
                    // composer.q(true) comes after both actions and the title, matching the
                    // closing call in case 2.
                    composer.q(true)
                } else {
                    composer.U()
                }
                return unit
            }
            // This branch uses ButtonActionLambda with 25 and ButtonComposables.slot19Icon.
            19 -> {
                val _other = false;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    composer.a0(5004770)
                    var slot = composer.O()
                    if (slot === B0.l_2.a) {
                        slot =
                            ButtonActionLambda(this.state, 25); composer.l0(slot)
                    }
                    val actual = slot as n6.a_2<Y5.A_2>
                    composer.q(_other)
                    x0.E3_2.i(
                        actual,
                        null,
                        _other,
                        null,
                        null,
                        null,
                        ButtonComposables.slot19Icon,
                        composer,
                        805306374 as Int,
                        510 as Int
                    )
                } else {
                    composer.U()
                }
                return unit
            }
            // This branch uses ButtonActionLambda with 26 and ButtonComposables.slot20Icon.
            20 -> {
                val _other = false;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    composer.a0(5004770)
                    var slot = composer.O()
                    if (slot === B0.l_2.a) {
                        slot =
                            ButtonActionLambda(this.state, 26); composer.l0(slot)
                    }
                    val actual = slot as n6.a_2<Y5.A_2>
                    composer.q(_other)
                    x0.E3_2.i(
                        actual,
                        null,
                        _other,
                        null,
                        null,
                        null,
                        ButtonComposables.slot20Icon,
                        composer,
                        805306374 as Int,
                        510 as Int
                    )
                } else {
                    composer.U()
                }
                return unit
            }
            21 -> {
                val _other = 0;
                // This condition is the inverse of the gate used elsewhere, written with the U()
                // path first. By De Morgan's law, bits equal to 2 together with E() true is
                // exactly the case that every other branch sends to U().
                if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    val reportColors = profitColors
                    // EntryKind.EXPENSE selects the first literal and every other EntryKind value
                    // the second. The ints 0 and 131070 follow composer.
                    x0.N4_2.b(
                        if ((this.state.value as EntryKind) == EntryKind.EXPENSE) "A\u00e7\u0131klama (\u00f6r. tabela, temizlik)" else "A\u00e7\u0131klama (iste\u011fe ba\u011fl\u0131)",
                        null,
                        0,
                        0,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        _other,
                        0,
                        131070
                    )
                }
                return unit
            }
            // This branch uses StateToggleAction with 0 and ButtonComposables.slot22Icon through
            // the shorter E3_2.f.
            22 -> {
                val _other = false;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    composer.a0(5004770)
                    var slot = composer.O()
                    if (slot === B0.l_2.a) {
                        slot =
                            StateToggleAction(this.state, 0); composer.l0(slot)
                    }
                    val actual = slot as n6.a_2<Y5.A_2>
                    composer.q(_other)
                    x0.E3_2.f(
                        actual,
                        null,
                        _other,
                        null,
                        ButtonComposables.slot22Icon,
                        composer,
                        196614 as Int,
                        30 as Int
                    )
                } else {
                    composer.U()
                }
                return unit
            }
            // This branch uses StateToggleAction with 10 and SalesLambdaCache.footerLambda as its
            // content.
            23 -> {
                val _other = false;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    composer.a0(5004770)
                    var slot = composer.O()
                    if (slot === B0.l_2.a) {
                        slot =
                            StateToggleAction(this.state, 10); composer.l0(slot)
                    }
                    val actual = slot as n6.a_2<Y5.A_2>
                    composer.q(_other)
                    x0.E3_2.i(
                        actual,
                        null,
                        _other,
                        null,
                        null,
                        null,
                        SalesLambdaCache.footerLambda,
                        composer,
                        805306374 as Int,
                        510 as Int
                    )
                } else {
                    composer.U()
                }
                return unit
            }
            // This branch uses StateToggleAction with 12 and SalesLambdaCache.searchLambda.
            24 -> {
                val _other = false;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    composer.a0(5004770)
                    var slot = composer.O()
                    if (slot === B0.l_2.a) {
                        slot =
                            StateToggleAction(this.state, 12); composer.l0(slot)
                    }
                    val actual = slot as n6.a_2<Y5.A_2>
                    composer.q(_other)
                    x0.E3_2.i(
                        actual,
                        null,
                        _other,
                        null,
                        null,
                        null,
                        SalesLambdaCache.searchLambda,
                        composer,
                        805306374 as Int,
                        510 as Int
                    )
                } else {
                    composer.U()
                }
                return unit
            }
            // This branch has no cached action and emits one of two calls depending on the Boolean
            // state. Each side has its own composer.a0 key, 1377178747 or 1377181713, and is
            // closed by composer.q(false).
            25 -> {
                val _other = false;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    val canExportProvider = timeFormatter
                    // A null value or a value of another type fails this cast.
                    if ((this.state.value as Boolean)) {
                        composer.a0(1377178747)
                        // The true side gets modifier passed through d_2.m with 20, followed by
                        // the ints 0, 2, 0, 0, 390 and 26.
                        x0.A3_2.a(
                            androidx.compose.foundation.layout.d_2.m(modifier, 20),
                            0,
                            2,
                            0,
                            0,
                            composer,
                            390,
                            26
                        )
                        composer.q(_other)
                    } else {
                        composer.a0(1377181713)
                        // The false side passes the icon from exportIcon() and a fixed description
                        // string to x0.j2_2.b, with ints 48 and 12.
                        x0.j2_2.b(
                            ExcelIcons.exportIcon(),
                            "Bu aral\u0131\u011f\u0131 Excel'e aktar",
                            null,
                            0,
                            composer,
                            48,
                            12
                        )
                        composer.q(_other)
                    }
                } else {
                    composer.U()
                }
                return unit
            }
            26 -> {
                val _other = false;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    val canExportProvider = timeFormatter
                    // An empty String emits nothing and still skips composer.U(). For example, ""
                    // has length 0 and gives no output, while "a" has length 1 and emits the
                    // action. The a0/q pair is inside this check, so an empty value opens no slot
                    // block.
                    if ((this.state.value as String).length > 0) {
                        composer.a0(5004770)
                        val changed = composer.h(this.state)
                        var slot = composer.O()
                        // As in case 14, composer.h(this.state) can force a new StateToggleAction
                        // with 18 even when the slot is not the sentinel.
                        if (changed || slot === B0.l_2.a) {
                            slot =
                                StateToggleAction(this.state, 18); composer.l0(slot)
                        }
                        val actual = slot as n6.a_2<Y5.A_2>
                        composer.q(_other)
                        x0.E3_2.f(
                            actual,
                            null,
                            _other,
                            null,
                            ReportLambdaCache.reportCountLambda,
                            composer,
                            196608 as Int,
                            30 as Int
                        )
                    }
                } else {
                    composer.U()
                }
                return unit
            }
            // This branch uses StateToggleAction with 21 and ColorTokens.colorOnSurface as the
            // seventh argument of E3_2.i.
            27 -> {
                val _other = false;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    composer.a0(5004770)
                    var slot = composer.O()
                    if (slot === B0.l_2.a) {
                        slot =
                            StateToggleAction(this.state, 21); composer.l0(slot)
                    }
                    val actual = slot as n6.a_2<Y5.A_2>
                    composer.q(_other)
                    x0.E3_2.i(
                        actual,
                        null,
                        _other,
                        null,
                        null,
                        null,
                        ColorTokens.colorOnSurface,
                        composer,
                        805306374 as Int,
                        510 as Int
                    )
                } else {
                    composer.U()
                }
                return unit
            }
            // This branch uses FlagSetter with 5 and SettingKeys.settingThree through E3_2.f with
            // 196614 and 30.
            28 -> {
                val _other = false;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    composer.a0(5004770)
                    var slot = composer.O()
                    if (slot === B0.l_2.a) {
                        slot =
                            FlagSetter(this.state, 5); composer.l0(slot)
                    }
                    val actual = slot as n6.a_2<Y5.A_2>
                    composer.q(_other)
                    x0.E3_2.f(
                        actual,
                        null,
                        _other,
                        null,
                        SettingKeys.settingThree,
                        composer,
                        196614 as Int,
                        30 as Int
                    )
                } else {
                    composer.U()
                }
                return unit
            }
            else -> {
                // Every caseIndex not matched above reaches this branch, which uses FlagSetter
                // with 15 and ItemKeys.itemKey26.
                val _other = false;
                if (((p2 as Number).toInt() and 3) != 2 || !composer.E()) {
                    composer.a0(5004770)
                    var slot = composer.O()
                    if (slot === B0.l_2.a) {
                        slot =
                            FlagSetter(this.state, 15); composer.l0(slot)
                    }
                    val actual = slot as n6.a_2<Y5.A_2>
                    composer.q(_other)
                    x0.E3_2.i(
                        actual,
                        null,
                        _other,
                        null,
                        null,
                        null,
                        ItemKeys.itemKey26,
                        composer,
                        805306374 as Int,
                        510 as Int
                    )
                } else {
                    composer.U()
                }
                return unit
            }
        }
    }

    /** The option sheet's header buttons (app/features/branchstock/ShopScreenLambda.kt kind 1): "Temizle" and "Tamam". */
    companion object {
        @JvmField val leadingButtonIcon = PromptContent.clearButton
        @JvmField val trailingButtonIcon = PromptContent.okTextButton
    }
}

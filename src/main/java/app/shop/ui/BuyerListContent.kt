/*
 * Renders one row of a lazy list for the item at a given index, picking one of four layouts from
 * the kind field. Kind 0 draws a filter entry from a (filter, count) pair, kind 1 an extra count
 * session with a remove action, kind 2 a selectable code with a check icon, and any other kind a
 * buyer card with avatar, name, optional description and verified badge. The two stored values
 * contextState and selectedState change type with kind and are cast on each call, so a mismatched
 * pairing fails with a ClassCastException. Every branch derives the same flags from changed and
 * index, then either draws the row or calls composer.U().
 */
package app.shop.ui

import state.ValueHolder as g0_2
import B0.s_2
import Y3.q7_2
import accessories.dialogs.ComponentListBuilder
import accessories.dialogs.SelectedIcon
import accessories.dialogs.VerifiedIcon
import actions.ClickAction
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.LazyItemScope
import app.shop.ui2.ShopComposables
import pro.elde.app.features.count.CountSession
import pro.elde.app.features.count.ExtraRowContent
import pro.elde.app.features.count.RemoveExtraAction
import pro.elde.app.features.count.ScanSectionHolder
import pro.elde.app.features.network.NetworkBuyer
import pro.elde.app.features.accessories.ProductCategory as ListFilter
import x0.E3_2
import x0.N4_2
import x0.V4_2
import x0.W4_2
import x0.j2_2
import x0.l0_2

/**
 * Holds the list, two kind-dependent values and the kind. items is typed List<*> and each branch
 * casts items[index] to its own element type, so the list contents must match the kind.
 */
class BuyerListContent(
    @JvmField val items: List<*>,
    @JvmField val contextState: Any?,
    @JvmField val selectedState: Any?,
    @JvmField val kind: Int,
) : Function4<LazyItemScope, Int, s_2, Int, Unit> {

    /**
     * Builds a kind 2 instance with the arguments swapped: pickerExpandedState becomes
     * contextState and selectedProvinceState becomes selectedState, so the code compared for the
     * check icon is read from the province state.
     */
    constructor(listOfDevices: List<*>, selectedProvinceState: g0_2, pickerExpandedState: g0_2) :
        this(listOfDevices, pickerExpandedState, selectedProvinceState, 2)

    /**
     * index must lie within items, because items[index] is read without a bounds check and throws
     * IndexOutOfBoundsException otherwise.
     */
    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: s_2, changed: Int): Unit {
        when (kind) {
            0 -> {
                // Kind 0 expects selectedState to be a state holder and contextState a nullable
                // filter; a null contextState means no filter is selected.
                val state = selectedState as g0_2
                val selectedFilter = contextState as ListFilter?
                var flags = if ((changed and 6) == 0) {
                    (if (composer.h(lazyItemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.f(index)) 32 else 16)
                }
                var isSelected = true
                // The flags take 4 or 2 from composer.h on the scope when bits 0x6 of changed are
                // clear, and 32 or 16 from composer.f on index when bits 0x30 are clear. The test
                // (flags and 0x93) != 146 is false only when bits 2, 16 and 128 are set and bit 1
                // is clear. For example, changed 0 with both checks false gives 18, and 18 and
                // 0x93 is 18, so the row is drawn.
                if (composer.R(flags and 1, (flags and 0x93) != 146)) {
                    val item = items[index] as Pair<*, *>
                    composer.a0(-1889043474)
                    val filter = item.first as ListFilter
                    val count = (item.second as Number).toInt()
                    // With a null selectedFilter this comparison is always unequal, so every row
                    // is drawn unselected.
                    if (selectedFilter != filter) {
                        isSelected = false
                    }
                    composer.a0(-1746271574)
                    val inputsChanged = composer.h(state) or
                        // A null selection is keyed as ordinal -1, which no enum constant has, so
                        // moving from no selection to the first filter (ordinal 0) still changes
                        // the key.
                        composer.f(selectedFilter?.ordinal ?: -1) or
                        composer.f(filter.ordinal)
                    var onClick = composer.O()
                    // A new ClickAction is built and handed to composer.l0 only when a key changed
                    // or composer.O() returned the B0.l_2.a object; otherwise the object from
                    // composer.O() is used as the handler.
                    if (inputsChanged || onClick === B0.l_2.a) {
                        onClick = ClickAction(selectedFilter, filter, state, 1)
                        composer.l0(onClick)
                    }
                    composer.q(false)
                    ComponentListBuilder.filterItem(filter, count, isSelected, onClick as Function0<*>, composer, 0)
                    composer.q(false)
                } else {
                    composer.U()
                }
            }
            1 -> {
                val context = contextState as Context
                var flags = if ((changed and 6) == 0) {
                    (if (composer.h(lazyItemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.f(index)) 32 else 16)
                }
                if (composer.R(flags and 1, (flags and 0x93) != 146)) {
                    // Kind 1 expects contextState to be a Context and each item to be a
                    // CountSession.Extra.
                    val session = items[index] as CountSession.Extra
                    composer.a0(-475275843)
                    val colorsKey = x0.n0_2.a
                    val actionColor = (composer.l(colorsKey) as l0_2).A
                    composer.a0(-1746271574)
                    // The remove handler is rebuilt only when the context or the session changes.
                    // selectedState is not part of the key, so swapping it alone keeps the old
                    // handler.
                    val inputsChanged = composer.j(context) or composer.h(session)
                    var onRemove = composer.O()
                    if (inputsChanged || onRemove === B0.l_2.a) {
                        // selectedState must be a state holder here, because RemoveExtraAction
                        // receives it cast to g0_2 together with the session and context.
                        onRemove = RemoveExtraAction(selectedState as g0_2, session, context)
                        composer.l0(onRemove)
                    }
                    composer.q(false)
                    val content = J0.f_2.d(-1158203732, ExtraRowContent(session), composer)
                    // The remove label uses the A colour, and the row body comes from
                    // ExtraRowContent for this session.
                    ScanSectionHolder.actionItem(
                        "Listeden kald\u0131r",
                        actionColor,
                        onRemove as Function0<*>,
                        Z5.v_2.N,
                        content,
                        composer,
                        27654,
                    )
                    // After each item, E3_2.e is drawn with the B colour of the same colour set.
                    E3_2.e(null, 0.0f, (composer.l(colorsKey) as l0_2).B, composer, 0, 3)
                    composer.q(false)
                } else {
                    composer.U()
                }
            }
            2 -> {
                // Kind 2 expects selectedState to hold the currently chosen code and contextState
                // to be a second state holder; both come from the secondary constructor.
                val selected = selectedState as g0_2
                var flags = if ((changed and 6) == 0) {
                    (if (composer.h(lazyItemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.f(index)) 32 else 16)
                }
                if (composer.R(flags and 1, (flags and 0x93) != 146)) {
                    val code = items[index] as String
                    composer.a0(1680904868)
                    val fillWidth = androidx.compose.foundation.layout.d_2.a
                    composer.a0(-1746271574)
                    // Only the code is a key here, so a change to either state holder alone keeps
                    // the earlier click handler.
                    val codeChanged = composer.h(code)
                    var onClick = composer.O()
                    if (codeChanged || onClick === B0.l_2.a) {
                        onClick = ClickAction(code, selected, contextState as g0_2, 3)
                        composer.l0(onClick)
                    }
                    composer.q(false)
                    val clickable = androidx.compose.foundation.a_2.f(fillWidth, false, null, null, onClick as Function0<*>, 7)
                    // The same 20 value is passed both to the row modifier and to the modifier of
                    // the trailing E3_2.e call.
                    val padding = 20f
                    val rowModifier = androidx.compose.foundation.layout.c_2.k(clickable, padding, 14)
                    // Row node: measure policy, locals, key hash and modifier
                    val rowPolicy = e0.n0_2.a(e0.k_2.a, N0.c_2.W, composer, 0)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val materialized = N0.a_2.c(composer, rowModifier)
                    val nodeFactory = m1.j_2.b
                    composer.e0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    B0.b_2.y(composer, rowPolicy, m1.j_2.f)
                    B0.b_2.y(composer, locals, m1.j_2.e)
                    val setKeyHash = m1.j_2.g
                    if (composer.O || composer.O() != keyHash) {
                        A.u_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    B0.b_2.y(composer, materialized, m1.j_2.d)
                    if (!(1.0f > 0.0)) {
                        f0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The weight of 1 with fill set lets the code text take all the width left
                    // after the check icon, so the icon sits at the row's end.
                    N4_2.b(
                        code, LayoutWeightElement(1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131068,
                    )
                    composer.a0(-37868331)
                    // The check icon appears only when this code equals the state's value; a null
                    // value matches no code.
                    if (code == selected.getValue()) {
                        j2_2.b(SelectedIcon.icon(), null, null, (composer.l(x0.n0_2.a) as l0_2).a, composer, 48, 4)
                    }
                    composer.q(false)
                    composer.q(true)
                    E3_2.e(
                        androidx.compose.foundation.layout.c_2.n(N0.o_2.N, padding, 0.0f, 0.0f, 0.0f, 14),
                        0.0f,
                        (composer.l(x0.n0_2.a) as l0_2).B,
                        composer,
                        6,
                        2,
                    )
                    composer.q(false)
                } else {
                    composer.U()
                }
            }
            else -> {
                // In this branch the roles flip: selectedState must be a no-argument function and
                // contextState a one-argument function, and both are handed to ClickAction with
                // the buyer.
                val onDismiss = selectedState as Function0<*>
                val onSelect = contextState as Function1<*, *>
                var flags = if ((changed and 6) == 0) {
                    (if (composer.h(lazyItemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.f(index)) 32 else 16)
                }
                if (composer.R(flags and 1, (flags and 0x93) != 146)) {
                    // Every item in this branch must be a NetworkBuyer.
                    val buyer = items[index] as NetworkBuyer
                    composer.a0(1733930298)
                    val clipped = q7_2.a(androidx.compose.foundation.layout.d_2.a, m0.e_2.b(14f))
                    val colorsKey = x0.n0_2.a
                    val background = androidx.compose.foundation.a_2.b(clipped, (composer.l(colorsKey) as l0_2).F, U0.H_2.a)
                    composer.a0(-1746271574)
                    // The buyer's click handler is rebuilt when onSelect, the buyer or onDismiss
                    // changes.
                    val inputsChanged = composer.h(onSelect) or composer.h(buyer) or composer.h(onDismiss)
                    var onClick = composer.O()
                    if (inputsChanged || onClick === B0.l_2.a) {
                        onClick = ClickAction(onSelect, buyer, onDismiss, 4)
                        composer.l0(onClick)
                    }
                    composer.q(false)
                    val rowModifier = androidx.compose.foundation.layout.c_2.j(
                        androidx.compose.foundation.a_2.f(background, false, null, null, onClick as Function0<*>, 7),
                        12f,
                    )
                    val verticalAlignment = N0.c_2.X
                    val rowPolicy = e0.n0_2.a(e0.k_2.a, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.n()
                    val rowMaterialized = N0.a_2.c(composer, rowModifier)
                    val nodeFactory = m1.j_2.b
                    composer.e0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    val setMeasurePolicy = m1.j_2.f
                    B0.b_2.y(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = m1.j_2.e
                    B0.b_2.y(composer, rowLocals, setLocals)
                    val setKeyHash = m1.j_2.g
                    if (composer.O || composer.O() != rowKeyHash) {
                        A.u_2.s(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = m1.j_2.d
                    B0.b_2.y(composer, rowMaterialized, setModifier)
                    // The avatar is sized 36 and built from the buyer's name and avatar fields.
                    ShopComposables.avatar(buyer.name, buyer.avatar, 36f, 0L, composer, 384, 8)
                    val base = N0.o_2.N
                    e0.d_2.d(composer, androidx.compose.foundation.layout.d_2.q(base, 10f))
                    if (!(1.0f > 0.0)) {
                        f0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = LayoutWeightElement(1.0f, true)
                    // Column node holding the name and the optional description
                    val columnPolicy = e0.v_2.a(e0.k_2.c, N0.c_2.Z, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    // The column is materialized from the weight modifier, so the name and
                    // description fill the space between the avatar and the verified icon.
                    val columnMaterialized = N0.a_2.c(composer, weight)
                    composer.e0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    // The column reuses the node factory and setters captured for the row, in the
                    // same order: measure policy, locals, key hash, then modifier.
                    B0.b_2.y(composer, columnPolicy, setMeasurePolicy)
                    B0.b_2.y(composer, columnLocals, setLocals)
                    if (composer.O || composer.O() != columnKeyHash) {
                        A.u_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    B0.b_2.y(composer, columnMaterialized, setModifier)
                    N4_2.b(
                        buyer.name, null, 0L, 0L, B1.k_2.Q, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 196608, 0, 131038,
                    )
                    val description = buyer.description
                    composer.a0(-2115357798)
                    // The description line is drawn only when present, in the l style and s
                    // colour; an empty string still produces a line.
                    if (description != null) {
                        val style = (composer.l(W4_2.a) as V4_2).l
                        N4_2.b(
                            description, null, (composer.l(colorsKey) as l0_2).s, 0L, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, style, composer, 0, 0, 65530,
                        )
                    }
                    composer.q(false)
                    composer.q(true)
                    composer.a0(492251350)
                    // verified is nullable, so both null and false leave out the badge; only true
                    // draws the 18-sized icon.
                    if (buyer.verified == true) {
                        val icon = VerifiedIcon.icon()
                        val tint = (composer.l(colorsKey) as l0_2).a
                        j2_2.b(
                            icon,
                            "Do\u011frulanm\u0131\u015f sat\u0131c\u0131",
                            androidx.compose.foundation.layout.d_2.m(base, 18f),
                            tint,
                            composer,
                            432,
                            0,
                        )
                    }
                    A.u_2.t(composer, false, true, false)
                } else {
                    composer.U()
                }
            }
        }
    }
}

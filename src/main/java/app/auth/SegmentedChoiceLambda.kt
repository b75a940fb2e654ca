/*
 * Draws one of three composable bodies, chosen by kind, all sharing one selection state and an
 * enabled flag. Kind 0 shows a progress indicator while the selection flag reads true, and
 * otherwise a label chosen by enabled. Kind 1 builds a two-option row for the STAFF and OWNER
 * roles. Other kinds build a two-option row between two sign-in modes, stored as a Boolean. The
 * option rows keep each click handler in the composer and build a new one only when its key
 * changes or nothing is stored yet.
 */
package app.auth

import B0.s_2
import J0.f_2
import Y3.N5_2
import androidx.compose.runtime.MutableState
import app.shop.MemberRole as Role
import app.actions.PostPurchaseActionLambda
import app.actions.SelectRoleAction
import app.shop.ui.ItemLabelContent
import app.shop.ui.TextContent
import x0.A3_2
import x0.N4_2
import x0.Q3_2
import x0.V3_2
import x0.l0_2
import x0.l4_2
import x0.n0_2

// Submit button label (kind 0), role choice (kind 1) and sign-in mode choice (other kinds).
class SegmentedChoiceLambda(
    val enabled: Boolean,
    val selection: MutableState<*>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // The value read by composer.O() is compared with empty to tell whether a click handler
        // has already been stored.
        val empty = B0.l_2.a
        when (kind) {
            0 -> {
                val composer = p1 as s_2
                val flags = (p2 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else if (AuthScreens.readFlag(selection)) {
                    composer.a0(-209502888)
                    A3_2.a(
                        androidx.compose.foundation.layout.d_2.m(N0.o_2.N, 22f),
                        (composer.l(n0_2.a) as l0_2).b,
                        2f, 0L, 0, composer, 390, 24,
                    )
                    composer.q(false)
                } else {
                    composer.a0(-283848328)
                    val label = if (enabled) "Doğrula" else "Giriş yap"
                    N4_2.b(
                        label, null, 0L, N5_2.d(17), null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062,
                    )
                    composer.q(false)
                }
            }
            1 -> {
                val segRow = p0 as l4_2
                val composer = p1 as s_2
                var flags = (p2 as Number).toInt()
                // When neither bit masked by 6 is set, the code adds bit 4 if composer.h(segRow)
                // returns true and bit 2 otherwise. For example, flags 16 with h false becomes 18,
                // and 18 and 0x13 is 18, so the body may be skipped. With h true it becomes 20,
                // and 20 and 0x13 is 16, so the body renders.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.h(segRow)) 4 else 2
                }
                if ((flags and 0x13) == 18 && composer.E()) {
                    composer.U()
                } else {
                    val roles = listOf(Role.STAFF, Role.OWNER)
                    roles.forEachIndexed { idx, role ->
                        val isSelected = selection.value == role
                        // The index and the count of 2 give each option its corner shape, so the
                        // count must match the number of entries in the list.
                        val cornerShape = Q3_2.c(idx, 2, composer)
                        composer.a0(-1633490746)
                        // The handler is rebuilt and saved with l0 when composer.f reports a
                        // change for the role's ordinal or when no handler has been stored yet.
                        // Otherwise the stored handler is reused.
                        val changed = composer.f(role.ordinal)
                        var onClickDelegate = composer.O()
                        if (changed || onClickDelegate == empty) {
                            onClickDelegate = SelectRoleAction(1, role, selection)
                            composer.l0(onClickDelegate)
                        }
                        composer.q(false)
                        // !enabled goes in the sixth argument position, and flags and 0xe forwards
                        // only the flag bits 2, 4 and 8.
                        V3_2.a(
                            segRow, isSelected, onClickDelegate as () -> Unit, cornerShape, null, !enabled, null, null, null,
                            f_2.d(2020887682, ItemLabelContent(16, role), composer),
                            composer, flags and 0xe, 488,
                        )
                    }
                }
            }
            else -> {
                val segRow = p0 as l4_2
                val composer = p1 as s_2
                var flags = (p2 as Number).toInt()
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.h(segRow)) 4 else 2
                }
                if ((flags and 0x13) == 18 && composer.E()) {
                    composer.U()
                } else {
                    val linked = listOf(Pair(true, "Giriş kodu"), Pair(false, "Kendi hesabıyla"))
                    linked.forEachIndexed { idx, pair ->
                        val isAdmin = pair.first
                        val label = pair.second
                        // In this kind, selection must hold a Boolean. true selects the first
                        // option and false selects the second.
                        val isSelected = (selection.value as Boolean) == isAdmin
                        val cornerShape = Q3_2.c(idx, 2, composer)
                        composer.a0(-1633490746)
                        // The handler key here is the Boolean itself, so each of the two options
                        // keeps its own cached PostPurchaseActionLambda.
                        val changed = composer.i(isAdmin)
                        var onClickDelegate = composer.O()
                        if (changed || onClickDelegate == empty) {
                            onClickDelegate = PostPurchaseActionLambda(isAdmin, selection, 0)
                            composer.l0(onClickDelegate)
                        }
                        composer.q(false)
                        V3_2.a(
                            segRow, isSelected, onClickDelegate as () -> Unit, cornerShape, null, !enabled, null, null, null,
                            f_2.d(-1840993589, TextContent(label, 21), composer),
                            composer, flags and 0xe, 488,
                        )
                    }
                }
            }
        }
        return Unit
    }
}

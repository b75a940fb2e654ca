/*
 * Builds a service summary entry as a function object whose invoke takes a B0.s_2 and an integer
 * mask, and always returns Unit. Control runs straight through: a click handler is taken from the
 * composer's stored slot or created once, then a row node is opened and an icon, a gap, a weighted
 * title column, an amount column and a final x0.j2_2.b call are emitted in that order. Each of the
 * three nodes repeats one sequence: composer.e0(), then m(nodeFactory) or o0(), then measure
 * policy, locals, hash and modifier. Each node is paired with a later composer.q(true).
 */
package app.repair

import app.actions.OpenRecordsAction
import app.shop.FormatUtils
import app.ui.FormFields
import androidx.compose.foundation.layout.LayoutWeightElement

/**
 * Clickable service summary row: icon, title and subtitle, the amount with its
 * profit or revenue caption, and a trailing icon. Tapping opens the service records.
 */
class ServiceSummaryCard(
    val onOpenRecords: B0.g0_2<Boolean>,
    val title: x1.g_2,
    val amount: Double,
    val showRevenue: Boolean,
    val revenue: ArrayList<*>,
    val revenueAmount: Double,
) : Function2<Any?, Any?, Any?> {
    /**
     * p1 must be a B0.s_2 and p2 a Number, so any other argument types throw ClassCastException at
     * these casts.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as B0.s_2
        // Only bits 0 and 1 of p2 are tested. For p2 = 6, 6 and 3 gives 2, and if composer.E() is
        // also true, composer.U() runs instead of the whole body. Masks such as 3 or 0 always run
        // the full body.
        if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
            composer.U()
        } else {
            val fill = androidx.compose.foundation.layout.d_2.a
            composer.a0(5004770)
            // The stored handler is reused. Only when composer.O() returns the B0.l_2.a marker is
            // a new OpenRecordsAction built around onOpenRecords and handed to composer.l0, so
            // later passes get the same instance.
            var openRecords = composer.O()
            if (openRecords === B0.l_2.a) {
                openRecords = OpenRecordsAction(onOpenRecords, 27)
                composer.l0(openRecords)
            }
            // This q(false) pairs with the a0(5004770) call above, and only the handler lookup
            // sits between them.
            composer.q(false)
            // openRecords is cast to Function0 here, so whatever composer.O() returned must be
            // one; the padded modifier then wraps this click target with 16f and 14f.
            val rowPadding = androidx.compose.foundation.layout.c_2.k(
                androidx.compose.foundation.a_2.f(
                    fill, false, "Servis kayıtlarını açar", null, openRecords as Function0<*>, 5,
                ),
                16f, 14f,
            )
            val row = e0.n0_2.a(e0.k_2.a, N0.c_2.X, composer, 48)
            // The hash is captured before the node opens and compared after the setters, so the
            // comparison sees the composer's stored value, not this one.
            val rowHash = composer.P
            val rowLocals = composer.n()
            val rowModifier = N0.a_2.c(composer, rowPadding)
            val nodeFactory = m1.j_2.b
            composer.e0()
            // composer.m(nodeFactory) runs when composer.O is true, otherwise composer.o0(); the
            // setters that follow run in both cases.
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.o0()
            }
            val setMeasurePolicy = m1.j_2.f
            B0.b_2.y(composer, row, setMeasurePolicy)
            val setLocals = m1.j_2.e
            B0.b_2.y(composer, rowLocals, setLocals)
            val setHash = m1.j_2.g
            // A.u_2.s runs when composer.O is true or the value from composer.O() differs from
            // rowHash. An equal stored hash skips it.
            if (composer.O || composer.O() != rowHash) {
                A.u_2.s(rowHash, composer, rowHash, setHash)
            }
            val setModifier = m1.j_2.d
            B0.b_2.y(composer, rowModifier, setModifier)
            (@androidx.compose.runtime.Composable { FormFields.GradientIcon(Y3.Z_2.b()) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
            val modifier = N0.o_2.N
            e0.d_2.d(composer, androidx.compose.foundation.layout.d_2.q(modifier, 12f))
            if (!(1.0f > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero")
            }
            // Only the title column gets LayoutWeightElement(1.0f, true), so it takes the width
            // left over by the amount column and the trailing call. The amount column gets the
            // plain modifier.
            val weight = LayoutWeightElement(1.0f, true)
            val vertical = e0.k_2.c
            val titleColumn = e0.v_2.a(vertical, N0.c_2.Z, composer, 0)
            val titleHash = composer.P
            val titleLocals = composer.n()
            val titleModifier = N0.a_2.c(composer, weight)
            composer.e0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.o0()
            }
            B0.b_2.y(composer, titleColumn, setMeasurePolicy)
            B0.b_2.y(composer, titleLocals, setLocals)
            if (composer.O || composer.O() != titleHash) {
                A.u_2.s(titleHash, composer, titleHash, setHash)
            }
            B0.b_2.y(composer, titleModifier, setModifier)
            val bold = B1.k_2.R
            x0.N4_2.b(
                "Servis", null, 0L, 0L, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614,
                0, 131038,
            )
            val typography = x0.W4_2.a
            val bodyStyle = (composer.l(typography) as x0.V4_2).l
            val colors = x0.n0_2.a
            // Text style and colour are looked up through composer.l with x0.W4_2.a and x0.n0_2.a;
            // the caption below repeats both lookups rather than reusing these values.
            val subtitleColor = (composer.l(colors) as x0.l0_2).s
            x0.N4_2.c(
                title, null, subtitleColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, bodyStyle, composer, 0,
                131066,
            )
            // Pairs with the title column; the two later q(true) calls pair with the amount column
            // and then the row.
            composer.q(true)
            e0.d_2.d(composer, androidx.compose.foundation.layout.d_2.q(modifier, 8f))
            val amountColumn = e0.v_2.a(vertical, N0.c_2.b0, composer, 48)
            val amountHash = composer.P
            val amountLocals = composer.n()
            val amountModifier = N0.a_2.c(composer, modifier)
            composer.e0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.o0()
            }
            B0.b_2.y(composer, amountColumn, setMeasurePolicy)
            B0.b_2.y(composer, amountLocals, setLocals)
            if (composer.O || composer.O() != amountHash) {
                A.u_2.s(amountHash, composer, amountHash, setHash)
            }
            B0.b_2.y(composer, amountModifier, setModifier)
            x0.N4_2.b(
                FormatUtils.formatLira(amount), null, 0L, 0L, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 196608, 0, 131038,
            )
            // The profit caption needs showRevenue true and a non-empty revenue. Only revenue's
            // emptiness is read, never its items. For example, showRevenue true with an empty
            // revenue still gives "gelir", and revenueAmount is then ignored.
            val caption = if (showRevenue && revenue.isNotEmpty()) {
                "kâr ${FormatUtils.formatSignedLira(revenueAmount)}"
            } else {
                "gelir"
            }
            val captionStyle = (composer.l(typography) as x0.V4_2).l
            x0.N4_2.b(
                caption, null, (composer.l(colors) as x0.l0_2).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, captionStyle, composer, 0, 0, 65530,
            )
            composer.q(true)
            x0.j2_2.b(Y3.n0_2.a(), null, null, (composer.l(colors) as x0.l0_2).s, composer, 48, 4)
            composer.q(true)
        }
        return Unit
    }
}

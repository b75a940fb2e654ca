/*
 * Renders one deal row of a lazy list in one of two ways, chosen by variant. Variant 0 lays out a
 * row with a weighted column that shows the deal's item and a seller-to-buyer route. A status
 * label follows the column, and its text and color come from the row's completed and myVote
 * fields. Any other variant passes the row to showDealRow. The row list is held by reference and
 * read by index on each call, after the scope and index checks are folded into the dirty mask.
 */
package app.shop.ui2

import androidx.compose.foundation.layout.LayoutWeightElement
import theme.ShopColors as AppColors
import pro.elde.app.features.network.DealRow

internal class DealListItemContent(
    private val variant: Int,
    private val rows: ArrayList<DealRow>,
) : Function4<androidx.compose.foundation.lazy.a_2, Int, B0.s_2, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.lazy.a_2, index: Int, composer: B0.s_2, changed: Int) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.h(scope)) 4 else 2)
        }
        if ((changed and 48) == 0) dirty = dirty or (if (composer.f(index)) 32 else 16)

        // When R returns false, the method calls U and returns before it touches rows, so an index
        // is read only after the check passes.
        if (!composer.R(dirty and 1, (dirty and 147) != 146)) {
            composer.U()
            return
        }
        // The row is read before the variant switch, so both branches share it; an index beyond
        // the size of rows throws IndexOutOfBoundsException.
        val row = rows[index]
        when (variant) {
            0 -> {
                composer.a0(431370769)
                val fill = androidx.compose.foundation.layout.d_2.a
                // The same value 14 feeds the shape built by m0.e_2.b and the second argument of
                // c_2.j, so changing it changes both.
                val spacing = 14f
                val clipped = Y3.q7_2.a(fill, m0.e_2.b(spacing))
                val colorSchemeLocal = x0.n0_2.a
                val rowModifier = androidx.compose.foundation.layout.c_2.j(
                    androidx.compose.foundation.a_2.b(
                        clipped,
                        (composer.l(colorSchemeLocal) as x0.l0_2).F,
                        U0.H_2.a
                    ),
                    spacing
                )

                // Row holding the text column and the status label
                val rowPolicy = e0.n0_2.a(e0.k_2.a, N0.c_2.X, composer, 48)
                val rowKeyHash = composer.P
                val rowLocals = composer.n()
                val rowModifierApplied = N0.a_2.c(composer, rowModifier)
                val nodeFactory = m1.j_2.b
                composer.e0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.o0()
                }
                val setPolicy = m1.j_2.f
                B0.b_2.y(composer, rowPolicy, setPolicy)
                val setLocals = m1.j_2.e
                B0.b_2.y(composer, rowLocals, setLocals)
                val setKeyHash = m1.j_2.g
                if (composer.O || composer.O() != rowKeyHash) {
                    A.u_2.s(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = m1.j_2.d
                B0.b_2.y(composer, rowModifierApplied, setModifier)

                if (!(1.0f > 0.0)) {
                    f0.a_2.a("invalid weight; must be greater than zero")
                }
                // A weight of 1 with fill true makes the column take the width that is left after
                // the status label.
                val weight = LayoutWeightElement(1.0f, true)

                // Column with the title and the route
                val columnPolicy = e0.v_2.a(e0.k_2.c, N0.c_2.Z, composer, 0)
                val columnKeyHash = composer.P
                val columnLocals = composer.n()
                val columnModifier = N0.a_2.c(composer, weight)
                composer.e0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.o0()
                }
                B0.b_2.y(composer, columnPolicy, setPolicy)
                B0.b_2.y(composer, columnLocals, setLocals)
                if (composer.O || composer.O() != columnKeyHash) {
                    A.u_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                B0.b_2.y(composer, columnModifier, setModifier)

                val title = row.item
                val status = row.myVote
                val sold = row.completed
                x0.N4_2.b(
                    title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
                // The route is built from the seller name, a spaced arrow and the buyer name, and
                // it is drawn in the color scheme's s color with the typography's l style.
                val route = A.u_2.m(row.sellerName, " \u2192 ", row.buyerName)
                val typographyLocal = x0.W4_2.a
                val routeStyle = (composer.l(typographyLocal) as x0.V4_2).l
                x0.N4_2.b(
                    route, null, (composer.l(colorSchemeLocal) as x0.l0_2).s, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, routeStyle, composer, 0, 0, 65530
                )
                // This q(true) comes after the title and route and before the status text, so the
                // status text is emitted inside the row but outside the column.
                composer.q(true)

                // completed is checked first, so a sold deal shows the first label even when
                // myVote is declined. When completed is null or false, only the exact strings
                // approved and declined select their labels, and anything else, including null,
                // gets the last label.
                val headerText = if (sold == true) "Satış gerçekleşti"
                else if (status == "approved") "Teyit ettiniz"
                else if (status == "declined") "Teyit etmediniz"
                else "Süresi doldu"
                val statusStyle = (composer.l(typographyLocal) as x0.V4_2).n
                composer.a0(5906219)
                // The color follows the same order: sold or approved use the positive color,
                // declined uses the negative color, and every other case uses the scheme's s
                // color, which the route text also uses. Example: completed false with myVote
                // approved gives the second label in the positive color.
                val statusColor = if (sold == true || status == "approved") AppColors.positive
                else if (status == "declined") AppColors.negative
                else (composer.l(colorSchemeLocal) as x0.l0_2).s
                composer.q(false)
                x0.N4_2.b(
                    headerText, null, statusColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    statusStyle, composer, 0, 0, 65530
                )
                composer.q(true)
                composer.q(false)
            }
            else -> {
                composer.a0(1717660060)
                (@androidx.compose.runtime.Composable { showDealRow(row) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
                composer.q(false)
            }
        }
    }
}

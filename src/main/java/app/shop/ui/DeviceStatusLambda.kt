/*
 * Renders one of several small status labels, with count supplying the number and kind picking the
 * branch. Each branch first checks the low two bits of changed and composer.E(). When the bits
 * equal 2 and E() returns true, it calls composer.U() and emits nothing; otherwise it emits its
 * label. Kinds 0, 1, 5 and 6 emit a single N4_2.b text call. Kinds 3 and 4 emit a ReportComponents
 * detail card, kind 2 builds an icon with a count badge, and every other kind emits a 'Temizle'
 * label.
 */
package app.shop.ui

import Y3.N5_2
import Y3.O4_2
import Y3.q7_2
import app.shop.FormatUtils
import theme.ShopColors
import app.ui.ReportComponents
import x0.N4_2
import x0.j2_2

/**
 * Shared composable lambda body; [kind] selects which status label is drawn for [count].
 */
class DeviceStatusLambda(
    @JvmField val count: Int,
    @JvmField val kind: Int
) : (B0.s_2, Int) -> Unit {
    override fun invoke(composer: B0.s_2, changed: Int) {
        // Kinds outside 0 to 6, negative ones included, fall through to the else branch rather
        // than failing.
        when (kind) {
            0 -> {
                if ((changed and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    // The count is prefixed with a plus sign, so 5 becomes '+5' and -2 becomes
                    // '+-2'.
                    N4_2.b("+$count", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131070)
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    // This gives the same output as kind 5, since both pass count through
                    // FormatUtils.formatStorage.
                    N4_2.b(FormatUtils.formatStorage(count), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            2 -> {
                if ((changed and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    // Inlined Box layout: icon with an optional count badge in the top end corner.
                    val measurePolicy = e0.p_2.d(N0.c_2.N, false)
                    // keyHash is read before the node calls so that it can be compared with
                    // composer.O() further down.
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val modifier = N0.o_2.N
                    val materialized = N0.a_2.c(composer, modifier)
                    val constructor = m1.j_2.b
                    // The calls from e0() down to the final q(true) run in a fixed order: the
                    // composer.O check picks m(constructor) or o0() before any y call stores a
                    // value.
                    composer.e0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.o0()
                    }
                    B0.b_2.y(composer, measurePolicy, m1.j_2.f)
                    B0.b_2.y(composer, localMap, m1.j_2.e)
                    val setKeyHash = m1.j_2.g
                    // A.u_2.s runs only when composer.O is true or composer.O() no longer equals
                    // the keyHash read earlier.
                    if (composer.O || composer.O() != keyHash) {
                        A.u_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    B0.b_2.y(composer, materialized, m1.j_2.d)
                    // The description mentions the count only when it is positive, so count 3 puts
                    // '3' in the text, while 0 or a negative count uses the bare label.
                    j2_2.b(O4_2.a(),
                        if (count > 0) "A\u011f kutusu, $count yan\u0131t bekliyor" else "A\u011f kutusu",
                        null, 0L, composer, 0, 12)
                    // This a0 call and the q(false) at the end enclose the badge, which is emitted
                    // only for positive counts.
                    composer.a0(-1473294990)
                    if (count > 0) {
                        // The badge is capped at two digits: 7 shows '7', 99 shows '99' and 150
                        // shows '99+'.
                        val badgeText = if (count > 99) "99+" else count.toString()
                        val textColor = U0.r_2.d
                        val fontSize = N5_2.d(10)
                        val fontWeight = B1.k_2.S
                        val alignment = N0.c_2.P
                        N4_2.b(badgeText,
                            androidx.compose.foundation.layout.c_2.l(androidx.compose.foundation.layout.d_2.r(androidx.compose.foundation.a_2.b(q7_2.a(androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.a_2.a.a(modifier,
                                alignment), 12f, 0.0f, 0.0f, 0.0f, 14), m0.e_2.a()), ShopColors.badgeBackground, U0.H_2.a), 16f, 0.0f, 2), 4f,
                                0.0f, 2), textColor, fontSize, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            200064, 0, 131024)
                    }
                    composer.q(false)
                    composer.q(true)
                }
            }
            3 -> {
                if ((changed and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    // Kinds 3 and 4 differ only in the title. The value reads as the count
                    // followed by 'cihaz', so 4 gives '4 cihaz'.
                    ReportComponents.ShowDetailCard("Ayrıldı (kaporalı)", "$count cihaz", null, null, null, false,
                        null, composer, 6, 124)
                }
            }
            4 -> {
                if ((changed and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    ReportComponents.ShowDetailCard("Serviste", "$count cihaz", null, null, null, false, null,
                        composer, 6, 124)
                }
            }
            5 -> {
                if ((changed and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    N4_2.b(FormatUtils.formatStorage(count), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            6 -> {
                if ((changed and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    // The count follows a percent sign, so 20 renders as '%20'.
                    N4_2.b("%$count", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131070)
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    // Unlike the other text calls, this one passes B1.k_2.R and different trailing
                    // integers. Count 3 gives 'Temizle (3)'.
                    N4_2.b("Temizle ($count)", null, 0L, 0L, B1.k_2.R, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 196608, 0, 131038)
                }
            }
        }
    }
}

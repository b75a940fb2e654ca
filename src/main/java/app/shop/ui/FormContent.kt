/*
 * Renders one of 29 numbered bodies, or a fallback body, from a single text value. h casts its
 * untyped arguments, and the kind field then picks one branch of a single when. Each branch either
 * takes the skip path or makes its calls with text, or with a fixed label that text selects. The
 * only state is the two constructor values, so one instance always runs the same branch. Kind 11
 * builds a second instance with kind 17 and the same text, so those two branches run as a pair: 11
 * passes the text on, and 17 reads the receiver argument.
 */
package app.shop.ui

import Y3.N5_2
import Y3.p7_2
import Y3.q7_2
import Y3.z5_2
import androidx.compose.ui.Modifier as FillElement
import app.ui.ScreenComponents
import outline.Outlines
import theme.ShopColors as AppColors
import x0.N4_2
import x0.j2_2

/** Composable content bodies for list items and buttons, selected by [kind] and showing [text]. */
class FormContent(val text: String, val kind: Int) : n6.o_2<Any?, Any?, Any?, Unit> {
    /**
     * composerArg must be a B0.s_2 and changedArg a Number, or the casts below throw. receiver is
     * read only by kind 17.
     */
    override fun h(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        val text = this.text
        val composer = composerArg as B0.s_2
        // changed is a var because kind 17 ORs receiver bits into it before testing it. Every
        // other branch reads it once, unchanged.
        var changed = (changedArg as Number).toInt()
        // Kinds 0 to 28 each have their own branch. Any other value, including negatives and 29 or
        // more, falls to else.
        when (this.kind) {
            // The test keeps only bits 0x01 and 0x10 of changed. A value of 16 can skip, while 17
            // gives 17 and 0x11 = 17, so the branch emits even when composer.E() is true. Every
            // branch except 17 opens with this same test.
            0 -> {
                // Skip when nothing changed and the composer is skipping.
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    // The color is the w field of the x0.l0_2 read through composer.l(x0.n0_2.a).
                    // Kinds 3, 4, 8, 9, 10, 14, 19, 20, 22, 23, 25 and 28 read the same field.
                    val color = (composer.l(x0.n0_2.a) as x0.l0_2).w
                    // Passing a color goes with a last argument of 131066, which is 131070 minus
                    // 4. Branches that pass 0L for the color and nothing else, such as 7, use
                    // 131070.
                    N4_2.b(text, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        131066)
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    // Kind 1 passes B1.k_2.R as the fifth argument. That comes with 196608 right
                    // after the composer and 131038, which is 131070 minus 32, as the last value.
                    // Kind 16 repeats this same pairing.
                    N4_2.b(text, null, 0L, 0L, B1.k_2.R, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        196608, 0, 131038)
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    // The size comes from N5_2.d(16) in the fourth slot. It pairs with 3072 after
                    // the composer and 131062, which is 131070 minus 8, as the last value.
                    val fontSize = N5_2.d(16)
                    N4_2.b(text, null, 0L, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        3072, 0, 131062)
                }
            }
            3 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    val color = (composer.l(x0.n0_2.a) as x0.l0_2).w
                    // Kind 3 adds a modifier built from N0.o_2.N and 16. A supplied modifier pairs
                    // with 48 after the composer and 131064, which is 131066 minus 2. Kinds 22 and
                    // 23 do the same with 8.
                    val modifier = androidx.compose.foundation.layout.c_2.j(N0.o_2.N, 16)
                    N4_2.b(text, modifier, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        48, 0, 131064)
                }
            }
            4 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    val color = (composer.l(x0.n0_2.a) as x0.l0_2).w
                    N4_2.b(text, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        131066)
                }
            }
            5 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    // Three calls run in order: j2_2.b with the icon, then e0.d_2.d with a
                    // d_2.q(N0.o_2.N, 6) modifier, then the label. The label shares the icon's
                    // AppColors.Danger color.
                    val icon = z5_2.a()
                    val color = AppColors.Danger
                    j2_2.b(icon, null, null, color, composer, 48, 4)
                    e0.d_2.d(composer, androidx.compose.foundation.layout.d_2.q(N0.o_2.N, 6))
                    val relation = text
                    // text is never shown here; it only picks between two fixed labels. The first
                    // label is used when text equals "guaranteeing" exactly, and any other value,
                    // empty included, gives the second. Kind 6 makes the same choice without the
                    // icon.
                    N4_2.b(if (relation == "guaranteeing") "Kefillikten \u00e7ekil" else "Kefilli\u011fi kald\u0131r", null,
                        color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
                }
            }
            6 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    N4_2.b(if (text == "guaranteeing") "Kefillikten \u00e7ekil" else "Kefilli\u011fi kald\u0131r", null,
                        AppColors.Danger, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        131066)
                }
            }
            7 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    // Kinds 7, 12, 26 and 27 pass text with every optional slot left at 0L, null,
                    // 0 or false, and with the full 131070 mask.
                    N4_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        131070)
                }
            }
            8 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    val color = (composer.l(x0.n0_2.a) as x0.l0_2).w
                    N4_2.b(text, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        131066)
                }
            }
            9 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    val color = (composer.l(x0.n0_2.a) as x0.l0_2).w
                    N4_2.b(text, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        131066)
                }
            }
            10 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    val color = (composer.l(x0.n0_2.a) as x0.l0_2).w
                    N4_2.b(text, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        131066)
                }
            }
            11 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    // The card body is a new instance with kind 17 and the same text, passed to
                    // J0.f_2.d with the fixed key -1458432965. Kind 17 then reads its receiver
                    // argument, which must be an N0.r_2.
                    ScreenComponents.SectionCard(null, J0.f_2.d(-1458432965, ItemContent(text, 17), composer), composer, 48)
                }
            }
            12 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    N4_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        131070)
                }
            }
            13 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    // Emits a box node: a blurred copy of the image behind the fitted image.
                    val modifier = q7_2.a(androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.d_2.a,
                        190), m0.e_2.b(16))
                    val measurePolicy = e0.p_2.d(N0.c_2.N, false)
                    // keyHash, locals and materialized are all read before composer.e0(). The hash
                    // is compared again after the node step, so it must come from before it.
                    val keyHash = composer.P
                    val locals = composer.n()
                    val materialized = N0.a_2.c(composer, modifier)
                    val factory = m1.j_2.b
                    // These steps must stay in this order. After composer.e0(), the factory is
                    // used only when composer.O is true, and composer.o0() runs otherwise. The y
                    // calls then store measurePolicy, locals and materialized under m1.j_2.f, e
                    // and d before any child is emitted.
                    composer.e0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.o0()
                    }
                    B0.b_2.y(composer, measurePolicy, m1.j_2.f)
                    B0.b_2.y(composer, locals, m1.j_2.e)
                    val setKeyHash = m1.j_2.g
                    // The key hash is written on the composer.O path, or when composer.O() no
                    // longer equals the value captured earlier. Otherwise the stored value is left
                    // as it is.
                    if (composer.O || composer.O() != keyHash) {
                        Outlines.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    B0.b_2.y(composer, materialized, m1.j_2.d)
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                    // Both image calls take text as their first argument. The first gets the
                    // blurred modifier p7_2.a(fill, 24), a null description and k1.i.a. The second
                    // gets the plain fill, a fixed description and k1.i.b. Swapping the two calls
                    // would put the blurred copy on top.
                    val blurred = p7_2.a(fill, 24)
                    R2.y.b(text, null, blurred, k1.i.a, composer, 1573296)
                    R2.y.b(text, "Vitrin foto\u011fraf\u0131", fill, k1.i.b, composer, 1573296)
                    // composer.q(true) pairs with composer.e0() above, and the two must stay
                    // matched.
                    composer.q(true)
                }
            }
            14 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    val color = (composer.l(x0.n0_2.a) as x0.l0_2).w
                    N4_2.b(text, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        131066)
                }
            }
            15 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    N4_2.b(
                        if (text == "pending") "Ba\u015fvuru bilgilerini d\u00fczenle" else "Yeniden ba\u015fvur",
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131070
                    )
                }
            }
            16 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    N4_2.b(
                        if (text == "rejected") "Yeniden g\u00f6nder" else "Sat\u0131c\u0131 do\u011frulamas\u0131 yap",
                        null,
                        0L,
                        0L,
                        B1.k_2.R,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer,
                        196608,
                        0,
                        131038
                    )
                }
            }
            17 -> {
                // Only kind 17 reads the receiver. It must be an N0.r_2, and it is passed on as
                // the third argument of R2.y.d.
                val modifier = receiver as N0.r_2
                // When bits 0x02 and 0x04 are both clear, composer.h(modifier) decides them: true
                // sets 4 and false sets 2. Starting from changed = 16, false gives 18 and true
                // gives 20.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.h(modifier)) 4 else 2)
                }
                // This test also keeps bit 0x02. So 18 and 0x13 = 18 may skip, while 20 and 0x13 =
                // 16 always emits.
                if ((changed and 0x13) == 18 && composer.E()) {
                    composer.U()
                } else {
                    // Bits 0x02 to 0x08 of changed move up six places into the 0x380 range, and
                    // then 0x30 is added. For example, 20 shifts to 1280, 1280 and 0x380 = 256,
                    // and 256 or 48 = 304. Likewise 18 gives 128 or 48 = 176.
                    val flags = ((changed shl 6) and 0x380) or 0x30
                    R2.y.d(text, null, modifier, null, null, k1.i.b, composer, flags, 129016)
                }
            }
            18 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    // composer.a0 with this fixed key and composer.q(false) bracket only the color
                    // choice. The else branch does the same with its own key, 1142914040.
                    composer.a0(-885368999)
                    // The label is fixed, and text only picks its color. The color is
                    // AppColors.Danger when E7.p_2.G(text) is false, and otherwise the s field
                    // read through composer.l.
                    val color = if (!E7.p_2.G(text)) AppColors.Danger else (composer.l(x0.n0_2.a) as x0.l0_2).s
                    composer.q(false)
                    // Here and in the else branch, a literal first argument pairs with 6 after the
                    // composer. Branches that pass text use 0 there instead.
                    N4_2.b("Reddet", null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                        0, 131066)
                }
            }
            19 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    val color = (composer.l(x0.n0_2.a) as x0.l0_2).w
                    N4_2.b(text, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        131066)
                }
            }
            20 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    val color = (composer.l(x0.n0_2.a) as x0.l0_2).w
                    N4_2.b(text, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        131066)
                }
            }
            21 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    // The modifier comes from c_2.n on N0.o_2.N with 0, three 0.0f values and 14.
                    // The trailing 48 and 0 are the last two SectionTitle arguments.
                    ScreenComponents.SectionTitle(text,
                        androidx.compose.foundation.layout.c_2.n(N0.o_2.N, 0, 0.0f, 0.0f, 0.0f, 14), composer, 48, 0)
                }
            }
            22 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    val color = (composer.l(x0.n0_2.a) as x0.l0_2).w
                    val modifier = androidx.compose.foundation.layout.c_2.j(N0.o_2.N, 8)
                    N4_2.b(text, modifier, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        48, 0, 131064)
                }
            }
            23 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    val color = (composer.l(x0.n0_2.a) as x0.l0_2).w
                    val modifier = androidx.compose.foundation.layout.c_2.j(N0.o_2.N, 8)
                    N4_2.b(text, modifier, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        48, 0, 131064)
                }
            }
            24 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    // The displayed value is built from text plus a fixed suffix, so the suffix
                    // appears even when text is empty.
                    N4_2.b(Outlines.concat(text, " \u00b7 Tekrar dene"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            25 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    val color = (composer.l(x0.n0_2.a) as x0.l0_2).w
                    N4_2.b(text, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        131066)
                }
            }
            26 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    N4_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        131070)
                }
            }
            27 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    N4_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        131070)
                }
            }
            28 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    val color = (composer.l(x0.n0_2.a) as x0.l0_2).w
                    N4_2.b(text, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        131066)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    composer.a0(1142914040)
                    // This mirrors kind 18 with a different fixed label and group key. Again, text
                    // sets only the color, never the words.
                    val color = if (!E7.p_2.G(text)) AppColors.Danger else (composer.l(x0.n0_2.a) as x0.l0_2).s
                    composer.q(false)
                    N4_2.b("Stoktan \u00e7\u0131kar", null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131066)
                }
            }
        }
    }
}

/** FormContent under the name its kind 11 gives it: kind 17 is the card body (a photo) that kind 11 wraps. */
typealias ItemContent = FormContent

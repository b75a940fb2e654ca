/*
 * Draws one of two composable bodies, chosen by kind. Kind 0 shows either a loading indicator or a
 * countdown label for resending a code. Any other kind shows a rounded, colored row with payload
 * as its text. The value field holds remaining seconds for kind 0 and a color for the other kinds.
 * payload is a MutableState for kind 0 but a String otherwise, so the constructor arguments must
 * match the kind. Both bodies first check whether the composer lets the whole body be skipped.
 */
package app.auth

import B0.s_2
import Y3.q7_2
import androidx.compose.runtime.MutableState
import app.util.ComposeOutlines
import e0.n0_2
import x0.A3_2
import x0.N4_2

// Resend-code button label (kind 0) and a swipe-to-dismiss background row (other kinds).
class ActionButtonLambda(
    val kind: Int,
    val value: Long,
    val payload: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val composer = p1 as s_2
        val flags = (p2 as Number).toInt()
        when (kind) {
            0 -> {
                // Masking with 0x11 keeps two flag bits, and the body is skipped through
                // composer.U() only when the result is 16 and composer.E() returns true. For
                // example, flags 16 gives 16 and may skip, while flags 17 gives 17 and always
                // renders.
                if ((flags and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    // In kind 0, payload must be a MutableState holding a Boolean, or these casts
                    // throw.
                    val isLoading = (payload as MutableState<*>).value as Boolean
                    if (isLoading) {
                        // Each branch opens with composer.a0 under its own key and closes with
                        // composer.q(false), so every start call has a matching end call.
                        composer.a0(-197966528)
                        A3_2.a(
                            androidx.compose.foundation.layout.d_2.m(N0.o_2.N, 18f),
                            0L, 2f, 0L, 0, composer, 390, 26,
                        )
                        composer.q(false)
                    } else {
                        composer.a0(-197963258)
                        // value holds the remaining seconds, shown as m:ss
                        val s = if (value > 0L) {
                            // For 125 seconds, 125 / 60 = 2 and 125 % 60 = 5, which gives the
                            // suffix (2:05). Zero or negative values drop the countdown.
                            String.format("Kodu tekrar gönder (%d:%02d)", value / 60, value % 60)
                        } else {
                            "Kodu tekrar gönder"
                        }
                        N4_2.b(
                            s, null, 0L, 0L, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
                        )
                        composer.q(false)
                    }
                }
            }
            else -> {
                if ((flags and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    // value holds the background color here
                    val modifier = androidx.compose.foundation.layout.c_2.l(
                        androidx.compose.foundation.a_2.b(
                            q7_2.a(androidx.compose.foundation.layout.d_2.c, m0.e_2.b(14f)),
                            value,
                            U0.H_2.a,
                        ),
                        18f, 0.0f, 2,
                    )
                    val arrangement = e0.k_2.b
                    val alignment = N0.c_2.X
                    // For every kind other than 0, payload must be a String.
                    val text = payload as String
                    val measurePolicy = n0_2.a(arrangement, alignment, composer, 54)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = N0.a_2.c(composer, modifier)
                    val factory = m1.j_2.b
                    // The node is emitted in a fixed order. composer.e0 starts it, then it is
                    // created from the factory when composer.O is true or reused through o0. Next
                    // the measure policy, local map, key hash and modifier are set, then the text
                    // is emitted, and composer.q(true) closes the node.
                    composer.e0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.o0()
                    }
                    B0.b_2.y(composer, measurePolicy, m1.j_2.f)
                    B0.b_2.y(composer, localMap, m1.j_2.e)
                    val setHash = m1.j_2.g
                    // The key hash is written only when the node is first created or when the
                    // stored value differs from keyHash, so an unchanged value is not rewritten.
                    if (composer.O || composer.O() != keyHash) {
                        ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setHash)
                    }
                    B0.b_2.y(composer, materialized, m1.j_2.d)
                    N4_2.b(
                        text, null, U0.r_2.d, 0L, B1.k_2.R, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 196992, 0, 131034,
                    )
                    composer.q(true)
                }
            }
        }
        return Unit
    }
}

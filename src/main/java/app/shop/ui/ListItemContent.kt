/*
 * Adapts a composable body, content, to a three-argument call, and kind decides how that body is
 * run. Kinds 0 to 5, and any kind other than 6, ignore the scope argument and either call
 * composer.U() or run content with the composer. Kind 6 takes a lazy item scope and places content
 * inside a layout node padded on top by Dimens.sectionSpacing, then runs content with that scope.
 */
package app.shop.ui

import theme.Dimens

/** Wraps a composable item body; [kind] selects the receiver scope and arguments. */
class ListItemContent(val content: J0.e_2, val kind: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as B0.s_2
                val changed = (changedArg as Number).toInt()
                // Content is skipped only when changed masked with 0x11 equals 16 and composer.E()
                // returns true: changed 16 gives 16, so E() decides, while changed 17 gives 17 and
                // content runs with 6.
                if (changed and 0x11 == 16 && composer.E()) {
                    composer.U()
                } else {
                    content.invoke(composer, 6)
                }
            }
            // Kinds 1 to 5 repeat kind 0 exactly.
            1 -> {
                val composer = composerArg as B0.s_2
                val changed = (changedArg as Number).toInt()
                if (changed and 0x11 == 16 && composer.E()) {
                    composer.U()
                } else {
                    content.invoke(composer, 6)
                }
            }
            2 -> {
                val composer = composerArg as B0.s_2
                val changed = (changedArg as Number).toInt()
                if (changed and 0x11 == 16 && composer.E()) {
                    composer.U()
                } else {
                    content.invoke(composer, 6)
                }
            }
            3 -> {
                val composer = composerArg as B0.s_2
                val changed = (changedArg as Number).toInt()
                if (changed and 0x11 == 16 && composer.E()) {
                    composer.U()
                } else {
                    content.invoke(composer, 6)
                }
            }
            4 -> {
                val composer = composerArg as B0.s_2
                val changed = (changedArg as Number).toInt()
                if (changed and 0x11 == 16 && composer.E()) {
                    composer.U()
                } else {
                    content.invoke(composer, 6)
                }
            }
            5 -> {
                val composer = composerArg as B0.s_2
                val changed = (changedArg as Number).toInt()
                if (changed and 0x11 == 16 && composer.E()) {
                    composer.U()
                } else {
                    content.invoke(composer, 6)
                }
            }
            6 -> {
                val itemScope = scope as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as B0.s_2
                var changed = (changedArg as Number).toInt()
                // If neither bit of mask 6 is set, a flag for the scope is added: 4 when
                // composer.h(itemScope) is true, else 2; e.g. changed 0 becomes 4 or 2.
                if (changed and 6 == 0) {
                    changed = changed or if (composer.h(itemScope)) 4 else 2
                }
                // Masked with 0x13, changed 18 stays 18 and allows the skip, while changed 20
                // gives 16, so the layout and content are built.
                if (changed and 0x13 == 18 && composer.E()) {
                    composer.U()
                } else {
                    // Box with top padding around the item body.
                    val topSpacing = Dimens.sectionSpacing.value
                    // Only the top edge gets spacing; start, end and bottom are 0.
                    val modifier = androidx.compose.foundation.layout.c_2.n(N0.o_2.N, 0.0f, topSpacing, 0.0f, 0.0f, 13)
                    val measurePolicy = e0.p_2.d(N0.c_2.N, false)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val materialized = N0.a_2.c(composer, modifier)
                    val factory = m1.j_2.b
                    // composer.e0() comes first; composer.m receives factory when composer.O is
                    // true, otherwise composer.o0() is called.
                    composer.e0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.o0()
                    }
                    // The measure policy, locals and the materialized modifier go to B0.b_2.y,
                    // paired with m1.j_2.f, m1.j_2.e and m1.j_2.d respectively.
                    B0.b_2.y(composer, measurePolicy, m1.j_2.f)
                    B0.b_2.y(composer, locals, m1.j_2.e)
                    val setKeyHash = m1.j_2.g
                    // A.u_2.s runs when composer.O is true or when composer.O() differs from the
                    // keyHash read earlier.
                    if (composer.O || composer.O() != keyHash) {
                        A.u_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    B0.b_2.y(composer, materialized, m1.j_2.d)
                    // Only the bits under 0xe reach content: changed 4 passes 4, and changed 18
                    // passes 2.
                    content.h(itemScope, composer, changed and 0xe)
                    composer.q(true)
                }
            }
            else -> {
                val composer = composerArg as B0.s_2
                val changed = (changedArg as Number).toInt()
                if (changed and 0x11 == 16 && composer.E()) {
                    composer.U()
                } else {
                    // Unlike kinds 0 to 5, content receives 0 instead of 6.
                    content.invoke(composer, 0)
                }
            }
        }
        return Unit
    }
}

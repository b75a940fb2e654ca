/*
 * Chooses which of two transition factories to apply to a navigation change, and returns that
 * factory's result. The navigator's c state and the busy state are read on each call: if either is
 * true whenBusy runs, otherwise whenIdle. Mode 0 takes its destination from a() of the argument,
 * and any other mode takes it from c().
 */
package app.shop.dispatch

import E2.f_2
import androidx.navigation.compose.ComposeNavigator.Destination as h_2
import androidx.navigation.compose.ComposeNavigator as i

import W.S_2
import W.T_2

import Y3.u0

import kotlin.Function1

class DestinationTransition(
    val state: i,
    val whenBusy: Function1<Any?, Any?>,
    val whenIdle: Function1<Any?, Any?>,
    val busy: androidx.compose.runtime.MutableState<Boolean>,
    val mode: Int,
) : Function1<Any?, Any?> {

    /**
     * The argument is handed unchanged to the chosen factory. Mode 0 casts the result to T_2 and
     * every other mode casts it to S_2, so a factory must return the type for its mode or the cast
     * throws ClassCastException.
     */
    override fun invoke(p0: Any?): Any? {
        when (mode) {
            0 -> {
                val r = p0 as W.r_2
                val k = (r.a() as D2.f_2).O as h_2
                // Either flag alone is enough: a false navigator c state with busy true still
                // selects whenBusy.
                if ((state.c.value as Boolean) || busy.value) {
                    // Walks the destination hierarchy; no destination supplies its own transition.
                    for (item in u0.c(k)) {
                        if (item is h_2) {
                            continue
                        }
                        if (item is f_2) {
                            continue
                        }
                    }
                    return whenBusy.invoke(r) as T_2
                } else {
                    for (item in u0.c(k)) {
                        if (item is h_2) {
                            continue
                        }
                        if (item is f_2) {
                            continue
                        }
                    }
                    return whenIdle.invoke(r) as T_2
                }
            }
            else -> {
                val r = p0 as W.r_2
                val k = (r.c() as D2.f_2).O as h_2
                // Same choice as mode 0, but the destination comes from c() of the argument and
                // both factory results are cast to S_2.
                if ((state.c.value as Boolean) || busy.value) {
                    for (item in u0.c(k)) {
                        if (item is h_2) {
                            continue
                        }
                        if (item is f_2) {
                            continue
                        }
                    }
                    return whenBusy.invoke(r) as S_2
                }
                for (item in u0.c(k)) {
                    if (item is h_2) {
                        continue
                    }
                    if (item is f_2) {
                        continue
                    }
                }
                return whenIdle.invoke(r) as S_2
            }
        }
    }
}

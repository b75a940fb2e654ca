/*
 * Runs one of many bodies on each call, chosen by the integer kind fixed at construction, and
 * casts function, items and the argument to whatever that body needs, so a mismatched pairing
 * throws ClassCastException. Most index kinds turn the argument into an Int, look it up in items
 * and pass the element, sometimes with the index, to function. The other kinds handle motion, key
 * and touch events, listener counting, text spans and state callbacks. A call may return Unit, a
 * Boolean, a list, a mapped value or a new UnregisterTask.
 */
package app.shop.ui2

import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.MutableState
import app.count.ui.MappingLambda
import app.dratevo.ui.ExportCellFormatter
import app.shop.dispatch.ListSeparator
import app.shop.dispatch.UnregisterTask
import app.belrotix.ui.LabelIndexedLambda
import app.belrotix.ui.LabelLambdaDispatcher

/**
 * One-argument lambda whose body is chosen by [kind]; [function] and
 * [items] hold the values each body works on.
 */
class DispatchLambda(
    val kind: Int,
    val function: Any?,
    val items: Any?,
) : (Any?) -> Any? {

    /**
     * Builds kind 27, with state stored as function and list as items, the order that branch casts
     * them in.
     */
    constructor(list: List<*>, state: n0.k0_2) : this(27, state, list)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kinds 0, 2 and 12 share this body: the index and the element at that index go to
                // function, and an index outside items throws IndexOutOfBoundsException.
                val i = (value as Number).toInt()
                (function as ListSeparator).invoke(i, (items as List<*>)[i])
            }
            2 -> {
                val i = (value as Number).toInt()
                (function as ListSeparator).invoke(i, (items as List<*>)[i])
            }
            // These kinds pass only the element, not its index.
            1, 3, 4, 5, 6, 11 -> {
                val i = (value as Number).toInt()
                (function as MappingLambda).invoke((items as List<*>)[i])
            }
            7 -> {
                ((function as z3.i).O as D0.e_2).k(items as a0.g_2)
                Unit
            }
            8 -> {
                val event = value as a0.u_2
                val invoke = function as a0.l_2
                val valueStage = items as a0.V_2
                // The multiplier is -1f when q0 is set and 1f otherwise, so q0 flips the sign
                // handed to h.
                val scaled = T0.b_2.h(if (valueStage.q0) -1f else 1f, event.a)
                // The Long holds two 32-bit halves: Vertical takes the low half, any other
                // orientation the high half, and those bits are reread as a Float, so a low half
                // of 0x3F800000 gives 1.0f.
                val delta = Float.fromBits(
                    (if (valueStage.m0 == a0.q0_2.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt(),
                )
                // An invoke.a of 0 hands the delta straight to a callback; any other value passes
                // it through controller.e, stores the result in state.j and writes 0f to state.k.
                when (invoke.a) {
                    0 -> (invoke.b as a0.m_2).a.invoke(delta)
                    else -> {
                        val controller = invoke.b as y0.u_2
                        val target = controller.n
                        val consumed = controller.e(delta)
                        val state = target.a
                        state.j.h(consumed)
                        state.k.h(0f)
                    }
                }
                Unit
            }
            9 -> {
                val event = value as a0.u_2
                val controller = function as a0.U0_2
                val slider = items as a0.X0_2
                controller.a(
                    1,
                    if (slider.d == a0.q0_2.Horizontal) {
                        T0.b_2.a(event.a, 0f, 1)
                    } else {
                        T0.b_2.a(event.a, 0f, 2)
                    },
                )
                Unit
            }
            10 -> {
                (value as Number).toLong()
                val decreaseProgressTimer = function as a0.C1_2
                // The stored amount is read and reset to 0f before the callback runs, so each
                // amount is passed once: with e = 2.5f the callback gets 2.5f, and a later call
                // with nothing added gets 0f.
                val delay = decreaseProgressTimer.e
                decreaseProgressTimer.e = 0f
                (items as (Float) -> Any?).invoke(delay)
                Unit
            }
            12 -> {
                val i = (value as Number).toInt()
                (function as ListSeparator).invoke(i, (items as List<*>)[i])
            }
            13 -> {
                val view2 = function as e0.x0_2
                val view1 = items as View
                val attachStateChangeListener = view2.u
                // t counts the users of the shared listener: only the first call, at t == 0,
                // registers it, and later calls just raise the count before returning an
                // UnregisterTask for view2 and view1.
                if (view2.t == 0) {
                    b2.B_2.h(view1, attachStateChangeListener)
                    if (view1.isAttachedToWindow) {
                        view1.requestApplyInsets()
                    }
                    view1.addOnAttachStateChangeListener(attachStateChangeListener)
                    b2.I_2.k(view1, attachStateChangeListener)
                }
                view2.t++
                UnregisterTask(7, view2, view1)
            }
            14 -> {
                val i = (value as Number).toInt()
                (function as ExportCellFormatter).invoke((items as List<*>)[i])
            }
            15, 16 -> {
                val i = (value as Number).toInt()
                (function as ExportCellFormatter).invoke((items as ArrayList<*>)[i])
            }
            18 -> {
                val i = (value as Number).toInt()
                // Keys count up from line.a and start is a running sum of span lengths: with
                // line.a = 10 and lengths 3 and 5, the result is (10, measurer.a(0, 3)) then (11,
                // measurer.a(3, 5)).
                val line = (function as G2.o_2).g(i)
                var keyValue = line.a
                val spans = line.b
                val result = ArrayList<Pair<Int, J1.a_2>>(spans.size)
                val measurer = items as h0.m_2
                var start = 0
                for (index in 0 until spans.size) {
                    val length = (spans[index] as h0.b_2).a.toInt()
                    result.add(Pair(keyValue, J1.a_2(measurer.a(start, length))))
                    keyValue++
                    start += length
                }
                result
            }
            19 -> {
                val i = (value as Number).toInt()
                val key = function as h0.m_2
                val y = key.e.y(i)
                val constraints = key.a(0, y)
                val provider = items as h0.l_2
                provider.a(i, 0, y, provider.c, constraints)
            }
            17 -> {
                val event = value as MotionEvent
                val disposable = items as g1.x_2
                // The touch result is saved into ref.O only when actionMasked is 0; other events
                // are forwarded and their result is dropped.
                if (event.actionMasked == 0) {
                    val ref = function as c5.b_2
                    ref.O = if (disposable.onTouchEvent(event)) {
                        g1.v_2.Dispatching
                    } else {
                        g1.v_2.NotDispatching
                    }
                } else {
                    disposable.onTouchEvent(event)
                }
                Unit
            }
            20 -> {
                val map = value as Map<*, *>
                i0.W_2(function as K0.j_2, map, items as K0.c_2)
            }
            21 -> {
                val key = function as i0.W_2
                key.c.i(items)
                UnregisterTask(9, key, items)
            }
            22 -> {
                val owner = value as k1.W_2
                val placement = N1.g_2(11, items as ArrayList<*>)
                // owner.a is true only while placement runs and is set back to false afterwards.
                owner.a = true
                placement.invoke(owner)
                owner.a = false
                (function as MutableState<*>).value
                Unit
            }
            23 -> {
                val i = (value as Number).toInt()
                (function as LabelLambdaDispatcher).invoke((items as ArrayList<*>)[i])
            }
            24 -> {
                val i = (value as Number).toInt()
                (function as LabelIndexedLambda).invoke(i, (items as List<*>)[i])
            }
            25 -> {
                val newValue = value as C1.y
                val exportMenuLauncherValue = function as C1.y
                // The values are compared with equals, so the callback fires only when the new
                // value differs from the captured one.
                if (exportMenuLauncherValue != newValue) {
                    (items as (Any?) -> Any?).invoke(newValue)
                }
                Unit
            }
            26 -> {
                val disposable = (value as e1.b_2).a
                val valueStage = function as n0.i0_2
                var isHandled = false
                // The event counts as handled only when all three checks pass, and then mapKey.e
                // receives null; in every other case false is returned.
                if (valueStage.a() == n0.X_2.Selection && disposable.keyCode == 4) {
                    val key = e1.c_2.d(disposable)
                    if (key == 1) {
                        val mapKey = items as r0.t0
                        mapKey.e(null)
                        isHandled = true
                    }
                }
                isHandled
            }
            27 -> {
                val key = value as k1.W_2
                val index = function as n0.k0_2
                // If o returns null, nothing is done; a pair whose second part is null passes 0L,
                // otherwise its lambda is called and the a of the result is passed.
                n0.e0_2.o(items as List<*>, index.a)?.forEach {
                    val (begin, end) = it as Pair<*, *>
                    k1.W_2.f(
                        key,
                        begin as k1.X_2,
                        if (end != null) ((end as () -> Any?).invoke() as J1.j_2).a else 0L,
                    )
                }
                Unit
            }
            28 -> {
                val event = (value as e1.b_2).a
                val mode = function as S0.i
                val device: InputDevice? = event.device
                if (
                    device == null ||
                    !device.supportsSource(513) ||
                    device.isVirtual ||
                    e1.c_2.d(event) != 2 ||
                    event.source == 257
                ) {
                    // This returns false from invoke itself, so the direction checks below are
                    // skipped.
                    return false
                }

                when {
                    // The checks run in order and the first match wins; the check for 23 calls
                    // c?.b() and returns true even when c is null, and no match gives false.
                    n0.e0_2.n(19, event) -> (mode as S0.l_2).f(5)
                    n0.e0_2.n(20, event) -> (mode as S0.l_2).f(6)
                    n0.e0_2.n(21, event) -> (mode as S0.l_2).f(3)
                    n0.e0_2.n(22, event) -> (mode as S0.l_2).f(4)
                    n0.e0_2.n(23, event) -> {
                        (items as n0.i0_2).c?.b()
                        true
                    }
                    else -> false
                }
            }
            else -> {
                // Any kind not handled above, including negative ones, ends here and returns a new
                // UnregisterTask of kind 11.
                val notListingValue = function as MutableState<*>
                val toExport = items as c0.k_2
                UnregisterTask(
                    11,
                    notListingValue,
                    toExport,
                )
            }
        }
    }
}

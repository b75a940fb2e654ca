/*
 * Keeps one untyped target and implements several callback interfaces by casting that target to
 * whatever type each method needs. An instance therefore works only for the methods that match
 * what its constructor stored, and the other methods fail with ClassCastException. Paths include
 * kotlinx.serialization encode and decode through a stored g8.d_2, forwarding menu callbacks to an
 * l.i presenter's R, routing a result to the fragment found from the oldest queued D_2, and
 * reading a camera's maximum digital zoom. A zoom step replaces target with a new X.n_2 and then
 * launches a coroutine that is given this instance.
 */
package app.core

import C.q0_2
import I7.A_2
import X.I0_2
import Z3.L3_2
import Z3.r4_2
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Build
import android.util.Log
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import i0.J_2
import i0.K_2
import i0.L_2
import java.util.Objects
import k.F_2
import kotlinx.serialization.KSerializer
import l.j0_2
import t.b0_2
import t2.D_2
import t2.H_2

/**
 * Wraps a single target object and serves several callback interfaces on its behalf.
 */
class MultiHandler : j0_2, k.y, l.l_2, m3.b_2, b0_2, e.b_2, q0_2 {

    /**
     * Mutable and read by every method; adjustZoomBy replaces it, so coroutines launched there
     * with this instance see the new value.
     */
    @JvmField
    var target: Any? = null

    constructor(v: Any?) {
        this.target = v
    }

    /**
     * Use this form before calling encode or decode, which both cast target back to g8.d_2.
     */
    constructor(json: g8.d_2) {
        this.target = json
    }

    // 21 and 22 look up a camera quirk; any other value starts a fresh X.n_2 state
    constructor(variant: Int) {
        when (variant) {
            21 -> {
                this.target = w.a_2.a.f(ExtraSupportedSurfaceCombinationsQuirk::class.java) as ExtraSupportedSurfaceCombinationsQuirk?
            }
            22 -> {
                val quirk = w.a_2.a.f(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
                this.target = quirk
            }
            else -> {
                this.target = X.n_2(I0_2.a, 0.0f, X.o_2(0.0f), Long.MIN_VALUE, Long.MIN_VALUE, false)
            }
        }
    }

    /**
     * Leaves target null, so any method that casts it to a non-null type or dereferences it
     * throws.
     */
    constructor()

    @Suppress("UNCHECKED_CAST")
    fun encode(type: t6.w_2, value: Any): String {
        val json = target as g8.d_2
        // Looks up a KSerializer for type from json.b and hands it with value to json.d; the
        // unchecked cast means nothing checks at compile time that value fits that serializer.
        return json.d(r4_2.b(json.b, type) as KSerializer<Any?>, value)
    }

    fun dispatchToHost() {
        (target as t2.u_2).Q.R()
    }

    fun adjustZoomBy(zoomRatio: Float, zoomState: J1.c_2, coroutineScope: I7.x_2) {
        // Returns without touching target when zoomRatio is at or below what zoomState.A(L_2.a)
        // gives.
        if (zoomRatio <= zoomState.A(L_2.a)) return

        val snapshot = L0.u_2.c()
        val invokeReadObserver = snapshot?.e()
        // The value returned here is handed back to L0.u_2.f in the finally block, so that call
        // runs on the early return, the normal path and on exceptions alike.
        val previous = L0.u_2.d(snapshot)

        try {
            val currentZoomValue = ((target as X.n_2).O.value as Number).toFloat()
            // When S is false the old state is dropped for a fresh X.n_2 built from -zoomRatio and
            // K_2 is launched; otherwise the state is derived from the current one and J_2 is
            // launched.
            if ((target as X.n_2).S == false) {
                target = X.n_2(I0_2.a, -zoomRatio, null, 60)
                A_2.v(coroutineScope, null, K_2(this, null), 3)
                return
            }
            // Example: a current O value of 3.0 and a zoomRatio of 0.5 give a new target built
            // from 2.5.
            target = X.e_2.l(target as X.n_2, currentZoomValue - zoomRatio, 0.0f, 30)
            A_2.v(coroutineScope, null, J_2(this, null), 3)
        } finally {
            L0.u_2.f(snapshot, previous, invokeReadObserver)
        }
    }

    override fun d(): C.K_2? {
        return target as C.K_2?
    }

    override fun f(menu: k.m_2?, allMenusClosing: Boolean) {
        // Menus that are not F_2 skip the c(false) step but are still forwarded; a null R forwards
        // nothing.
        if (menu is F_2) {
            menu.z.k().c(false)
        }
        val callback = (target as l.i).R
        if (callback != null) {
            callback.f(menu, allMenusClosing)
        }
    }

    override fun get(): Any {
        val provider: X5.a_2 = (target as X5.a_2)
        // A null Context is passed on to r3.j_2 unchanged.
        val context: Context? = provider.get() as Context?
        val version = r3.j_2.Q
        return r3.j_2(version, context, "com.google.android.datatransport.events")
    }

    override fun j(result: TotalCaptureResult?) {}

    override fun o(result: Any?) {
        val activityResult = result as e.a_2?
        val manager = target as H_2
        // pollFirst removes the oldest queued D_2, so each result uses up one entry even when no
        // fragment matches it.
        val launched = manager.F.pollFirst() as D_2?
        if (launched == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this)
            return
        }
        val who = launched.N
        val requestCode = launched.O
        val fragment = manager.c.i(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who)
            return
        }
        // result must be non-null here, since !! throws otherwise.
        fragment.y(requestCode, activityResult!!.N, activityResult.O)
    }

    override fun q(value: A.z_2?) {}

    override fun s(): Float {
        // Example: a missing key or a reported 0.5 gives 1.0, while 4.0 is returned as is.
        val maxZoom = (target as u.j_2).a(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        if (maxZoom == null) return 1.0f
        if (maxZoom < 1.0f) return 1.0f
        return maxZoom
    }

    override fun u(menu: k.m_2?): Boolean {
        val presenter = target as l.i
        // The presenter's own P menu is never forwarded; any other menu must be an F_2 with a
        // non-null A, or the cast or requireNonNull throws.
        if (menu === presenter.P) return false
        Objects.requireNonNull((menu as F_2).A)
        val callback = presenter.R
        // A null R callback yields false.
        return callback?.u(menu) ?: false
    }

    /**
     * Always 1.0, whatever target holds.
     */
    override fun w(): Float {
        return 1.0f
    }

    override fun x() {}

    fun decode(type: t6.w_2, value: String): Any {
        val json = target as g8.d_2
        @Suppress("UNCHECKED_CAST")
        return json.b(value, r4_2.b(json.b, type) as KSerializer<Any?>) as Any
    }

    companion object {
        @JvmStatic
        fun fromCameraCharacteristics(cameraCharacteristics: u.j_2?): MultiHandler {
            // Before API 33, or when the profiles key is absent, the shared v.d_2.a is returned;
            // cameraCharacteristics must be non-null only on API 33 and above, where the !!
            // applies.
            val sdkInt = Build.VERSION.SDK_INT
            val profilesCompat = if (sdkInt >= 33) {
                val dynamicRangeProfiles = cameraCharacteristics!!.a(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                dynamicRangeProfiles?.let {
                    L3_2.e("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.", sdkInt >= 33)
                    MultiHandler(v.c_2(it))
                }
            } else null
            return profilesCompat ?: v.d_2.a
        }
    }
}

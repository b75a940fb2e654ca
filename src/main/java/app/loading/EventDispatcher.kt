/*
 * Implements Function1 so one instance can serve as a single-argument callback, turning the event
 * into a NavController action.
 */
package app.loading

import androidx.navigation.NavController
import app.ui.navigateToAddDevice as openAddDevice
import app.ui.Tracker.pendingPrefill as pendingAddPrefill
import app.ui.screens.AddPrefill
import pro.elde.app.core.Device

// Device navigation callbacks; [kind] selects which action runs.
class EventDispatcher(private val owner: NavController, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(event: Any?) {
        // Each branch casts event to its expected type, so a mismatched event throws
        // ClassCastException; kinds outside 0–6 act like kind 0.
        when (kind) {
            0 -> owner.navigate("device/${(event as Device).id}")
            1 -> owner.navigate("device/" + (event as String))
            2 -> owner.openAddDevice(event as String)
            3 -> owner.openAddDevice(imei = event as String)
            4 -> {
                val prefill = event as AddPrefill
                // The whole prefill is stored in Tracker.pendingPrefill before navigating, since
                // only tagPayload and imei are passed to openAddDevice.
                pendingAddPrefill = prefill
                owner.openAddDevice(prefill.tagPayload, prefill.imei)
            }
            5 -> owner.popBackStack()
            6 -> {
                event as Device
                owner.popBackStack()
            }
            else -> owner.navigate("device/${(event as Device).id}")
        }
    }
}

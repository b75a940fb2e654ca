package app.scan

import androidx.compose.runtime.MutableState
import app.ui.screens.AddPrefill
import app.ui.Tracker

/**
 * Clears [prefillState], then passes the prefill to [onAccepted] if it is set;
 * otherwise remembers it and continues with its tag payload or its IMEI.
 */
class AddResultHandler(
    private val onAccepted: ((AddPrefill) -> Unit)?,
    private val onRedirect: (String) -> Unit,
    private val onRejected: (String) -> Unit,
    private val prefillState: MutableState<AddPrefill?>,
) : (AddPrefill) -> Unit {
    override operator fun invoke(prefill: AddPrefill) {
        // Clearing comes first, so the prefill is dropped from the state even when a callback
        // fails.
        prefillState.value = null
        if (onAccepted != null) {
            onAccepted.invoke(prefill)
        } else {
            // Kept only on the redirect and rejection paths; an accepted prefill is not stored in
            // Tracker.
            Tracker.lastPrefill = prefill
            val redirect = prefill.tagPayload
            // A tag payload takes precedence, and the IMEI is used only when the payload is null.
            if (redirect != null) onRedirect(redirect) else onRejected(prefill.imei)
        }
    }
}

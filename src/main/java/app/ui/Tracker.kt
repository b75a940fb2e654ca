package app.ui

import app.ui.screens.AddPrefill

/** The add-device prefill that a scan leaves for the add screen, which takes it once (the scan sets it as lastPrefill). */
object Tracker {
    var pendingPrefill: AddPrefill? = null

    var lastPrefill: AddPrefill?
        get() = pendingPrefill
        set(value) { pendingPrefill = value }
}

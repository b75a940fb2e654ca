package app.ui

import androidx.compose.runtime.Composable

/** The forms' code scanner as SaveTask replays it: the service intake's ScanDialog ([imei] reads an IMEI, else a label). */
@Composable
fun CodeScanner(title: String, imei: Boolean, onDismiss: () -> Unit, onResult: (String) -> Unit) =
    ScanDialog(title, imei, onDismiss, onResult)

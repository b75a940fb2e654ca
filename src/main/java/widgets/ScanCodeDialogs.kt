package widgets

import androidx.compose.runtime.Composable
import scanner.ScanFormat

/** Reads an IMEI for the add form: the forms' code scanner (app.ui.ScanScreens.ScanDialog) in IMEI mode. */
@Composable
fun ImeiScannerDialog(onDismiss: () -> Unit, onResult: (String) -> Unit) =
    app.ui.ScanScreens.ScanDialog("IMEI okut", app.scan.ScanMode.IMEI, onDismiss, onResult)

/** Reads a code (a QR label's) for the add form: the same scanner, reading QR codes and barcodes. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun CodeScannerDialog(title: String, format: ScanFormat, onDismiss: () -> Unit, onResult: (String) -> Unit) =
    app.ui.ScanScreens.ScanDialog(title, app.scan.ScanMode.QR, onDismiss, onResult)

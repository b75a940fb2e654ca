package widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import scanner.ScanFormat

/**
 * Reads an IMEI for the add form. The camera's half is the scan tab's scanner (part 20's ScanDialog, not in the build);
 * here the 15 digits are typed, as the scanner's own manual entry takes them.
 */
@Composable
fun ImeiScannerDialog(onDismiss: () -> Unit, onResult: (String) -> Unit) {
    val imei = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("IMEI okut") },
        text = {
            OutlinedTextField(
                imei.value, { imei.value = it.filter(Char::isDigit).take(15) }, Modifier.fillMaxWidth(),
                label = { Text("IMEI") }, singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
        },
        confirmButton = {
            TextButton(onClick = { onResult(imei.value); onDismiss() }, enabled = imei.value.length == 15) { Text("Tamam") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Vazgeç") } },
    )
}

/** Reads a code (a QR label's) for the add form; typed, as for [ImeiScannerDialog]. */
@Composable
fun CodeScannerDialog(title: String, format: ScanFormat, onDismiss: () -> Unit, onResult: (String) -> Unit) {
    val code = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { OutlinedTextField(code.value, { code.value = it.trim() }, Modifier.fillMaxWidth(), label = { Text("Kod") }, singleLine = true) },
        confirmButton = {
            TextButton(onClick = { onResult(code.value); onDismiss() }, enabled = code.value.isNotEmpty()) { Text("Tamam") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Vazgeç") } },
    )
}

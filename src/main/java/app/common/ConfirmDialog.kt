/*
 * Lays out a sheet's header row with a cancel button on the left, the centred title, and on the
 * right either the confirm button or a small spinner. One busy flag drives both ends at once, so
 * while work runs the user can neither cancel nor confirm again.
 */
package app.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A sheet's header: "Vazgeç", the title, and the confirm button (a spinner while [busy]). */
@Composable
fun ConfirmDialog(
    title: String,
    confirmText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    confirmEnabled: Boolean = true,
    busy: Boolean = false,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onDismiss, enabled = !busy) { Text("Vazgeç") }
        // The weighted box takes all the width left by the two side controls, which keeps the
        // title centred between them.
        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        }
        // Replacing the button with a spinner removes the tap target, so onConfirm cannot fire a
        // second time while busy.
        if (busy) {
            CircularProgressIndicator(Modifier.padding(12.dp).size(22.dp), strokeWidth = 2.dp)
        } else {
            TextButton(onClick = onConfirm, enabled = confirmEnabled) { Text(confirmText, fontWeight = FontWeight.SemiBold) }
        }
    }
}

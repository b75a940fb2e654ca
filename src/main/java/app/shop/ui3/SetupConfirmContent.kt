/*
 * Draws the business setup's confirm card from its arguments alone and keeps no state, so the
 * caller owns the submission and the error. The title follows canCreateBranchOnly, an error line
 * shows only when one is passed, and two buttons send dismiss or confirm.
 */
package app.shop.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.dialogWidth

/** The business setup's confirm dialog: open the branch (or the business) now? */
@Composable
fun SetupConfirmContent(
    canCreateBranchOnly: Boolean,
    isSubmitting: Boolean,
    error: String?,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    Card(Modifier.dialogWidth()) {
        Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(if (canCreateBranchOnly) "Şube açılsın mı?" else "İşletme kurulsun mu?", style = MaterialTheme.typography.titleLarge)
            // A null error draws nothing, so the card shrinks back once the caller clears it.
            if (error != null) Text(error, color = MaterialTheme.colorScheme.error)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onDismiss, enabled = !isSubmitting) { Text("Vazgeç") }
                // While isSubmitting, both buttons are disabled, so neither a second confirm nor a
                // dismiss can be sent during the call.
                Button(onClick = onConfirm, enabled = !isSubmitting) {
                    // The spinner replaces the button's text in place, so the card does not change
                    // its layout while waiting.
                    if (isSubmitting) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp) else Text("Onayla")
                }
            }
        }
    }
}

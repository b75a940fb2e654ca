package app.shop.ui3

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** What the shop's labels are (BelroTixScreen's info dialog). */
@Composable
fun LabelsInfoDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("Tamam") } },
        title = { Text("Etiketler") },
        text = { Text("IMEI hiçbir yerde görünmez; etiketler yalnızca ağda görünür.") },
    )
}

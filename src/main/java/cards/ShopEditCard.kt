package cards

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The shop's details row of the shop form (ShopFormContent's kinds 3 and 4): "Düzenle" opens the editor ([onEdit]) for
 * those who may edit; the others are told the owner edits them.
 */
@Composable
fun ShopEditCard(canEdit: Boolean, onEdit: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text("İşletme bilgileri", Modifier.weight(1f))
        if (canEdit) {
            TextButton(onClick = onEdit) { Text("Düzenle") }
        } else {
            Text(
                "İşletme sahibi düzenler",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

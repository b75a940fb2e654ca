package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import navigation.UnsavedChangesGuard
import theme.ShopColors

/** A line over the form while the guard holds changes made elsewhere that are not saved yet. */
@Composable
fun UnsavedChangesNotice(guard: UnsavedChangesGuard?) {
    if (guard?.hasPendingChanges != true) return
    Text(
        "Kaydedilmemiş değişiklikler var.",
        Modifier.fillMaxWidth().background(ShopColors.warningBg).padding(horizontal = 16.dp, vertical = 8.dp),
        style = MaterialTheme.typography.bodySmall,
    )
}

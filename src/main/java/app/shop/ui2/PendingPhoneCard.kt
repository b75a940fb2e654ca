/*
 * Emits the body of a card for phones that are waiting to be confirmed: a heading row, an
 * explanation and two buttons, all placed into the caller's Column. When hiddenCount is above zero
 * it shows the warning icon, the warning tint and the hidden-phones text. Otherwise it shows a
 * schedule icon and the seven-day and fourteen-day notice. The busy state is shared by both
 * buttons and stays true while onConfirmAll runs.
 */
package app.shop.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.ShopColors.warning as WarningColor

@Composable
internal fun ColumnScope.PendingPhoneCard(
    hiddenCount: Int,
    count: Int,
    scope: CoroutineScope,
    onConfirmAll: suspend () -> Unit,
    onOpen: () -> Unit,
    busy: MutableState<Boolean>,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // With hiddenCount 3 the icon is Warning in WarningColor; with 0 or a negative value it is
        // Schedule in the primary colour.
        Icon(
            if (hiddenCount > 0) Icons.Filled.Warning else Icons.Outlined.Schedule,
            contentDescription = null,
            tint = if (hiddenCount > 0) WarningColor else MaterialTheme.colorScheme.primary,
        )
        Spacer(Modifier.width(10.dp))
        // The count is shown as given and is never compared with hiddenCount.
        Text(
            "$count telefon teyit bekliyor",
            fontSize = 17.sp, fontWeight = FontWeight.SemiBold,
        )
    }
    Text(
        if (hiddenCount > 0)
            "$hiddenCount tanesi 14 gündür teyit edilmediği için ağda gizlendi. Hâlâ elinizdeyse teyit edin, hemen geri gelir."
        else
            "Bu telefonlar 7+ gündür teyit edilmedi. 14 gün dolunca ağda gizlenir; böylece ağda hep güncel stok görünür.",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        // Confirm-all runs in the passed scope rather than in composition, so the work continues
        // after the click handler returns.
        Button(
            onClick = {
                scope.launch {
                    // Once the next recomposition reads busy as true, both buttons are disabled,
                    // so further taps are ignored until the work ends.
                    busy.value = true
                    try {
                        onConfirmAll()
                    } finally {
                        // Also reset if onConfirmAll throws or the scope is cancelled, so both
                        // buttons are enabled again.
                        busy.value = false
                    }
                }
            },
            modifier = Modifier.weight(1f),
            enabled = !busy.value,
        ) { Text("Hepsini teyit et") }
        // Opening the list neither suspends nor sets busy, but it is still blocked while a
        // confirm-all is running.
        OutlinedButton(
            onClick = onOpen,
            modifier = Modifier.weight(1f),
            enabled = !busy.value,
        ) { Text("Listeyi aç") }
    }
}

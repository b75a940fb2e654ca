/*
 * Shows a dialog where a code range is typed, validated and checked against the server before it
 * is sent to the printer. Both text fields are parsed into numbers on each recomposition, and the
 * parsed pair drives the inline validation message and also a LaunchedEffect. That effect calls
 * fetchPoolRangeStatus, which writes the server's breakdown of the range into state the dialog
 * shows as InfoRow lines. The print button is enabled only for a valid range and stays disabled
 * while printing runs.
 */
@file:JvmName("PoolRangeUi")

package app.branches.ui

import app.shop.SupabaseClients
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.features.labels.PoolRangeStatus
import java.util.UUID

/**
 * One label-value line; the label takes the remaining width through weight, so the value sits at
 * the right edge.
 */
@Composable
fun InfoRow(label: String, value: String) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, Modifier.weight(1f))
        Text(value, fontWeight = FontWeight.Medium)
    }
}

@Composable
@JvmName("ActionButton") // StepDispatch (kind 2) calls it PoolRangeUi.ActionButton
fun PoolRangeDialog(onClose: () -> Unit) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    var fromStr by remember { mutableStateOf("") }
    var toStr by remember { mutableStateOf("") }
    var breaking by remember { mutableStateOf(false) }
    val rangeStatus = remember { mutableStateOf<PoolRangeStatus?>(null) }
    var selectOpen by remember { mutableStateOf(false) }
    val selPage = remember { mutableIntStateOf(0) }
    val perPage = remember { mutableIntStateOf(0) }
    var selected by remember { mutableStateOf<UUID?>(null) }
    var selFrom by remember { mutableStateOf<UUID?>(null) }
    var selTo by remember { mutableStateOf<UUID?>(null) }

    val fromInt = numericFromDisplay(fromStr)
    val toInt = numericFromDisplay(toStr)
    // Inclusive size of the range: for example, 10 to 12 gives 3. It stays null if either end
    // fails to parse or the start exceeds the end.
    val count = if (fromInt != null && toInt != null && fromInt <= toInt) toInt - fromInt + 1 else null
    // The first matching case wins, checked in this order: unparsable start, unparsable end,
    // reversed range, then more than 5000 labels; null means the range may be printed.
    val invalid = when {
        fromStr.isNotBlank() && fromInt == null -> "Başlangıç geçersiz (1–999999 ya da ELDE-0020001)"
        toStr.isNotBlank() && toInt == null -> "Bitiş geçersiz (1–999999 ya da ELDE-0021000)"
        fromInt != null && toInt != null && fromInt > toInt -> "Başlangıç bitişten büyük olamaz"
        count != null && count > 5000 -> "Bir PDF'te en fazla 5000 etiket (125 sayfa). Aralığı bölün ya da büyük partiler için Mac betiğini kullanın."
        else -> null
    }
    // Keyed on the parsed numbers, so each edit that changes them cancels the running fetch and
    // starts a new one.
    LaunchedEffect(fromInt, toInt) { fetchPoolRangeStatus(fromInt, toInt, rangeStatus) }

    DialogSheet("Aralıkla Bas", onClose) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp)
        ) {
            OutlinedTextField(
                value = fromStr,
                onValueChange = { fromStr = it },
                label = { Text("Başlangıç") },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
            )
            OutlinedTextField(
                value = toStr,
                onValueChange = { toStr = it },
                label = { Text("Bitiş") },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
            )
            if (invalid != null) Text(invalid)
            // Rows appear only once a status has been fetched; while a fetch runs, or after it
            // fails, the value is null.
            rangeStatus.value?.let {
                InfoRow("Aralıktaki kod", "${it.total}")
                InfoRow("Havuzda", "${it.registered}")
                InfoRow("İşletmelerin aldığı", "${it.claimed}")
                InfoRow("Boşta", "${it.free}")
                InfoRow("İşletme koduyla çakışan", "${it.conflicting}")
                InfoRow("Havuzda olmayan", "${it.unregistered}")
            }
            Button(
                onClick = { focusManager.clearFocus(); breaking = true; scope.launch { printPoolRange(context, fromInt!!, toInt!!); breaking = false } },
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                enabled = count != null && invalid == null && !breaking,
            ) { Text("Yazıcıya gönder") }
        }
    }
}

suspend fun fetchPoolRangeStatus(from: Int?, to: Int?, status: MutableState<PoolRangeStatus?>) {
    // Cleared first, so figures from a previous range never stay visible for a new one.
    status.value = null
    if (from == null || to == null || from > to) return
    // Any error from the RPC call or from decoding is turned into null, so the dialog simply shows
    // no rows.
    status.value = runCatching {
        SupabaseClients.supabase.postgrest.rpc(
            function = "pool_range_status",
            parameters = buildJsonObject {
                put("p_from", from)
                put("p_to", to)
            }
        ).decodeAs<PoolRangeStatus>()
    }.getOrNull()
}

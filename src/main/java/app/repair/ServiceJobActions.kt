/*
 * Renders the bottom toolbar of a repair job: an actions button, one or two status-driven buttons
 * that move an open job forward, and the dialogs those buttons open. JobToolbar owns the checklist
 * and completion dialog flags and passes them to ServiceActionBar, along with the caller's busy,
 * error and pickup state. ServiceActionBar only flips those flags or calls the view model. A
 * received job opens the checklist dialog, whose confirm hands the chosen source and vendor to
 * submitRepairJob. An in-repair job is completed through the view model, and the completion dialog
 * then reloads the job into jobState. A ready job offers a WhatsApp message and sets the pickup
 * flag.
 */
package app.repair

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.DeviceField
import app.ui.loadServiceJob
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.shop.FormatUtils
import app.shop.IntakeUiState
import app.ui.buildWhatsAppUri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.service.ServiceJob

/**
 * Draws nothing unless the job is loaded and its status is open. Each branch fills a row of equal
 * slots, so a READY job shows two buttons sharing the width, or only the pickup button when no
 * WhatsApp link can be built. Any open status other than the three handled draws an empty surface
 * row.
 */
@Composable
private fun ServiceActionBar(
    job: ServiceJob?,
    viewModel: ShopViewModel,
    scope: CoroutineScope,
    jobId: String,
    errorMessage: MutableState<String?>,
    busy: MutableState<Boolean>,
    showChecklist: MutableState<Boolean>,
    showCompleted: MutableState<Boolean>,
    uiState: State<IntakeUiState>,
    context: Context,
    showPickup: MutableState<Boolean>,
) {
    // The action bar is only shown while the job is still open
    if (job != null && job.status.isOpen) {
        Surface(tonalElevation = 3.dp) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp, 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives every button in the row an equal share of the width left after
                // the 12dp gaps, at a fixed 52dp height.
                val slotModifier = Modifier.weight(1f).height(52.dp)
                when (job.status) {
                    ServiceJobStatus.RECEIVED -> {
                        // resetChecklist runs before the flag is set, so it takes effect before
                        // JobToolbar starts collecting checklistSource and checklistVendor for the
                        // dialog.
                        Button(
                            onClick = {
                                viewModel.resetChecklist()
                                showChecklist.value = true
                            },
                            enabled = !busy.value,
                            modifier = slotModifier,
                        ) {
                            Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(20.dp))
                            Text("Checklist + Kur+", style = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold))
                        }
                    }

                    ServiceJobStatus.IN_REPAIR -> {
                        Button(
                            onClick = {
                                scope.launch {
                                    // busy is set before the suspend call and cleared after
                                    // runCatching returns either way. The buttons stay disabled
                                    // for the whole call and are enabled again even when
                                    // completeRepair throws.
                                    busy.value = true
                                    // Success only raises the completion dialog flag; the job is
                                    // reloaded by JobToolbar's LaunchedEffect once that dialog
                                    // appears. On failure the exception's message, which can be
                                    // null, goes into errorMessage.
                                    runCatching { viewModel.completeRepair(jobId) }
                                        .onSuccess { showCompleted.value = true }
                                        .onFailure { errorMessage.value = it.message }
                                    busy.value = false
                                }
                            },
                            enabled = !busy.value,
                            modifier = slotModifier,
                        ) {
                            Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(20.dp))
                            Text(
                                text = "Tamamla",
                                style = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 0.5.sp),
                            )
                        }
                    }

                    ServiceJobStatus.READY -> {
                        // The shop can still be null here, in which case the message uses a
                        // generic business name instead.
                        val shop = uiState.value.shop
                        // A missing customer name leaves the greeting's name empty, and a missing
                        // model falls back to a generic device word.
                        var completionMessage =
                            "Merhaba ${job.customerName ?: ""}, ${shop?.shopName ?: "işletmemiz"}'a bıraktığınız ${job.model ?: "cihazınız"} hazır."
                        // With an estimate of 1500 and a deposit of 500, the message quotes 1000
                        // as the remaining payment. With a deposit of 0, it quotes the full 1500
                        // as the fee. Without an estimate, no price sentence is added.
                        job.estimate?.let { price ->
                            val remaining = price.toDouble() - job.deposit
                            // With a deposit taken, only the remaining amount is quoted
                            completionMessage += if (job.deposit > 0) " Kalan ödeme: ${FormatUtils.formatLira(remaining)}." else " Ücret: ${FormatUtils.formatLira(price.toDouble())}."
                        }
                        // buildWhatsAppUri can return null, and then no WhatsApp button is drawn.
                        // The tracking label is appended after the price sentence.
                        buildWhatsAppUri(job.customerPhone, "$completionMessage Takip no: ${job.tagLabel}.")?.let { uri ->
                            OutlinedButton(
                                onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, uri)) },
                                enabled = !busy.value,
                                modifier = slotModifier,
                            ) {
                                Icon(Icons.Filled.Done, contentDescription = "WhatsApp", modifier = Modifier.size(20.dp))
                            }
                        }
                        // Only raises showPickup; the pickup dialog itself belongs to the caller.
                        Button(
                            onClick = { showPickup.value = true },
                            enabled = !busy.value,
                            modifier = slotModifier,
                        ) {
                            Icon(Icons.Filled.Info, contentDescription = null, modifier = Modifier.size(20.dp))
                            Text(
                                text = "Cihaz alındı",
                                style = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 0.5.sp),
                            )
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
}

/**
 * Tamir diyaloğunun alt çubuğu: "İşlemler" ve duruma göre ilerleten düğmeler; tamire başlarken
 * nerede tamir edileceği sorulur, tamamlanınca iş yeniden yüklenir.
 */
@Composable
fun JobToolbar(
    job: ServiceJob?,
    viewModel: ShopViewModel,
    scope: CoroutineScope,
    jobId: String,
    jobState: MutableState<ServiceJob?>,
    busy: MutableState<Boolean>,
    showActions: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    uiState: State<IntakeUiState>,
    context: Context,
    showPickup: MutableState<Boolean>,
) {
    // These flags live here rather than in ServiceActionBar because the dialogs they control are
    // drawn by this function, outside the Column.
    val showChecklist = remember { mutableStateOf(false) }
    val showCompleted = remember { mutableStateOf(false) }
    Column {
        if (job != null) {
            // The actions button appears for any loaded job, closed ones included, while the
            // status buttons below render only for open jobs.
            TextButton(onClick = { showActions.value = true }, enabled = !busy.value) { Text("İşlemler") }
        }
        ServiceActionBar(job, viewModel, scope, jobId, errorMessage, busy, showChecklist, showCompleted, uiState, context, showPickup)
    }
    if (showChecklist.value) {
        // Collected only while the dialog is shown. DeviceField writes edits straight back into
        // the view model's flows, so the values read here follow every change.
        val source by viewModel.checklistSource.collectAsState()
        val vendor by viewModel.checklistVendor.collectAsState()
        AlertDialog(
            onDismissRequest = { showChecklist.value = false },
            title = { Text("Cihaz tamire alınıyor") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    DeviceField(source, vendor, { viewModel.checklistSource.value = it }, { viewModel.checklistVendor.value = it })
                }
            },
            confirmButton = {
                TextButton(enabled = !busy.value, onClick = {
                    showChecklist.value = false
                    scope.launch {
                        // The dialog is already closed when this runs. It receives the source and
                        // vendor as they were at the tap, with the vendor trimmed of surrounding
                        // spaces.
                        submitRepairJob(jobId, RepairIntakeModel.IN_REPAIR, source, vendor.trim(), viewModel, busy, jobState, errorMessage)
                    }
                }) { Text("Tamire Başla") }
            },
            dismissButton = { TextButton(onClick = { showChecklist.value = false }) { Text("Vazgeç") } },
        )
    }
    if (showCompleted.value) {
        // Keyed on Unit, the effect runs once each time the dialog enters composition. It reloads
        // the job so the screen shows its new state after completion.
        LaunchedEffect(Unit) { loadServiceJob(jobId, jobState, errorMessage) }
        AlertDialog(
            onDismissRequest = { showCompleted.value = false },
            title = { Text("Tamir tamamlandı") },
            text = { Text("Cihaz hazır. Müşteriye haber verip teslim edebilirsiniz.") },
            confirmButton = { TextButton(onClick = { showCompleted.value = false }) { Text("Tamam") } },
        )
    }
}

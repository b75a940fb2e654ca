/*
 * Builds the pieces of two service flows for a stock device. The first is a sheet that shows an
 * open job, takes a note and brings the device back from service. The second is a send-to-service
 * form whose save action writes a job and the device's new status to Supabase. All state is
 * MutableState owned by the caller and passed to both the fields and the actions, so the fields
 * edit what the action later reads. The saving flag disables the buttons while a write runs. Small
 * card, text and button helpers and a sheet padding modifier round it out.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.TextTone
import app.data.DeviceStatus
import app.repair.JobSource
import app.repair.ReceiptRenderer
import app.shop.SupabaseClients
import app.ui.FormFields.CheckboxRow
import app.ui.screens.ActionTask
import io.github.jan.supabase.postgrest.from
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.service.ServiceJob
import java.time.LocalDate

/** A bottom sheet's content padding: clear of the navigation bar and the keyboard. */
fun Modifier.sheetPadding(): Modifier = navigationBarsPadding().imePadding()

/** A card holding a short message and its action. */
@Composable
fun CardContainer(content: @Composable ColumnScope.() -> Unit) {
    // The outer padding keeps the card off the screen edges and its neighbours. The inner column
    // pads the content and puts 12 dp between items.
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp), content = content)
    }
}

/** A card's body text. */
@Composable
fun MessageText(text: String) {
    // Uses the theme's bodyMedium style so the text follows the app's typography.
    Text(text, style = MaterialTheme.typography.bodyMedium)
}

/** A card's full-width main button. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit) {
    // Fills the width so the button spans the card.
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(text) }
}

/** The open service job of the device, or null when there is none. */
suspend fun fetchOpenServiceJob(device: Device): ServiceJob? = ReceiptRenderer.findJobByDeviceId(device.id)

/** The service job sheet: the job, its note, and the step that returns the device from service. */
@Composable
fun ServiceJobSheetContent(
    scope: CoroutineScope,
    job: ServiceJob,
    app: ShopViewModel,
    onDone: (ServiceJob) -> Unit,
    onDismiss: () -> Unit,
    note: MutableState<String>,
    message: MutableState<String>,
    error: MutableState<String?>,
    saving: MutableState<Boolean>,
) {
    // The job summary comes first, then the editable note, then the status lines, then the
    // buttons.
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // listOfNotNull drops a missing brand or model, so a job with only a model shows just the
        // model, with no stray space.
        Text(listOfNotNull(job.brand, job.model).joinToString(" "), fontWeight = FontWeight.SemiBold)
        // Both the label and the pill's tone come from the job's status.
        StatusText(job.status.label, job.status.tone)
        // The fault note appears only when present and not blank.
        job.issueNote?.takeIf { it.isNotBlank() }?.let { MessageText(it) }
        OutlinedTextField(
            value = note.value,
            onValueChange = { note.value = it },
            label = { Text("Not") },
            modifier = Modifier.fillMaxWidth(),
        )
        // message shows as a success line only when non-empty, and error as an error line only
        // when non-null, so both can appear at once.
        if (message.value.isNotEmpty()) StatusText(message.value, TextTone.SUCCESS)
        error.value?.let { StatusText(it, TextTone.ERROR) }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Closing is blocked while saving, so the sheet stays up until the running write
            // finishes and resets saving.
            TextButton(onClick = onDismiss, enabled = !saving.value) { Text("Kapat") }
            // Also requires job.status.isOpen, so a job that is no longer open can't be returned
            // again.
            Button(
                enabled = !saving.value && job.status.isOpen,
                // ActionTask's kind 3: finishStockJob launched (FinishStockSuspend).
                onClick = { ActionTask(scope, job, app, onDone, onDismiss, note, message, error, saving).invoke() },
            ) { Text("Servisten Döndü") }
        }
    }
}

/** The send-to-service form: fault, where it is repaired, note, customer notice and due date. */
@Composable
fun ColumnScope.SendToServiceFields(
    device: Device,
    attachments: MutableState<List<String>>,
    problem: MutableState<String>,
    location: MutableState<JobSource>,
    note: MutableState<String>,
    notifyCustomer: MutableState<Boolean>,
    dueDate: MutableState<LocalDate>,
    error: MutableState<String?>,
) {
    // The heading joins the device's brand and model with a space.
    Text(listOf(device.brand, device.model).joinToString(" "), fontWeight = FontWeight.SemiBold)
    // The fault is required: Kaydet stays disabled while it is blank.
    OutlinedTextField(
        value = problem.value,
        onValueChange = { problem.value = it },
        label = { Text("Arıza") },
        modifier = Modifier.fillMaxWidth(),
    )
    // One chip per JobSource entry. Tapping sets location, so exactly one chip is selected at a
    // time.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        JobSource.entries.forEach { source ->
            FilterChip(
                selected = location.value == source,
                onClick = { location.value = source },
                label = { Text(source.label) },
            )
        }
    }
    OutlinedTextField(
        value = note.value,
        onValueChange = { note.value = it },
        label = { Text("Not") },
        modifier = Modifier.fillMaxWidth(),
    )
    // Photos are only counted here, e.g. two attachments show "2 fotoğraf". With none, the line is
    // hidden.
    if (attachments.value.isNotEmpty()) Caption("${attachments.value.size} fotoğraf")
    // CheckboxRow writes the new checked value straight into notifyCustomer.
    CheckboxRow("Müşteriye bildir", notifyCustomer.value) { notifyCustomer.value = it }
    Caption("Tahmini dönüş")
    // DateField writes the picked day into dueDate; the insert later sends it as due_date.
    DateField(dueDate.value) { dueDate.value = it }
    error.value?.let { StatusText(it, TextTone.ERROR) }
}

/** The form's Kaydet: opens a service job for the device and marks it in service. */
@Composable
fun RowScope.SendToServiceActions(
    scope: CoroutineScope,
    device: Device,
    app: ShopViewModel,
    onSaved: (Device) -> Unit,
    onDismiss: () -> Unit,
    saving: MutableState<Boolean>,
    attachments: MutableState<List<String>>,
    problem: MutableState<String>,
    location: MutableState<JobSource>,
    note: MutableState<String>,
    notifyCustomer: MutableState<Boolean>,
    dueDate: MutableState<LocalDate>,
    error: MutableState<String?>,
) {
    // Disabled while saving or while the fault is blank; a fault of only spaces counts as blank.
    TextButton(
        enabled = !saving.value && problem.value.isNotBlank(),
        onClick = {
            saving.value = true
            error.value = null
            scope.launch {
                // The writes run in the caller's scope, so they stop if that scope is cancelled.
                try {
                    // The job is inserted only when no open job exists for the device, so a retry
                    // after the device update failed doesn't add a second job. The device update
                    // below runs either way.
                    if (fetchOpenServiceJob(device) == null) SupabaseClients.client.from("service_jobs").insert(buildJsonObject {
                        put("shop_id", device.shopId)
                        put("kind", "stock")
                        put("device_id", device.id)
                        put("brand", device.brand)
                        put("model", device.model)
                        // The imei key is left out entirely when the device has none.
                        device.imei?.let { put("imei", it) }
                        // The fault is stored trimmed; it can't be empty here because the button
                        // needs it non-blank.
                        put("issue_note", problem.value.trim())
                        // intake_note is sent only when the trimmed note is non-empty.
                        note.value.trim().takeIf { it.isNotEmpty() }?.let { put("intake_note", it) }
                        // The location is stored by its code. LocalDate.toString gives the ISO
                        // yyyy-MM-dd form for due_date.
                        put("location", location.value.code)
                        put("due_date", dueDate.value.toString())
                        // photo_paths is always sent, as an empty array when there are no
                        // attachments.
                        putJsonArray("photo_paths") { attachments.value.forEach { add(it) } }
                        // A new job starts in the received status.
                        put("status", "received")
                    })
                    // Only the device row with this id gets the in-service status.
                    SupabaseClients.client.from("devices").update(buildJsonObject {
                        put("status", DeviceStatus.IN_SERVICE.value)
                    }) { filter { eq("id", device.id) } }
                    app.showMessage("Servise gönderildi")
                    // The caller gets a local copy with the new status, so it can update its list
                    // without a refetch.
                    onSaved(device.copy(status = DeviceStatus.IN_SERVICE))
                    onDismiss()
                } catch (e: CancellationException) {
                    // saving is reset before rethrowing so the button isn't left disabled.
                    // Rethrowing keeps the coroutine's cancellation intact.
                    saving.value = false
                    throw e
                } catch (e: Exception) {
                    // Any other failure leaves the form open with the message, and the user can
                    // press Kaydet again.
                    error.value = accessories.dialogs.errorMessage(e)
                }
                // Reached after success or a handled failure.
                saving.value = false
            }
        },
    ) { Text("Kaydet") }
}

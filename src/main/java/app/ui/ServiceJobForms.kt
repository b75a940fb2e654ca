/*
 * Composables for the repair screens. They cover the job list with filter tabs and search, a date
 * field and a repair-location field, the intake and delivery save buttons, the delivery form, the
 * job detail's header buttons and status actions, and note saving. Data moves through MutableState
 * the caller owns: fields write it, and action buttons read it. The buttons either write to
 * Supabase themselves or hand the state to ShopContentComposable and ShopItemsContent, then reload
 * the job or report through ShopViewModel.showMessage. SaveNoteButton sets saving before its write
 * and clears it after, including on cancellation, and the buttons here check saving to stay
 * disabled meanwhile. Receipts are drawn by ReceiptRenderer onto a bitmap and shared as an image.
 */
package app.ui

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material.icons.outlined.Receipt
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.accessories.ui.PaymentMethod
import app.count.ui.ShareOrDialAction
import app.repair.JobSource
import app.repair.ReceiptRenderer
import app.repair.RepairIntakeModel
import app.repair.SaveIntakeAction
import app.repair.ShopContentComposable
import app.repair.ShopItemsContent
import app.repair.ServiceFilter
import app.repair.repairPickupButton
import app.repair.submitRepairJob
import app.shop.FormatUtils
import app.shop.IntakeUiState
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.CatalogModel
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.service.ServiceJob
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** Tutar alanının ilk metni: binlik noktalı, kuruşsuz ("1.250"); tutar yoksa boş. */
fun formatAmountInput(amount: Double?): String =
    amount?.let { FormatUtils.NUMBER_FORMAT.format(kotlin.math.round(it)) } ?: ""

/** Servis listesi: açık/kapanan sekmeleri, arama ve işler; boş açık listede "Tamir Al". */
@Composable
fun ServiceListContent(
    scope: CoroutineScope,
    shop: Shop?,
    loading: MutableState<Boolean>,
    loaded: MutableState<Boolean>,
    filter: MutableState<ServiceFilter>,
    jobs: MutableState<List<ServiceJob>>,
    visibleJobs: ArrayList<ServiceJob>,
    query: MutableState<String>,
    showCreate: MutableState<Boolean>,
    openJobId: MutableState<String?>,
) {
    // The amount is rounded to a whole number before formatting; kotlin.math.round sends ties to
    // the even neighbour, so 1249.6 gives 1250 and 2.5 gives 2.
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each ServiceFilter entry gets a chip that only writes filter. jobs and visibleJobs come
        // from the caller.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            ServiceFilter.entries.forEach { f ->
                FilterChip(selected = filter.value == f, onClick = { filter.value = f }, label = { Text(f.label) })
            }
            // The small spinner appears only when a load runs after the first one has finished,
            // i.e. a refresh over a list already shown.
            if (loading.value && loaded.value) CircularProgressIndicator(Modifier.padding(start = 8.dp))
        }
        // Typing only writes query; the caller does the matching and passes the result as
        // visibleJobs.
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text("Müşteri, model, IMEI ya da takip no") },
            leadingIcon = { Icon(Icons.Outlined.Search, contentDescription = null) },
            singleLine = true,
        )
        // The cases are checked in order: the first load is still running, then nothing is
        // visible, then the list itself.
        when {
            // A centered spinner stands in for the whole list until the first load finishes.
            !loaded.value -> Box(Modifier.fillMaxWidth().padding(32.dp), Alignment.Center) { CircularProgressIndicator() }
            visibleJobs.isEmpty() -> Column(
                Modifier.fillMaxWidth().padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(
                    when {
                        // When jobs has entries but none are visible, the message blames the
                        // search. Only with no jobs at all does it name the open or closed tab.
                        jobs.value.isNotEmpty() -> "Aramaya uyan kayıt yok."
                        filter.value == ServiceFilter.OPEN -> "Açık tamir kaydı yok."
                        else -> "Kapanan tamir kaydı yok."
                    },
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // The create button shows only on the open tab, with no jobs at all and a known
                // shop. It sets showCreate, and repairPickupButton draws its content.
                if (filter.value == ServiceFilter.OPEN && jobs.value.isEmpty() && shop != null) {
                    Button(onClick = { showCreate.value = true }, content = repairPickupButton)
                }
            }
            else -> Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                // The list takes the remaining height and scrolls. Tapping a job stores its id in
                // openJobId.
                ServiceJobList(visibleJobs) { openJobId.value = it.id }
            }
        }
    }
}

/**
 * Small secondary-coloured text for labels and counts inside forms.
 */
@Composable
fun Caption(text: String) {
    Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
}

/** Tarih alanı: dokununca takvim açılır, seçilen gün [onChange]'e gider. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateField(date: LocalDate, onChange: (LocalDate) -> Unit) {
    // Each DateField remembers its own open flag, so fields' pickers open independently.
    val open = remember { mutableStateOf(false) }
    OutlinedButton(onClick = { open.value = true }, modifier = Modifier.fillMaxWidth()) {
        // The date is shown with the Turkish locale, the month spelled out and the day without a
        // leading zero.
        Text(date.format(DateTimeFormatter.ofPattern("d MMMM yyyy", FormatUtils.TURKISH_LOCALE)))
    }
    if (open.value) {
        // The picker works in UTC epoch millis, so the date goes in as UTC midnight and comes back
        // through UTC, and the same calendar day round-trips. The state is created on each
        // opening, seeded with the current date.
        val state = rememberDatePickerState(initialSelectedDateMillis = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        // With no day selected, Tamam closes the dialog without calling onChange.
        DatePickerDialog(
            onDismissRequest = { open.value = false },
            confirmButton = {
                TextButton(onClick = {
                    state.selectedDateMillis?.let { onChange(Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate()) }
                    open.value = false
                }) { Text("Tamam") }
            },
            dismissButton = { TextButton(onClick = { open.value = false }) { Text("Vazgeç") } },
        ) { DatePicker(state) }
    }
}

/** Nerede tamir ediliyor: kendi servisimiz ya da dış servis; dış serviste servis adı. */
@Composable
fun DeviceField(source: JobSource, vendor: String, onSource: (JobSource) -> Unit, onVendor: (String) -> Unit) {
    // The heading sits above the location chips, which are always shown.
    Text("Nerede tamir ediliyor?")
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The chip choice goes to onSource; the caller holds the selected source.
        JobSource.entries.forEach { s -> FilterChip(selected = source == s, onClick = { onSource(s) }, label = { Text(s.label) }) }
    }
    // The vendor field shows only for EXTERNAL. Switching back hides it, but the vendor text stays
    // in the caller's state.
    if (source == JobSource.EXTERNAL) {
        OutlinedTextField(
            value = vendor,
            onValueChange = onVendor,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Servis adı (isteğe bağlı)") },
            singleLine = true,
        )
    }
}

/** Telefon alanı: yalnız rakam, '+' ve boşluk, en çok 16 karakter. */
/**
 * Kaydet: müşteri adı, telefon ve model girilince açılır; kaydı create_repair ile açar
 * (aynı taslak kimliğiyle tekrar denenen kayıt ikinci kez açılmaz).
 */
@Composable
fun CreateServiceActions(
    shopState: State<IntakeUiState>,
    scope: CoroutineScope,
    draftId: String,
    context: Context,
    shopViewModel: ShopViewModel,
    onDismiss: () -> Unit,
    onCreated: (String) -> Unit,
    canSave: Boolean,
    saving: MutableState<Boolean>,
    selectedModel: MutableState<CatalogModel?>,
    error: MutableState<String?>,
    photos: SnapshotStateList<Uri>,
    customerName: MutableState<String>,
    issues: MutableState<List<String>>,
    passcodeReceived: MutableState<Boolean>,
    location: MutableState<JobSource>,
    customerPhone: MutableState<String>,
    imei: MutableState<String>,
    issueNote: MutableState<String>,
    intakeNote: MutableState<String>,
    estimate: MutableState<String>,
    deposit: MutableState<String>,
    hasDueDate: MutableState<Boolean>,
    dueDate: MutableState<LocalDate>,
    vendor: MutableState<String>,
    tag: MutableState<String?>,
) {
    // The first commit's button (ShopContentComposable: a spinner while saving, else Kaydet running SaveIntakeAction),
    // usable once the customer's name, phone and the model are given.
    val complete = customerName.value.isNotBlank() && customerPhone.value.isNotBlank() && selectedModel.value != null
    // ShopContentComposable receives every form field's state and the combined canSave && complete
    // flag. onCreated is passed with its type widened to (Any?) -> Any? to fit that parameter.
    @Suppress("UNCHECKED_CAST")
    B0.s_2.content(
        ShopContentComposable(
            shopState, scope, draftId, context, shopViewModel, onDismiss, onCreated as (Any?) -> Any?, canSave && complete, saving, selectedModel, error,
            photos, customerName, issues, passcodeReceived, location, customerPhone, imei, issueNote, intakeNote, estimate, deposit,
            hasDueDate, dueDate, vendor, tag,
        ),
    )()
}

/** Teslim formu: ücret, para üstü, ödeme yolu, not ve fiş. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DeliverForm(
    job: ServiceJob,
    printReceipt: MutableState<Boolean>,
    amountText: MutableState<String>,
    change: Double,
    paymentMethod: MutableState<PaymentMethod>,
    note: MutableState<String>,
    error: MutableState<String?>,
) {
    // A null customer name or a blank device label is dropped, so the header shows whichever is
    // present, joined by " · " when both are.
    Text(listOfNotNull(job.customerName, job.deviceLabel.ifBlank { null }).joinToString(" · "), fontWeight = FontWeight.SemiBold)
    // The deposit row appears only for a positive deposit.
    if (job.deposit > 0.0) LabeledValue("Kapora", FormatUtils.formatLira(job.deposit))
    // The amount is free text with a number keyboard. The caller turns it into paid and change.
    OutlinedTextField(
        amountText.value, { amountText.value = it }, Modifier.fillMaxWidth(), label = { Text("Alınan ücret") }, prefix = { Text("₺") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), singleLine = true,
    )
    // change comes from the caller and is shown only when positive.
    if (change > 0.0) LabeledValue("Para üstü", FormatUtils.formatLira(change))
    // FlowRow wraps the payment chips onto a new line when they don't fit the width.
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        PaymentMethod.entries.forEach { m ->
            FilterChip(selected = paymentMethod.value == m, onClick = { paymentMethod.value = m }, label = { Text(m.label) })
        }
    }
    OutlinedTextField(note.value, { note.value = it }, Modifier.fillMaxWidth(), label = { Text("Not (isteğe bağlı)") })
    // printReceipt is read by DeliverActions once delivery is saved.
    FormFields.CheckboxRow("Teslim fişini paylaş", printReceipt.value) { printReceipt.value = it }
    // The error shows in the theme's error colour.
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
}

/** Teslim Et: ücret ve ödeme yolu kaydedilir, iş teslim edildi olur; istenirse fiş paylaşılır. */
@Composable
fun DeliverActions(
    paid: Double,
    saving: MutableState<Boolean>,
    error: MutableState<String?>,
    paymentMethod: MutableState<PaymentMethod>,
    note: MutableState<String>,
    printReceipt: MutableState<Boolean>,
    scope: CoroutineScope,
    onDismiss: () -> Unit,
    shopViewModel: ShopViewModel,
    job: ServiceJob,
) {
    // The context is read during composition because onDelivered runs later from a callback, where
    // composition locals can't be read.
    val context = androidx.compose.ui.platform.LocalContext.current
    // The first commit's button (ShopItemsContent: a spinner while saving, else "Teslim Et" running SaveRepairAction);
    // once delivered, the receipt is shared when asked for and the dialog closes.
    val onDelivered: () -> Unit = {
        if (printReceipt.value) scope.launch {
            runCatching { shareReceipt(context, ReceiptRenderer.fetchJobById(job.id), shopViewModel.state.value.shop) }
        }
        onDismiss()
    }
    // ShopItemsContent receives the parsed amount and onDelivered along with the form's state.
    B0.s_2.content(ShopItemsContent(paid, saving, error, paymentMethod, note, printReceipt, scope, onDelivered, shopViewModel, job))()
}

/** Kabul fişi: önce yükseklik ölçülür, sonra 3 kat ölçekte beyaz zemine çizilir ve görsel olarak paylaşılır. */
fun shareReceipt(context: Context, job: ServiceJob, shop: Shop?) {
    // The first pass, with a null canvas, draws nothing and only returns the receipt's height.
    val height = ReceiptRenderer.drawReceipt(null, job, shop)
    // The bitmap is 900 px wide and three times the measured height, e.g. a height of 420 gives
    // 1260 px.
    val bitmap = android.graphics.Bitmap.createBitmap(900, (3f * height).toInt(), android.graphics.Bitmap.Config.ARGB_8888)
    // Scaling by 3 maps each drawing unit to 3 px, leaving 300 units of width. The fill is white
    // because a new ARGB bitmap starts transparent.
    val canvas = android.graphics.Canvas(bitmap).apply { scale(3f, 3f); drawColor(android.graphics.Color.WHITE) }
    // The second pass uses the same job and shop, so the drawing fits the measured height.
    ReceiptRenderer.drawReceipt(canvas, job, shop)
    // The job's tagLabel names the shared PNG file.
    shareImage(context, bitmap, "servis-${job.tagLabel}.png", "Servis kabul fişi")
}

/** Tamir diyaloğunun üst düğmeleri: müşteriyi ara, kabul fişini paylaş. */
@Composable
fun JobHeaderActions(job: ServiceJob?, context: Context, shopState: State<IntakeUiState>) {
    // Without a job, neither button is shown.
    if (job == null) return
    // The call button appears only when the job has a non-blank customer phone.
    job.customerPhone?.takeIf { it.isNotBlank() }?.let { phone ->
        IconButton(onClick = { ShareOrDialAction(1, context, phone).invoke() }) {
            Icon(Icons.Outlined.Phone, contentDescription = "Ara")
        }
    }
    // The receipt uses the shop held in shopState when the button is tapped.
    IconButton(onClick = { shareReceipt(context, job, shopState.value.shop) }) {
        Icon(Icons.Outlined.Receipt, contentDescription = "Kabul fişi")
    }
}

/** İşlemler: açık işin durumunu değiştirir (set_repair_status) ya da notunu düzenler. */
@Composable
fun JobActionsList(
    scope: CoroutineScope,
    jobId: String,
    job: MutableState<ServiceJob?>,
    shopViewModel: ShopViewModel,
    currentJob: ServiceJob,
    showActions: MutableState<Boolean>,
    saving: MutableState<Boolean>,
    error: MutableState<String?>,
    noteDraft: MutableState<String?>,
) {
    // move hides the actions first, then launches submitRepairJob with the job's current vendor. A
    // source is given only for the two start options; the others pass null.
    fun move(status: RepairIntakeModel, source: JobSource? = null) {
        showActions.value = false
        scope.launch { submitRepairJob(jobId, status, source, currentJob.vendor, shopViewModel, saving, job, error) }
    }
    Column {
        val status = currentJob.status
        // A received job can start repair either in the shop or at an external service.
        if (status == RepairIntakeModel.RECEIVED) {
            TextButton(enabled = !saving.value, onClick = { move(RepairIntakeModel.IN_REPAIR, JobSource.SHOP) }) { Text("Tamire Başla") }
            TextButton(enabled = !saving.value, onClick = { move(RepairIntakeModel.IN_REPAIR, JobSource.EXTERNAL) }) { Text("Dış serviste") }
        }
        // A job in repair can only be marked ready from here.
        if (status == RepairIntakeModel.IN_REPAIR) {
            TextButton(enabled = !saving.value, onClick = { move(RepairIntakeModel.READY) }) { Text("Hazır") }
        }
        // Whenever status.isOpen holds, returning unrepaired is offered alongside any of the
        // options above.
        if (status.isOpen) {
            TextButton(enabled = !saving.value, onClick = { move(RepairIntakeModel.RETURNED) }) { Text("Tamir edilmeden geri ver") }
        }
        // Note isn't disabled while saving. It seeds noteDraft with the intake note, or an empty
        // string when there is none, so the draft is never null after a tap.
        TextButton(onClick = {
            showActions.value = false
            noteDraft.value = currentJob.intakeNote ?: ""
        }) { Text("Not") }
    }
}

/** Notu kaydeder ve işi yeniden yükler. */
@Composable
fun SaveNoteButton(
    job: MutableState<ServiceJob?>,
    noteDraft: MutableState<String?>,
    saving: MutableState<Boolean>,
    error: MutableState<String?>,
    scope: CoroutineScope,
    jobId: String,
    draft: String,
    shopViewModel: ShopViewModel,
) {
    // saving is set before the coroutine starts, so a second tap is blocked at once.
    TextButton(enabled = !saving.value, onClick = {
        saving.value = true
        scope.launch {
            try {
                // The draft is trimmed, and an empty result is stored as null: a note of only
                // spaces clears the column.
                SupabaseClients.client.from("service_jobs").update(buildJsonObject { put("intake_note", draft.trim().ifEmpty { null }) }) {
                    filter { eq("id", jobId) }
                }
                // The draft is cleared only after the update succeeds. On failure it stays for
                // another try.
                noteDraft.value = null
                // The job is reloaded so its state reflects the saved note.
                loadServiceJob(jobId, job, error)
                shopViewModel.showMessage("Not kaydedildi")
            } catch (e: CancellationException) {
                // saving is reset before rethrowing, so cancellation doesn't leave the button
                // disabled.
                saving.value = false
                throw e
            } catch (e: Exception) {
                // The failure's message goes to error, and the draft stays open.
                error.value = accessories.dialogs.errorMessage(e)
            }
            // Reached after success or a handled failure.
            saving.value = false
        }
    }) { Text("Kaydet") }
}

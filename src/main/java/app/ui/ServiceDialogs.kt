/*
 * Builds the repair-service screens in Jetpack Compose: a job list filtered by open or closed
 * status and by search text, a job detail dialog, an intake dialog for new jobs, a delivery dialog
 * and a summary card. Each screen keeps its state in remembered MutableState values and passes
 * them to helper composables and suspend loaders. The loaders query "service_jobs_view" through
 * the Supabase Postgrest client and write their results back into those same states. The list
 * opens the detail or intake dialog by setting a job id or a flag, and closing either dialog
 * reloads the list. Reloads also follow the shop view model's refreshCount and, for the list and
 * the summary, every return to the RESUMED lifecycle state.
 */
package app.ui

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import access.checkWriteAccess
import components.BadgeTone
import components.StatusBadge
import app.repair.JobToolbar
import app.repair.ServiceJobDetails
import app.shop.SupabaseClients as Backend
import app.shop.CatalogViewModel
import app.shop.FormatUtils
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Order
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import app.accessories.ui.PaymentMethod
import app.dratevo.ui.StoredImage as PhotoItem
import pro.elde.app.core.CatalogModel
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.service.ServiceJob
import app.repair.JobSource as RepairLocation
import app.repair.ServiceIntakeDialog
import app.repair.ServiceFilter
import app.repair.ReceiptRenderer as ServiceJobRepository
import app.repair.ServiceStatus
import util.DialogSetup
import accessories.dialogs.errorMessage as friendlyMessage
import util.matchesSearch
import widgets.ModelPickerDialog
import viewer.PhotoViewerDialog
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.AnnotatedString
import app.repair.ServiceSummaryCard
import java.util.UUID

/** Its restart lambda (app/repair/ServiceJobRunner.java) calls it deliverDialog. */
@JvmName("deliverDialog")
@Composable
fun DeliverDialog(job: ServiceJob, shopViewModel: ShopViewModel, onDismiss: () -> Unit) {
    DialogSetup()
    // When checkWriteAccess returns false, the composable returns before remembering any state, so
    // none of the delivery dialog is drawn.
    if (!checkWriteAccess(shopViewModel, onDismiss)) return
    val scope = rememberCoroutineScope()
    val printReceipt = remember { mutableStateOf(false) }
    // The amount field starts from the final fee, falling back to the estimate, so the paid value
    // parsed below starts equal to the amount due.
    val amountText = remember { mutableStateOf(formatAmountInput(job.fee ?: job.estimate)) }
    val note = remember { mutableStateOf("") }
    val paymentMethod = remember { mutableStateOf(PaymentMethod.CASH) }
    // While saving is true, the dialog's own dismiss request is ignored, so closing the dialog
    // cannot cut off a delivery that is still being written.
    val saving = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // "1.250,50 ₺" -> 1250.0: currency sign and spaces dropped, decimals cut, thousand dots removed
    val paid = amountText.value.replace("₺", "").replace(" ", "").substringBefore(',').replace(".", "")
        .toDoubleOrNull()?.takeIf { it >= 0.0 } ?: 0.0
    // Change is measured against the amount due, the final price when set and otherwise the list
    // price, so the default input shows no change.
    val change = paid - (job.fee ?: job.estimate ?: 0.0)

    // DeliverActions gets the parsed paid sum together with the shared states and the job, so it
    // can save, report errors and dismiss.
    AppDialog(
        "Teslim Et",
        { if (!saving.value) onDismiss() },
        { DeliverActions(paid, saving, error, paymentMethod, note, printReceipt, scope, onDismiss, shopViewModel, job) },
        null,
        false
    ) {
        // The change value can be negative: with 800 typed against a fee of 1000, change is -200.
        DeliverForm(job, printReceipt, amountText, change, paymentMethod, note, error)
    }
}

/**
 * Draws one ServiceTableRow per job, in the list's order, inside a SectionCard, and forwards a tap
 * with the tapped job; an empty list gives no rows.
 */
@Composable
fun ServiceJobList(jobs: ArrayList<ServiceJob>, onJobClick: (ServiceJob) -> Unit) {
    SectionCard {
        jobs.forEach { job ->
            ServiceTableRow(job = job, onClick = { onJobClick(job) })
        }
    }
}

@Composable
fun ServiceTableRow(job: ServiceJob, onClick: () -> Unit) {
    // The whole row is one click target, and the padding sits inside the clickable area, so taps
    // on the padding also open the job.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight makes the text column take the width left over, so the status column on the
        // right keeps its natural width and long text is ellipsized instead.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = job.issueSummary,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // Nulls are skipped before joining: with only a device label the line shows just that
            // label, and with neither value it is empty.
            Text(
                text = listOfNotNull(job.customerName, job.deviceLabel).joinToString(" · "),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        Spacer(Modifier.width(8.dp))
        Column(
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            // Open jobs show either an overdue badge or their age, plus the outside vendor if
            // there is one; closed jobs show their status label and, when set, the final fee.
            if (job.status.isOpen) {
                if (job.isOverdue) {
                    StatusBadge("Gecikti", BadgeTone.WARNING)
                } else {
                    // An age of 0 days reads "bugün"; an age of 3 reads "3 gün".
                    Text(
                        text = if (job.daysSinceCreated == 0L) "bugün" else "${job.daysSinceCreated} gün",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // For jobs at an external service, the vendor name is shown, or "Dış servis" when
                // no vendor is recorded.
                if (job.source == RepairLocation.EXTERNAL) {
                    Text(
                        text = job.vendor ?: "Dış servis",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            } else {
                StatusBadge(job.status.label, BadgeTone.NEUTRAL)
                // A closed job without a fee shows only its status badge.
                job.fee?.let { amount ->
                    Text(
                        text = FormatUtils.formatLira(amount),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}

/**
 * Shows one service job by id, loading it from the backend and reloading it whenever the id or the
 * shop's refreshCount changes. Flags in local state open the actions list, the note editor, the
 * delivery dialog and the photo viewer over the main dialog, and closing the delivery dialog
 * reloads the job. Until the first load finishes, the header, toolbar and details receive a null
 * job, and the nested dialogs stay hidden.
 */
@Composable
fun ServiceJobDialog(jobId: String, shopViewModel: ShopViewModel, onClose: () -> Unit) {
    val context = LocalContext.current
    val shopState = shopViewModel.state.collectAsState()
    val shop = shopState.value.shop
    val canManage = shop != null && shop.canManage()
    val scope = rememberCoroutineScope()
    // The job holder is keyed on jobId, so switching to another id starts from null instead of
    // briefly showing the previous job.
    val job = remember(jobId) { mutableStateOf<ServiceJob?>(null) }
    val viewingPhoto = remember { mutableStateOf<String?>(null) }
    val showDeliver = remember { mutableStateOf(false) }
    val showActions = remember { mutableStateOf(false) }
    val noteDraft = remember { mutableStateOf<String?>(null) }
    val saving = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // Reading refreshCount here makes every increment restart the load effect below.
    val refreshTick = shopViewModel.refreshCount.collectAsState().value

    // A change of either key cancels a load still in flight and starts a new one; the result lands
    // in job, or its message in error.
    LaunchedEffect(jobId, refreshTick) {
        loadServiceJob(jobId, job, error)
    }

    val currentJob = job.value
    AppDialog(
        "Tamir",
        onClose,
        { JobHeaderActions(currentJob, context, shopState) },
        { JobToolbar(currentJob, shopViewModel, scope, jobId, job, saving, showActions, error, shopState, context, showDeliver) },
        false
    ) {
        ServiceJobDetails(currentJob, error, context, viewingPhoto, canManage)
    }

    // The actions list opens only once a job is loaded; its confirm slot is empty, so "Kapat" or
    // an outside tap closes it.
    if (showActions.value && currentJob != null) {
        AlertDialog(
            onDismissRequest = { showActions.value = false },
            confirmButton = {},
            modifier = Modifier.dialogWidth(),
            dismissButton = {
                TextButton(onClick = { showActions.value = false }) { Text("Kapat") }
            },
            title = { Text("İşlemler") },
            text = {
                JobActionsList(scope, jobId, job, shopViewModel, currentJob, showActions, saving, error, noteDraft)
            }
        )
    }

    // A non-null noteDraft means the note editor is open: typing rewrites the draft in place, and
    // setting it back to null closes the editor.
    noteDraft.value?.let { draft ->
        AlertDialog(
            onDismissRequest = { noteDraft.value = null },
            confirmButton = {
                SaveNoteButton(job, noteDraft, saving, error, scope, jobId, draft, shopViewModel)
            },
            modifier = Modifier.dialogWidth(),
            dismissButton = {
                TextButton(onClick = { noteDraft.value = null }) { Text("Vazgeç") }
            },
            title = { Text("Not") },
            text = {
                OutlinedTextField(value = draft, onValueChange = { noteDraft.value = it })
            }
        )
    }

    // When the delivery dialog closes, the flag is cleared first and then the job is fetched
    // again, so the details show what the backend now holds.
    if (showDeliver.value && currentJob != null) {
        DeliverDialog(currentJob, shopViewModel) {
            showDeliver.value = false
            scope.launch { loadServiceJob(jobId, job, error) }
        }
    }

    viewingPhoto.value?.let { photoUrl ->
        if (currentJob != null) {
            // The viewer receives every photo of the job plus the tapped URL as the starting one;
            // closing it clears viewingPhoto.
            PhotoViewerDialog(currentJob.photoUrls.map { PhotoItem(it) }, photoUrl) {
                viewingPhoto.value = null
            }
        }
    }
}

/** Its restart lambda (app/repair/ShopTaskRunner.java) calls it catalogDialog. */
@JvmName("catalogDialog")
@Composable
fun CreateServiceDialog(
    shopViewModel: ShopViewModel,
    catalog: CatalogViewModel,
    onCreated: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    DialogSetup()
    if (!checkWriteAccess(shopViewModel, onDismiss)) return
    val context = LocalContext.current
    val shopState = shopViewModel.state.collectAsState()
    val models = catalog.models.collectAsState()
    val modelsLoading = catalog.loading.collectAsState()
    val scope = rememberCoroutineScope()

    // Keyed on Unit, the catalog load runs once each time the intake dialog enters composition.
    LaunchedEffect(Unit) {
        catalog.load()
    }

    val customerName = remember { mutableStateOf("") }
    val customerPhone = remember { mutableStateOf("") }
    val selectedModel = remember { mutableStateOf<CatalogModel?>(null) }
    val imei = remember { mutableStateOf("") }

    // Each IMEI edit restarts this lookup and cancels the previous one; a match replaces the
    // selected model, and no match keeps the current selection.
    LaunchedEffect(imei.value) {
        catalog.findByImei(imei.value)?.let { selectedModel.value = it }
    }

    val faults = remember { mutableStateOf<List<String>>(emptyList()) }
    val faultNote = remember { mutableStateOf("") }
    val accessories = remember { mutableStateOf("") }
    val photos = remember { mutableStateListOf<Uri>() }
    val confirmDiscard = remember { mutableStateOf(false) }
    // hasInput decides whether closing the dialog asks for confirmation: a chosen model or a
    // non-blank customer name is enough.
    val hasInput = selectedModel.value != null || customerName.value.isNotBlank()
    val hasPassword = remember { mutableStateOf(false) }
    val password = remember { mutableStateOf("") }
    val estimate = remember { mutableStateOf("") }
    val hasDueDate = remember { mutableStateOf(false) }
    // The default due date is two days after today on the device clock, and it is used only when
    // hasDueDate is switched on.
    val dueDate = remember { mutableStateOf(LocalDate.now().plusDays(2L)) }
    val location = remember { mutableStateOf(RepairLocation.SHOP) }
    val externalService = remember { mutableStateOf("") }
    val label = remember { mutableStateOf<String?>(null) }
    val showLabelScanner = remember { mutableStateOf(false) }
    val showImeiScanner = remember { mutableStateOf(false) }
    val showModelPicker = remember { mutableStateOf(false) }
    // draftId is generated once and survives configuration changes through rememberSaveable, while
    // the other fields here use plain remember.
    val draftId = rememberSaveable { UUID.randomUUID().toString() }
    val saving = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // Saving needs a model and a non-blank customer name, and is blocked while a save is already
    // running.
    val canSave = selectedModel.value != null && customerName.value.isNotBlank() && !saving.value

    // With any input present, a dismiss request opens the discard confirmation instead of closing
    // the dialog.
    AppDialog(
        "Tamir Al",
        { if (hasInput) confirmDiscard.value = true else onDismiss() },
        {
            CreateServiceActions(
                shopState, scope, draftId, context, shopViewModel, onDismiss, onCreated, canSave, saving,
                selectedModel, error, photos, customerName, faults, hasPassword, location, customerPhone, imei,
                faultNote, accessories, password, estimate, hasDueDate, dueDate, externalService, label
            )
        },
        null,
        false
    ) {
        ServiceIntakeDialog(
            customerName, customerPhone, showModelPicker, selectedModel, imei, showImeiScanner, hasPassword,
            faults, faultNote, photos, accessories, password, estimate, hasDueDate, dueDate, location,
            externalService, label, showLabelScanner, error
        )
    }

    if (showModelPicker.value) {
        // A model added in the picker goes to the catalog under the current shop, which may be
        // null; picking a model stores it and closes the picker.
        ModelPickerDialog(
            models.value,
            { brand, name -> catalog.addModel(shopState.value.shop, brand, name) },
            { model ->
                selectedModel.value = model
                showModelPicker.value = false
            },
            { showModelPicker.value = false },
            loading = modelsLoading.value,
            onRetry = { scope.launch { catalog.refresh() } }
        )
    }
    if (showLabelScanner.value) {
        // The label scan writes its result into label, and the IMEI scan writes into imei, which
        // triggers the model lookup above.
        ScanDialog("Boş etiketi okut", false, { showLabelScanner.value = false }, { label.value = it })
    }
    if (showImeiScanner.value) {
        ScanDialog("IMEI okut", true, { showImeiScanner.value = false }, { imei.value = it })
    }

    // "Çık" closes both the confirmation and the intake dialog, discarding the entered data;
    // "Vazgeç" returns to the form unchanged.
    if (confirmDiscard.value) {
        AlertDialog(
            onDismissRequest = { confirmDiscard.value = false },
            confirmButton = {
                TextButton(onClick = {
                    confirmDiscard.value = false
                    onDismiss()
                }) { Text("Çık") }
            },
            modifier = Modifier.dialogWidth(),
            dismissButton = {
                TextButton(onClick = { confirmDiscard.value = false }) { Text("Vazgeç") }
            },
            title = { Text("Kaydedilmemiş bilgiler silinsin mi?") }
        )
    }
}

/** The service list as app/labels/ScreenActionDispatcher's case 5 names it: [ServiceListScreen]. */
@Composable
fun serviceScreen(shopViewModel: ShopViewModel, catalog: CatalogViewModel, onClose: Function0<*>) =
    ServiceListScreen(shopViewModel, catalog) { onClose() }

/** A service job's dialog as app/labels/ScreenActionDispatcher's case 6 calls it (its changed flags and composer first): [ServiceJobDialog]. */
fun repairDialog(changed: Int, composer: androidx.compose.runtime.Composer, jobId: String, onClose: Function0<*>, shopViewModel: ShopViewModel) =
    x0.compose(composer) { ServiceJobDialog(jobId, shopViewModel) { onClose() } }

/**
 * Lists the shop's customer service jobs for the chosen status filter, narrowed on the device by
 * the search text. Its loader reruns on filter, shop, lifecycle or refresh changes and after the
 * intake or detail dialog closes. A created job's id is put into openJobId, so its detail dialog
 * opens right after intake.
 */
@Composable
fun ServiceListScreen(
    shopViewModel: ShopViewModel,
    catalog: CatalogViewModel,
    onClose: () -> Unit,
) {
    val shop = shopViewModel.state.collectAsState().value.shop
    val scope = rememberCoroutineScope()
    val filter = remember { mutableStateOf(ServiceFilter.OPEN) }
    val jobs = remember { mutableStateOf<List<ServiceJob>>(emptyList()) }
    val loaded = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }
    val query = remember { mutableStateOf("") }
    val showCreate = remember { mutableStateOf(false) }
    val openJobId = remember { mutableStateOf<String?>(null) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val refreshTick = shopViewModel.refreshCount.collectAsState().value

    // repeatOnLifecycle reloads every time the screen reaches RESUMED and cancels the block when
    // the screen drops below that state; a filter or shop change restarts the whole effect.
    LaunchedEffect(filter.value, shop?.id, lifecycle, refreshTick) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            loadServiceJobs(shop, loading, filter, jobs, loaded)
        }
    }

    // The search text is trimmed first, so a query of only spaces counts as empty and shows every
    // loaded job.
    val searchText = query.value.trim()
    // Tag code, customer name, phone, IMEI and model are joined into one space-separated string,
    // with nulls as empty text, and matchesSearch tests the query against that string.
    val visibleJobs = jobs.value.filterTo(ArrayList()) { job ->
        searchText.isEmpty() || matchesSearch(
            "${job.tagCode ?: ""} ${job.customerName ?: ""} ${job.customerPhone ?: ""} ${job.imei ?: ""} ${job.model ?: ""}",
            searchText
        )
    }

    AppDialog(
        "Servis",
        onClose,
        { TextButton(onClick = { showCreate.value = true }) { Text("Yeni") } },
        null,
        false
    ) {
        ServiceListContent(scope, shop, loading, loaded, filter, jobs, visibleJobs, query, showCreate, openJobId)
    }

    // onCreated opens the new job's detail dialog and reloads the list; hiding the intake dialog
    // is left to its onDismiss.
    if (showCreate.value) {
        CreateServiceDialog(
            shopViewModel,
            catalog,
            onCreated = { createdId ->
                openJobId.value = createdId
                scope.launch { loadServiceJobs(shop, loading, filter, jobs, loaded) }
            },
            onDismiss = { showCreate.value = false }
        )
    }

    // Closing the detail dialog clears the id and reloads the list, so changes made inside it show
    // up in the rows.
    openJobId.value?.let { jobId ->
        ServiceJobDialog(jobId, shopViewModel) {
            openJobId.value = null
            scope.launch { loadServiceJobs(shop, loading, filter, jobs, loaded) }
        }
    }
}

/**
 * The summary tab's service card (app.repair.ServiceSummaryCard) of a repair shop: open jobs and this month's deliveries,
 * their revenue and, for the owner, profit; reloaded on resume. A tap sets [open], which shows the service list.
 */
@Composable
fun ServiceSummary(shop: Shop, open: MutableState<Boolean>, month: YearMonth = YearMonth.now()) {
    // Open and closed jobs are held separately, because each comes from its own filtered query.
    val openJobs = remember { mutableStateOf<List<ServiceJob>>(emptyList()) }
    val closedJobs = remember { mutableStateOf<List<ServiceJob>>(emptyList()) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    LaunchedEffect(shop.id, lifecycle) {
        // Both lists reload on every resume, one after the other; the loading and loaded states
        // are throwaway and shared by the two calls, and nothing reads them.
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            val loading = mutableStateOf(false)
            val loaded = mutableStateOf(false)
            loadServiceJobs(shop, loading, mutableStateOf(ServiceFilter.OPEN), openJobs, loaded)
            loadServiceJobs(shop, loading, mutableStateOf(ServiceFilter.CLOSED), closedJobs, loaded)
        }
    }
    // deliveredAt is converted to the device's time zone before its month is taken, so a delivery
    // late in the UTC evening of a month's last day counts toward the next month in a zone ahead
    // of UTC.
    val delivered = closedJobs.value.filter { job ->
        job.deliveredAt?.let { YearMonth.from(java.time.Instant.ofEpochMilli(it.toEpochMilliseconds()).atZone(ZoneId.systemDefault())) } == month
    }
    // Only deliveries with a recorded profit are kept for the profit total and list.
    val withProfit = delivered.filterTo(ArrayList()) { it.profit != null }
    // With 4 open jobs and 7 deliveries this month, the title reads "4 açık · bu ay 7 teslim".
    val title = AnnotatedString("${openJobs.value.size} açık · bu ay ${delivered.size} teslim")
    // Revenue sums the fees of this month's deliveries, counting a missing fee as zero.
    ServiceSummaryCard(open, title, delivered.sumOf { it.fee ?: 0.0 }, shop.isOwner, withProfit, withProfit.sumOf { it.profit ?: 0.0 })
        .invoke(B0.s_2.wrap(currentComposer), 0)
}

/**
 * Fetches a single job into job and clears error on success; on failure the message goes to error
 * and the previously loaded job stays.
 */
suspend fun loadServiceJob(
    jobId: String,
    job: MutableState<ServiceJob?>,
    error: MutableState<String?>,
) {
    try {
        job.value = ServiceJobRepository.fetchJobById(jobId)
        error.value = null
    } catch (e: CancellationException) {
        // Cancellation is rethrown, so a restarted LaunchedEffect stops here instead of reporting
        // an error.
        throw e
    } catch (e: Exception) {
        error.value = friendlyMessage(e)
    }
}

/**
 * All of [shop]'s service jobs, newest first, into [jobs], and the shop's id into [shopId] once they
 * are in; a failure's message goes to [error] and the last list stays. The first commit's repair
 * loaders (app.repair.ShopRefresh, ShopSync, ShopLoader, ShopRefresher) run it.
 */
suspend fun loadShopJobs(
    shop: Shop,
    shopId: MutableState<String?>,
    jobs: MutableState<List<ServiceJob>?>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>,
) {
    // loading is raised before the query and lowered in finally, so it drops after success,
    // failure and cancellation alike.
    loading.value = true
    try {
        // This query takes every kind and status of the shop's jobs, with no row limit.
        jobs.value = Backend.client.from("service_jobs_view").select {
            filter { eq("shop_id", shop.id) }
            order("created_at", Order.DESCENDING)
        }.decodeList<ServiceJob>()
        // shopId is written only after a successful decode, so callers can treat it as "jobs for
        // this shop are in".
        shopId.value = shop.id
        error.value = null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        error.value = friendlyMessage(e)
    } finally {
        loading.value = false
    }
}

/**
 * Replaces jobs with the shop's customer jobs for the current filter, newest first. A null shop or
 * a null shop id returns before any state is touched.
 */
suspend fun loadServiceJobs(
    shop: Shop?,
    loading: MutableState<Boolean>,
    statusFilter: MutableState<ServiceFilter>,
    jobs: MutableState<List<ServiceJob>>,
    loaded: MutableState<Boolean>,
) {
    if (shop == null) return
    val shopId = shop.id ?: return
    loading.value = true
    // A failed query leaves jobs as it was; the loaded and loading updates below run either way.
    runCatching {
        Backend.client.from("service_jobs_view").select {
            filter {
                eq("shop_id", shopId)
                eq("kind", "customer")
                // Any filter value other than OPEN selects the closed status values.
                isIn(
                    "status",
                    if (statusFilter.value != ServiceFilter.OPEN) ServiceStatus.closedValues else ServiceStatus.openValues
                )
            }
            order("created_at", Order.DESCENDING)
            // At most the 300 newest matching jobs are returned.
            limit(300)
        }.decodeList<ServiceJob>()
    }.onSuccess { jobs.value = it }
    // loaded turns true after the first attempt, whether or not it succeeded.
    loaded.value = true
    loading.value = false
}

/**
 * The job just saved in [shop] read back into [job] (RepairSaveCoroutine, CaseBuilder): the shop's first job created at
 * or after [savedAt]. A missing shop or a failed read leaves [job] as it was.
 */
suspend fun loadServiceJobs(shop: Shop?, savedAt: kotlinx.datetime.Instant?, job: MutableState<ServiceJob?>) {
    // A shop without an id returns here and leaves job untouched.
    val shopId = shop?.id ?: return
    runCatching {
        Backend.client.from("service_jobs_view").select {
            filter {
                eq("shop_id", shopId)
                // Without savedAt there is no lower bound, so the shop's oldest job is returned.
                savedAt?.let { gte("created_at", it.toString()) }
            }
            // Ascending order with limit 1 picks the earliest job at or after savedAt; a query
            // that returns no rows writes null into job.
            order("created_at", Order.ASCENDING)
            limit(1)
        }.decodeList<ServiceJob>().firstOrNull()
    }.onSuccess { job.value = it }
}

/** The service loads as SyncShopCoroutine names them (`CaseBuilder.loadServiceJobs`). */
object CaseBuilder {
    /**
     * The fully qualified name is needed here, because an unqualified call inside this object
     * would resolve to this member and call itself forever.
     */
    suspend fun loadServiceJobs(shop: Shop?, savedAt: kotlinx.datetime.Instant?, job: MutableState<ServiceJob?>) =
        app.ui.loadServiceJobs(shop, savedAt, job)
}

/** A dialog flag as the compiled-form callers (ConnectionGate, FlagSetter) set it. */
fun setFlag(state: MutableState<Boolean>, value: Boolean) { state.value = value }

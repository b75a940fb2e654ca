/*
 * Compose screens for devices in service: a sheet for an existing service job, a dialog that sends
 * a device to service, and an in-service card that loads the device's open job and opens that
 * sheet. Each screen keeps its form state in remembered MutableState holders and passes the
 * holders themselves to the composables that render and change them.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import access.checkWriteAccess as checkAccess
import app.data.DeviceStatus
import app.shop.SupabaseClients as Supabase
import app.repair.JobSource as ServiceLocation
import io.github.jan.supabase.postgrest.from
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.service.ServiceJob
import java.time.LocalDate

/** Bottom sheet for an existing service job. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showServiceJob(
    job: ServiceJob,
    app: ShopViewModel,
    onDone: (ServiceJob) -> Unit,
    onDismiss: () -> Unit,
) {
    // Nothing is shown when access is not granted.
    if (!checkAccess(app, onDismiss)) return

    // The scope is tied to this composition, so coroutines launched through it are cancelled when
    // the sheet leaves the composition.
    val scope = rememberCoroutineScope()
    val note = remember { mutableStateOf("") }
    val message = remember { mutableStateOf("") }
    val saving = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.sheetPadding(),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        // The holders are passed rather than their values, so the content can update state that
        // survives recomposition.
        ServiceJobSheetContent(scope, job, app, onDone, onDismiss, note, message, error, saving)
    }
}

/** Dialog that sends a device to service. */
@Composable
fun showDeviceSaveDialog(
    device: Device,
    app: ShopViewModel,
    onSaved: (Device) -> Unit,
    onDismiss: () -> Unit,
) {
    // Nothing is shown when access is not granted.
    if (!checkAccess(app, onDismiss)) return

    val scope = rememberCoroutineScope()
    val attachments = remember { mutableStateOf<List<String>>(emptyList()) }
    val problem = remember { mutableStateOf("") }
    val location = remember { mutableStateOf(ServiceLocation.SHOP) }
    val note = remember { mutableStateOf("") }
    val notifyCustomer = remember { mutableStateOf(false) }
    // Defaults to three days after today, computed once and kept while the dialog stays open.
    val dueDate = remember { mutableStateOf(LocalDate.now().plusDays(3L)) }
    val saving = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // The dialog cannot be closed while a save is running.
    val dismiss = remember { { if (!saving.value) onDismiss() } }

    // FormDialog gets the guarded dismiss, while SendToServiceActions receives the unguarded
    // onDismiss.
    FormDialog(
        "Servise Gönder",
        dismiss,
        {
            SendToServiceActions(
                scope, device, app, onSaved, onDismiss, saving,
                attachments, problem, location, note, notifyCustomer, dueDate, error,
            )
        },
    ) {
        SendToServiceFields(device, attachments, problem, location, note, notifyCustomer, dueDate, error)
    }
}

/**
 * Shows the in-service card for a device that is in service and opens
 * its service job.
 */
@Composable
fun showDeviceServiceStatus(
    device: Device,
    app: ShopViewModel,
    onChanged: (ServiceJob) -> Unit,
) {
    if (device.status != DeviceStatus.IN_SERVICE) return

    // Keyed on device.id, so switching to another device resets openJob to null before that
    // device's job is fetched.
    var openJob by remember(device.id) { mutableStateOf<ServiceJob?>(null) }
    val jobScreen = remember { mutableStateOf(false) }
    // Restarts when the device id or status changes, cancelling any running fetch; a null result
    // keeps the sheet from opening.
    LaunchedEffect(device.id, device.status) {
        openJob = fetchOpenServiceJob(device)
    }

    Column {
        BrandLogo("Serviste")
        CardContainer {
            MessageText("Bu Product şuan serviste. Kargodan döndüğünde servis durumunu güncelleyin.")
            // Only sets a flag; if the job has not loaded yet, the sheet opens as soon as it
            // arrives.
            PrimaryButton("Servisi Güncelle") {
                jobScreen.value = true
            }
        }
    }

    // Dismissing clears only the flag and keeps openJob, so the button reopens the same job
    // without fetching again.
    openJob?.takeIf { jobScreen.value }?.let { job ->
        showServiceJob(
            job = job,
            app = app,
            onDone = onChanged,
            onDismiss = { jobScreen.value = false },
        )
    }
}

/** Loads a device row by id; null when there is none. */
suspend fun fetchDeviceById(id: String): Device? =
    Supabase.client.from("devices").select {
        // No matching row gives an empty list and so null; with several matches, the first is
        // returned.
        filter { eq("id", id) }
    }.decodeList<Device>().firstOrNull()

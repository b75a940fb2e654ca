/*
 * Runs one of seven screen actions chosen by kind, casting the five constructor values and the
 * single invoke argument to the types that branch expects. Kind 0 restores a back stack entry, and
 * kind 1 starts a scan-code job. Kind 2 fills a lazy list of rows, kind 3 queues picked photos for
 * upload, and kind 4 reads codes from camera barcode results. Kind 5 opens a device after saving
 * the search text, and any other kind launches an online-status update. Branches that start work
 * pass their captured MutableState objects into the launched block, and invoke returns Unit on
 * every path.
 */
package app.features.screens

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.camera.core.ImageProxy
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.dratevo.ui.DrateVo
import app.dratevo.ui.DeviceUploadCoroutine
import app.dratevo.ui.LocalImage
import androidx.navigation.NavBackStackEntry as BackStackEntry
import app.scan.RecognizerHolder
import app.scan.ScanMode
import app.scan.ScannedCode
import app.scan.extractImei
import app.shop.ui.ScanCodeJob
import app.shop.ui4.DeviceOnlineUpdate
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import pro.elde.app.core.ApiClient
import pro.elde.app.core.Device
import pro.elde.app.core.DeviceRepository
import pro.elde.app.core.Shop
import pro.elde.app.features.network.EmptyListMessage
import pro.elde.app.features.network.ErrorMessage
import pro.elde.app.features.network.ListFooter
import pro.elde.app.features.network.LoadingRow
import pro.elde.app.features.network.MailboxRow
import pro.elde.app.features.network.dateFormatter

/**
 * Shared callback body for several screens; [kind] selects which one runs.
 */
class ScreenActionHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Kinds 0 through 5 have fixed branches; any other value, including negatives, falls
        // through to the device online-status branch.
        when (kind) {
            0 -> {
                val popped = first as Ref.BooleanRef
                val entries = second as ArrayList<BackStackEntry>
                val lastIndex = third as Ref.IntRef
                val controller = fourth as BackStackController
                val args = fifth as Bundle?
                val entry = arg as BackStackEntry
                // The ref is set even when the entry is missing from the list.
                popped.element = true
                var restored: List<BackStackEntry> = emptyList()
                val index = entries.indexOf(entry)
                // When the entry is absent, restored stays empty and lastIndex is left unchanged,
                // but addEntry still runs.
                if (index != -1) {
                    // Entries between the previous restored one and this one come back with it
                    val end = index + 1
                    // Example: with lastIndex 0 and the entry at index 2, restored covers indices
                    // 0 to 2 and lastIndex becomes 3, so the next match starts after it. lastIndex
                    // must not exceed end, and the subList is a view backed by entries.
                    restored = entries.subList(lastIndex.element, end)
                    lastIndex.element = end
                }
                controller.addEntry(entry.destination, args, entry, restored)
            }
            1 -> {
                val scope = first as CoroutineScope
                val dialogState = second as MutableState<Any?>
                val shop = third as Shop
                val resultState = fourth as MutableState<Any?>
                val errorState = fifth as MutableState<Any?>
                val code = arg as ScannedCode
                val value = code.value
                // Only the scanned string is passed on, so the format held in the ScannedCode is
                // not used here.
                scope.launch(block = ScanCodeJob(value, dialogState, shop, resultState, errorState))
            }
            2 -> {
                val errorState = first as MutableState<String?>
                val rowsState = second as MutableState<List<Any?>?>
                val refreshState = third as MutableState<Any?>
                val onSelect = fourth as (Any?) -> Any?
                val onDismiss = fifth as () -> Any?
                val scope = arg as LazyListScope
                val formatter = dateFormatter
                val error = errorState.value
                // The error row is added first and independently, so it can appear together with a
                // loading row or with data rows.
                if (error != null) {
                    scope.item { ErrorMessage(error) }
                }
                val rows = rowsState.value
                // Null rows means still loading. An empty list shows the empty message only when
                // there is no error; otherwise the error row stands alone.
                if (rows == null) {
                    scope.item { LoadingRow() }
                } else if (rows.isEmpty() && errorState.value == null) {
                    scope.item { EmptyListMessage(refreshState) }
                }
                // With null rows no data items are added, but the footer is appended in every
                // case.
                val list = rows ?: emptyList()
                scope.items(list, key = { it.hashCode() }) { row ->
                    MailboxRow(row, onSelect, onDismiss)
                }
                scope.item { ListFooter() }
            }
            3 -> {
                val photos = first as SnapshotStateList<LocalImage>
                val context = second as Context
                val onResult = third as (Any?) -> Any?
                val progressState = fourth as MutableState<Any?>
                val errorState = fifth as MutableState<Any?>
                val uris = arg as List<Uri>
                // Each picked URI becomes a LocalImage and is added to the shared list before the
                // upload starts, and the same images list is handed to the upload block.
                val images = uris.map { uri -> LocalImage(uri, 4) }
                photos += images
                DrateVo.uploadScope.launch(
                    block = DeviceUploadCoroutine(images, photos, context, onResult, progressState, errorState),
                )
            }
            4 -> {
                val mode = first as ScanMode
                val imageProxy = second as ImageProxy
                val image = third as InputImage
                val onCodeState = fourth as MutableState<(ScannedCode) -> Any?>
                val onUnavailableState = fifth as MutableState<() -> Any?>
                val barcodes = arg as List<Barcode>
                // In IMEI mode barcodes are checked first and text recognition on the same image
                // comes second. Other modes report the first barcode with a non-empty raw value.
                if (mode == ScanMode.IMEI) {
                    // The scan stops at the first barcode whose raw value yields an IMEI.
                    val imei = barcodes.firstNotNullOfOrNull { barcode ->
                        val raw = barcode.rawValue
                        if (raw != null) extractImei(raw) else null
                    }
                    if (imei != null) {
                        onCodeState.value(ScannedCode(imei, "imei"))
                        // The frame is closed once a result is delivered, and the early return
                        // skips text recognition.
                        imageProxy.close()
                        return Unit
                    }
                    // The unavailable callback fires when some barcode had content but the
                    // recognizer is not set up. Execution still continues, and onImei below closes
                    // the frame.
                    if (barcodes.any { !it.rawValue.isNullOrEmpty() } &&
                        (RecognizerHolder.client.value == null || RecognizerHolder.processMethod.value == null)
                    ) {
                        onUnavailableState.value()
                    }
                    // Every remaining path in the IMEI branch ends in onImei, which closes the
                    // frame once, either right away or when the task completes.
                    val onImei: (String?) -> Unit = { found ->
                        if (found != null) {
                            onCodeState.value(ScannedCode(found, "imei"))
                        }
                        imageProxy.close()
                    }
                    val client = RecognizerHolder.client.value
                    val method = RecognizerHolder.processMethod.value
                    if (client != null && method != null) {
                        // Text recognition is reached by reflection; any failure counts as no result
                        val task = runCatching { method.invoke(client, image) as Task<*> }.getOrNull()
                        if (task == null) {
                            onImei(null)
                            return Unit
                        }
                        (task as Task<Any?>).addOnCompleteListener(
                            TaskExecutors.MAIN_THREAD,
                            OnCompleteListener { done ->
                                onImei(if (done.isSuccessful) done.result?.toString()?.let { extractImei(it) } else null)
                            },
                        )
                        return Unit
                    }
                    onImei(null)
                    return Unit
                }
                // This null-or-empty check is what keeps the !! below from failing.
                val barcode = barcodes.firstOrNull { !it.rawValue.isNullOrEmpty() }
                if (barcode != null) {
                    val onCode = onCodeState.value
                    val raw = barcode.rawValue!!
                    // Any format not listed here is reported as barcode.
                    val format = when (barcode.format) {
                        Barcode.FORMAT_CODE_128 -> "code128"
                        Barcode.FORMAT_CODE_39 -> "code39"
                        Barcode.FORMAT_CODE_93 -> "code93"
                        Barcode.FORMAT_CODABAR -> "codabar"
                        Barcode.FORMAT_DATA_MATRIX -> "datamatrix"
                        Barcode.FORMAT_EAN_13 -> "ean13"
                        Barcode.FORMAT_EAN_8 -> "ean8"
                        Barcode.FORMAT_ITF -> "itf14"
                        Barcode.FORMAT_QR_CODE -> "qr"
                        Barcode.FORMAT_UPC_A -> "upca"
                        Barcode.FORMAT_UPC_E -> "upce"
                        Barcode.FORMAT_PDF417 -> "pdf417"
                        Barcode.FORMAT_AZTEC -> "aztec"
                        else -> "barcode"
                    }
                    onCode(ScannedCode(raw, format))
                }
                // The frame is released whether or not a code was found.
                imageProxy.close()
            }
            5 -> {
                val onOpen = first as (Any?) -> Any?
                val searchState = second as MutableState<String?>
                val savedTextState = third as MutableState<String?>
                val savedAtState = fourth as MutableState<Long?>
                val selectionState = fifth as MutableState<Any?>
                val device = arg as Device
                // The current search text and the time are saved, and the selection is cleared,
                // before onOpen receives the device id.
                savedTextState.value = searchState.value
                savedAtState.value = System.currentTimeMillis()
                selectionState.value = null
                onOpen(device.id)
            }
            else -> {
                val scope = first as CoroutineScope
                val device = second as Device
                val repository = third as DeviceRepository
                val apiClient = fourth as ApiClient
                val statusState = fifth as MutableState<Any?>
                val online = arg as Boolean
                // The device, the requested online value and the status state are handed to
                // DeviceOnlineUpdate, which runs in the caller's coroutine scope.
                scope.launch(block = DeviceOnlineUpdate(device, online, repository, apiClient, statusState))
            }
        }
        return Unit
    }
}

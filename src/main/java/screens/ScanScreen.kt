/*
 * Runs the scan tab: camera reads or typed codes go into ScanScreen, which looks each code up and
 * shows the outcome in a panel at the bottom with follow-up buttons. handleScan drops reads while
 * a sheet is open and suppresses quick repeats. It then cancels any running lookup, shows a
 * Searching placeholder and launches lookupCode, whose result replaces the placeholder. lookupCode
 * asks ScanRepository what the code is bound to. It then opens an unsold device directly, builds a
 * typed result, or classifies the raw value itself. ScanResultContent draws each result kind, and
 * ScanResultPanel adds buttons that open the device, code or sale sheets kept in ScanScreen's
 * remembered state.
 */
@file:JvmName("ScanResultUiKt")

package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.GppBad
import androidx.compose.material.icons.outlined.PhoneAndroid
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import accessories.dialogs.ErrorFormatter.toUserMessage as userMessage
import components.BadgeTone
import components.SaleDetailSheet
import components.DeviceTitle
import components.StatusBadge
import app.ui.normalizeServiceCode as parseTagCode
import app.ui.toDisplayCode as formatTagCode
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Order
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.ShopViewModel as AppModel
import pro.elde.app.core.Device
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel
import pro.elde.app.features.sales.SaleRow
import pro.elde.app.features.scan.WarrantyRow
import app.sales.ui.SalesViewModel
import scan.ForeignTag
import app.scan.AddResultHandler
import app.scan.DeviceActionThunk
import app.scan.FreeTag
import app.scan.NewImei
import app.scan.Product as ProductFound
import app.scan.Failed as ScanFailed
import app.scan.ScanMode
import app.scan.ScanRepository
import app.scan.ScanResult
import app.scan.ScannedCode
import app.scan.Searching
import app.scan.Service as ServiceTask
import app.scan.Sold as SoldDevice
import app.ui.StockScreens.stockDialog as ScannedCodeSheet
import app.repair.ReceiptRenderer as ServiceRepository
import app.shop.DeepLinkParser
import app.ui.screens.AddPrefill
import shared.DeviceStatus
import app.shop.FormatUtils
import app.shop.SupabaseClients
import theme.ShopColors
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.coroutines.cancellation.CancellationException

/**
 * Rounded, raised container with 12dp spacing between children. It is shared by the result panel,
 * the camera-permission prompt and the manual-entry panel so they look alike.
 */
@Composable
internal fun ScanPanel(
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(26.dp))
            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        content()
    }
}

/**
 * Draws only the informational part of a result. ScanResultPanel adds the buttons underneath, so
 * this stays free of callbacks.
 */
@Composable
internal fun ScanResultContent(result: ScanResult) {
    when (result) {
        is Searching -> {
            Row(verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                Spacer(Modifier.width(10.dp))
                Text("Aranıyor…", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
        is SoldDevice -> {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                val device = result.device
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    StatusBadge("Satıldı", BadgeTone.NEUTRAL)
                    DeviceTitle(
                        listOfNotNull(device.model, device.listPrice?.let { FormatUtils.price(it) }).joinToString(" · "),
                        device.abroad == true,
                        FontWeight.SemiBold,
                        17.sp,
                    )
                    Text(
                        listOfNotNull(
                            device.color,
                            device.condition.label,
                            device.batteryHealth?.let { "Pil %$it" },
                        ).joinToString(" · "),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                // warrantyUntil is null when lookupCode found no warranty row, the warranty call
                // failed, or the date could not be parsed; all three fall to the no-record branch
                // below.
                val warrantyEnd = result.warrantyUntil
                if (warrantyEnd != null) {
                    // Counted in whole days from today, so the end day itself still counts as
                    // active. If the warranty ends today, daysLeft is 0 and it shows as running;
                    // tomorrow it is -1 and it shows as ended.
                    val daysLeft = ChronoUnit.DAYS.between(LocalDate.now(), warrantyEnd)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            if (daysLeft >= 0L) Y3.I6_2.a() else Icons.Outlined.GppBad,
                            null,
                            Modifier.size(18.dp),
                            tint = if (daysLeft >= 0L) ShopColors.success else MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                        Spacer(Modifier.width(6.dp))
                        val text = if (daysLeft >= 0L) {
                            // Both branches format the end date the same way, using
                            // FormatUtils.locale for the month name; only the surrounding sentence
                            // differs.
                            val endText = warrantyEnd.format(DateTimeFormatter.ofPattern("d MMMM yyyy", FormatUtils.locale))
                            "Garanti devam ediyor · bitiş $endText"
                        } else {
                            val endText = warrantyEnd.format(DateTimeFormatter.ofPattern("d MMMM yyyy", FormatUtils.locale))
                            "Garanti $endText tarihinde bitti"
                        }
                        Text(
                            text,
                            color = if (daysLeft >= 0L) ShopColors.success else MaterialTheme.colorScheme.onSurfaceVariant,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                } else {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            Y3.m6.a(),
                            null,
                            Modifier.size(18.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                        Spacer(Modifier.width(6.dp))
                        Text("Garanti kaydı yok", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
            }
        }
        is FreeTag -> ResultMessage(
            Y3.S5_2.a(),
            if (result.known) "Boş etiket" else "Yeni etiket",
            formatTagCode(result.code.value) + " · henüz bir cihaza bağlı değil",
        )
        is NewImei -> ResultMessage(Icons.Outlined.PhoneAndroid, "Stokta yok", "IMEI " + result.imei)
        is ProductFound -> {
            // lookup is null when the code was classified as a product code without a repository
            // match, so only a known lookup with a model gets the stock line.
            val lookup = result.lookup
            if (lookup?.model != null) {
                // A missing stock count is treated as zero, which selects the out-of-stock
                // subtitle rather than showing an empty number.
                val stock = lookup.inStockCount ?: 0
                ResultMessage(
                    Y3.K6_2.c(),
                    listOfNotNull(lookup.model, lookup.listPrice?.let { FormatUtils.price(it) }).joinToString(" · "),
                    if (stock > 0) {
                        "Kutu barkodu · stokta $stock adet · ${FormatUtils.money(lookup.listPrice)}’den"
                    } else {
                        "Kutu barkodu · stokta yok"
                    },
                )
            } else {
                // Unrecognised box barcode: the title falls back to the model
                // ScanRepository.findDeviceModel resolved, or a generic label when there is none.
                ResultMessage(
                    Y3.K6_2.c(),
                    result.model?.name ?: "Kutu barkodu",
                    "Bu barkod henüz tanınmıyor. Eklerken seçtiğiniz model hatırlanır.",
                )
            }
        }
        is ServiceTask -> {
            // Age text: daysSinceCreated of 0 reads as today, and any other value is shown as a
            // day count, e.g. 3 becomes "3 gündür".
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                val job = result.job
                StatusBadge("Tamir · " + job.status.label)
                Text(job.deviceLabel, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                Text(
                    listOfNotNull(
                        job.customerName,
                        job.issueSummary,
                        if (job.daysSinceCreated == 0L) "bugün" else "${job.daysSinceCreated} gündür",
                    ).joinToString(" · "),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        // ForeignTag is matched by identity rather than with is, so it is a single object with no
        // fields to show.
        ForeignTag -> ResultMessage(
            Y3.N6_2.d(), "Başka işletmenin etiketi", "Bu etiket sizin işletmenizde kullanılamaz.",
        )
        is ScanFailed -> ResultMessage(Y3.R6.b(), "Sorgulanamadı", result.message)
    }
}

/**
 * Icon-plus-two-lines layout used by every result kind that has no custom layout. The icon is
 * always tinted with the primary colour.
 */
@Composable
fun ResultMessage(icon: ImageVector, title: String, subtitle: String) {
    Row {
        Icon(icon, null, Modifier.size(28.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(12.dp))
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(title, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/**
 * Autocorrect and auto-capitalisation are off so IMEIs and tag codes reach submit exactly as
 * typed. The keyboard's search action calls the same submit as the Ara button beside it.
 */
@Composable
fun InputField(
    value: String,
    onValueChange: (String) -> Unit,
    submit: () -> Unit,
    modifier: Modifier,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = { Text("IMEI, barkod veya etiket") },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.None,
            autoCorrectEnabled = false,
            imeAction = ImeAction.Search,
        ),
        keyboardActions = KeyboardActions(onSearch = { submit() }),
        singleLine = true,
    )
}

/**
 * The 48dp height is appended to whatever modifier the caller passes, so callers can change width
 * or weight but not height.
 */
@Composable
fun ActionButton(text: String, modifier: Modifier = Modifier.fillMaxWidth(), onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier.height(48.dp)) { Text(text) }
}

/**
 * The JVM name only affects how the function is seen from Java bytecode; Kotlin callers still use
 * OutlinedActionButton.
 */
@Composable
@JvmName("TagButton")
fun OutlinedActionButton(text: String, modifier: Modifier = Modifier.fillMaxWidth(), onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = modifier.height(48.dp)) { Text(text) }
}

/**
 * Chooses the buttons for each kind. A sold device gets the sale record and device card, a free
 * tag gets add-new or link-existing, and a new IMEI or product gets add-to-stock. Every other kind
 * gets only the close button, which is always last.
 */
@Composable
fun ScanResultPanel(
    result: ScanResult,
    app: AppModel,
    onOpenDevice: (String) -> Unit,
    onShowSale: (Device) -> Unit,
    onAdd: (ScanResult) -> Unit,
    onOpenCode: (ScannedCode) -> Unit,
    onOpenDeviceSheet: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    ScanPanel {
        ScanResultContent(result)
        when (result) {
            is SoldDevice -> {
                ActionButton("Satış kaydını göster") { onShowSale(result.device) }
                OutlinedActionButton("Cihaz kartını aç") { onOpenDeviceSheet(result.device.id) }
            }
            is FreeTag -> {
                ActionButton("Yeni cihaz ekle") { onAdd(result) }
                OutlinedActionButton("Kayıtlı cihaza bağla") { onOpenCode(result.code) }
            }
            is NewImei, is ProductFound -> ActionButton("Stoğa ekle") { onAdd(result) }
            else -> Unit
        }
        OutlinedActionButton("Kapat", onClick = onDismiss)
    }
}

/**
 * Owns all scan state. Any open sheet makes the screen busy, which disables the camera and makes
 * handleScan ignore codes. result drives the bottom panel, and lastCode/lastTime implement the
 * repeat suppression.
 */
@Composable
internal fun ScanScreen(
    app: AppModel,
    stock: StockViewModel,
    ready: Boolean,
    onDevice: (String) -> Unit,
    onAddWithTag: (String) -> Unit,
    onAddWithImei: (String) -> Unit,
    onDeviceLog: (String) -> Unit,
    sales: SalesViewModel,
    products: ProductsViewModel,
) {
    // At most one of these three sheets is meant to be shown at a time. Each is rendered below
    // when its value is non-null, and each dismissal also clears result.
    val codeSheet = remember { mutableStateOf<ScannedCode?>(null) }
    val deviceSheet = remember { mutableStateOf<String?>(null) }
    val saleSheet = remember { mutableStateOf<SaleRow?>(null) }
    // While no shop is loaded, lookupCode returns null immediately and the deep-link effect waits.
    val shopId = app.sessionState.collectAsState().value.shop?.id
    val scope = rememberCoroutineScope()
    val camera = rememberCameraState()
    val granted = camera.granted
    val hasCamera = camera.hasCamera
    // queriedCode is the code whose result is shown or being fetched, and lookupJob is the
    // coroutine fetching it. handleScan uses them to avoid repeated lookups of the same code.
    val result = remember { mutableStateOf<ScanResult?>(null) }
    val queriedCode = remember { mutableStateOf<String?>(null) }
    val lookupJob = remember { mutableStateOf<Job?>(null) }
    val manualText = remember { mutableStateOf("") }
    val manualOpen = remember { mutableStateOf(false) }
    val busy = codeSheet.value != null || deviceSheet.value != null || saleSheet.value != null
    // lastCode survives configuration changes through rememberSaveable, but lastTime does not.
    // After recreation, lastTime restarts at the current time, so the suppression window restarts
    // too.
    val lastCode = rememberSaveable { mutableStateOf<String?>(null) }
    val lastTime = remember { mutableStateOf(System.currentTimeMillis()) }
    val pending = DeepLinkParser.pendingCode.collectAsState()
    val pendingCode = pending.value

    // Returns null both when there is no shop and when it has navigated to an unsold device;
    // assigning null to result hides the panel. Repository kinds are tried first, and the raw
    // value is classified only when nothing matches.
    suspend fun lookupCode(code: ScannedCode): ScanResult? {
        if (shopId == null) return null
        // The trimmed value is what gets queried, but the results keep the original ScannedCode.
        val value = code.value.trim()
        return try {
            val found = ScanRepository.lookupCodes(shopId, value)
            if (found != null) {
                when (found.kind) {
                    "free_tag" -> return FreeTag(code, true)
                    "foreign_tag" -> return ForeignTag
                    "device" -> {
                        // A device entry without a device id is reported as a failure and is not
                        // treated as an unknown tag.
                        val deviceId = found.deviceId
                            ?: return ScanFailed("Etiketin cihazı bulunamadı. Tekrar okutun.")
                        val device = ScanRepository.findDevice(deviceId)
                        // Unsold devices skip the panel and open directly. Recording the code and
                        // time first means the camera, still aimed at the tag, will not reopen the
                        // device within 3.5 s.
                        if (device.status != DeviceStatus.SOLD) {
                            lastCode.value = code.value
                            lastTime.value = System.currentTimeMillis()
                            onDevice(device.id)
                            return null
                        }
                        // A warranty-call failure degrades to an empty list, so the sold device is
                        // still shown, with no warranty record. Cancellation is rethrown so a
                        // superseded lookup stops here.
                        val rows = runCatching {
                            SupabaseClients.client.postgrest
                                .rpc("device_warranty", buildJsonObject { put("p_device", device.id) })
                                .decodeList<WarrantyRow>()
                        }.onFailure { if (it is CancellationException) throw it }.getOrDefault(emptyList())
                        val row = rows.firstOrNull()
                        val endsOn = row?.warrantyUntil
                        val warrantyEnd = if (endsOn != null) {
                            // Only the first ten characters are parsed, which keeps the yyyy-MM-dd
                            // part of a date-time string; an unparsable value becomes null rather
                            // than an error.
                            runCatching { LocalDate.parse(endsOn.take(10)) }.getOrNull()
                        } else {
                            null
                        }
                        return SoldDevice(device, warrantyEnd, row?.warrantyType)
                    }
                    "product" -> return ProductFound(
                        code,
                        found,
                        ScanRepository.findDeviceModel(found.brand ?: "", found.model ?: ""),
                    )
                    "service" -> {
                        val jobId = found.serviceJobId
                            ?: return ScanFailed("Tamir kaydı bulunamadı. Tekrar okutun.")
                        return ServiceTask(ServiceRepository.fetchJobById(jobId))
                    }
                }
            }
            when {
                // Fallback when no entry was found or the kind was not one handled above. IMEI is
                // checked before product code, and anything else becomes a tag not yet known to
                // the repository.
                ScanRepository.isImei(value) -> NewImei(value)
                ScanRepository.isProductCode(value) -> ProductFound(code, null, null)
                else -> FreeTag(code, false)
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps lookupJob.cancel effective; every other exception becomes a
            // user-readable failure result.
            throw e
        } catch (e: Exception) {
            ScanFailed(userMessage(e))
        }
    }

    // force is true for typed and deep-link codes, so they skip repeat suppression; camera reads
    // pass false.
    fun handleScan(code: ScannedCode, force: Boolean) {
        if (codeSheet.value != null || deviceSheet.value != null || saleSheet.value != null) return
        val now = System.currentTimeMillis()
        // The same code read again within 3.5 s only extends the quiet period.
        if (!force && code.value == lastCode.value && now - lastTime.value < 3500L) {
            lastTime.value = now
            return
        }
        // Cleared so that a later re-read of this code is not suppressed. While its result is
        // still shown, the queriedCode check below ignores the re-read anyway.
        lastCode.value = null
        // A new lookup starts only when no result is shown or the code differs from the one
        // already queried.
        if (result.value == null || queriedCode.value != code.value) {
            queriedCode.value = code.value
            // Cancelling first stops a slower earlier lookup from overwriting the new result when
            // it finishes.
            lookupJob.value?.cancel()
            result.value = Searching(code.value)
            lookupJob.value = scope.launch { result.value = lookupCode(code) }
        }
    }

    // Fetches the newest sale row for the device, ordered by sold_at descending and limited to
    // one. No row or any non-cancellation error leaves the sheet closed and shows a message.
    suspend fun loadLastSale(device: Device) {
        val sale = runCatching {
            SupabaseClients.client.from("sales_with_profit").select {
                filter { eq("device_id", device.id) }
                order("sold_at", Order.DESCENDING)
                limit(1)
            }.decodeList<SaleRow>().firstOrNull()
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()
        saleSheet.value = sale
        if (saleSheet.value == null) {
            app.showMessage("Satış kaydı bulunamadı.")
        }
    }

    // Typed text is normalised before lookup. A recognised tag code wins; otherwise, if removing
    // spaces and dashes leaves only digits, that compact form is used, so "35 1234-5678" becomes
    // "3512345678". Any other text is kept as trimmed.
    fun submitManual() {
        var text = manualText.value.trim()
        if (text.isEmpty()) return
        val compact = text.filter { !it.isWhitespace() && it != '-' }
        val tag = parseTagCode(text)
        if (tag != null) {
            text = tag
        } else if (compact.isNotEmpty() && compact.all { it.isDigit() }) {
            text = compact
        }
        // Clearing queriedCode makes handleScan look the code up again even if its result is
        // already on screen.
        queriedCode.value = null
        // Text starting with http is passed with a "qr" second argument; all other text gets null.
        handleScan(ScannedCode(text, if (text.startsWith("http")) "qr" else null), true)
        manualText.value = ""
        manualOpen.value = false
    }

    val addPrefill = AddResultHandler(null, onAddWithTag, onAddWithImei, remember { mutableStateOf<AddPrefill?>(null) })
    // The result is cleared before acting so the panel closes; result kinds that cannot be added
    // do nothing.
    fun addFromResult(target: ScanResult) {
        result.value = null
        when (target) {
            is FreeTag -> DeviceActionThunk(addPrefill, target, 2).invoke()
            is NewImei -> onAddWithImei(target.imei)
            is ProductFound -> DeviceActionThunk(addPrefill, target, 6).invoke()
            else -> Unit
        }
    }

    // Re-runs when the pending code or the shop changes, and waits until a shop is known. Open
    // sheets are closed first because handleScan ignores codes while any sheet is open.
    LaunchedEffect(pendingCode, shopId) {
        val code = pending.value
        if (code.isNullOrEmpty() || shopId == null) return@LaunchedEffect
        codeSheet.value = null
        deviceSheet.value = null
        saleSheet.value = null
        handleScan(ScannedCode(code, null), true)
    }

    // Closing the device sheet also clears the result it was opened from.
    val openDeviceId = deviceSheet.value
    if (openDeviceId != null) {
        DeviceDetailSheet(
            openDeviceId,
            app,
            onDismiss = {
                deviceSheet.value = null
                result.value = null
            },
        )
    }

    val openCode = codeSheet.value
    if (openCode != null) {
        // onClose only hides the sheet and leaves the current result visible, while onDone also
        // clears the result.
        ScannedCodeSheet(
            openCode,
            app,
            stock,
            onClose = { codeSheet.value = null },
            onDone = {
                codeSheet.value = null
                result.value = null
            },
        )
    }

    val openSale = saleSheet.value
    if (openSale != null) {
        // After a return, stock and sales are refreshed in the screen's scope so the lists reflect
        // it; a plain dismiss refreshes nothing.
        SaleDetailSheet(
            openSale,
            app,
            onDismiss = {
                saleSheet.value = null
                result.value = null
            },
            onReturned = {
                saleSheet.value = null
                result.value = null
                scope.launch {
                    stock.refresh(shopId)
                    sales.refresh(shopId)
                }
            },
            sales,
            products,
        )
    }

    // Black behind the camera preview, or the surface variant when the device has no camera and
    // only manual entry is shown.
    Box(
        Modifier
            .fillMaxSize()
            .background(if (hasCamera) Color.Black else MaterialTheme.colorScheme.surfaceVariant),
    ) {
        if (!hasCamera) {
            // No camera: the manual entry below is the only input.
        } else if (granted) {
            // The scanner is paused until ready is true and whenever a sheet is open, matching the
            // busy check in handleScan.
            CameraScanner(
                ScanMode.QR,
                enabled = ready && !busy,
                showOverlay = true,
                onCode = { handleScan(it, false) },
            )
        } else {
            CameraPlaceholder(ScanMode.QR, hint = null)
        }

        // The title switches to white over the camera's black backdrop.
        Text(
            "Tara",
            modifier = Modifier
                .align(Alignment.TopCenter)
                .statusBarsPadding()
                .padding(top = 14.dp),
            color = if (hasCamera) Color.White else MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )

        // Without a camera, manual entry is always visible here instead of behind the "Kodu elle
        // gir" button.
        if (!hasCamera) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .padding(start = 16.dp, top = 120.dp, end = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    Y3.Y5_2.a(),
                    null,
                    Modifier.size(72.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Text("Bu cihazda kamera yok. Kodu yazın:", color = MaterialTheme.colorScheme.onSurfaceVariant)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    InputField(manualText.value, { manualText.value = it }, ::submitManual, Modifier.weight(1f))
                    Spacer(Modifier.width(8.dp))
                    Button(onClick = ::submitManual) { Text("Ara") }
                }
            }
        }

        Column(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The permission prompt stays hidden while manual entry is open or a result is
            // showing, so the bottom area holds one panel at a time.
            if (hasCamera && !granted && !manualOpen.value && result.value == null) {
                ScanPanel {
                    Text("Taramak için kamera izni gerekiyor.")
                    ActionButton("Kamera iznini ver") { camera.requestPermission() }
                }
            }

            val current = result.value
            if (current != null) {
                // Leaving through opening a device or Kapat records the queried code and time, so
                // the code still in front of the camera is suppressed for 3.5 s. Kapat also clears
                // queriedCode so a later read looks it up fresh.
                ScanResultPanel(
                    current,
                    app,
                    onOpenDevice = { id ->
                        lastCode.value = queriedCode.value
                        lastTime.value = System.currentTimeMillis()
                        result.value = null
                        onDevice(id)
                    },
                    onShowSale = { device -> scope.launch { loadLastSale(device) } },
                    onAdd = ::addFromResult,
                    onOpenCode = { codeSheet.value = it },
                    onOpenDeviceSheet = { deviceSheet.value = it },
                    onDismiss = {
                        lastCode.value = queriedCode.value
                        lastTime.value = System.currentTimeMillis()
                        queriedCode.value = null
                        result.value = null
                    },
                )
            }

            if (hasCamera) {
                // With a camera, manual entry opens on demand. Vazgeç only closes the panel and
                // keeps any typed text.
                if (manualOpen.value) {
                    ScanPanel {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            InputField(manualText.value, { manualText.value = it }, ::submitManual, Modifier.weight(1f))
                            Spacer(Modifier.width(8.dp))
                            Button(onClick = ::submitManual) { Text("Ara") }
                        }
                        OutlinedActionButton("Vazgeç") { manualOpen.value = false }
                    }
                } else if (result.value == null) {
                    // The manual-entry link is offered only when no result panel is showing.
                    TextButton(
                        onClick = { manualOpen.value = true },
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                    ) { Text("Kodu elle gir") }
                }
            }
        }
    }
}

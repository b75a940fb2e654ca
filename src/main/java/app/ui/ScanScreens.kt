package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.scan.IdentifierDialog
import app.scan.KeyboardSubmitAction
import kotlinx.coroutines.launch
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Order
import app.scan.ManualEntryHandler
import app.scan.ScanMode
import app.scan.SubmitOrCloseAction
import app.scan.SurfaceTokens
import app.scan.TextTokens
import screens.CameraPlaceholder
import screens.CameraScanner
import screens.ScanPanel
import screens.rememberCameraState

/** A form's code scanner (the service intake's ScanDialog): [imei] reads an IMEI, else a label. */
@Composable
fun ScanDialog(title: String, imei: Boolean, onDismiss: () -> Unit, onResult: (String) -> Unit) =
    ScanScreens.ScanDialog(title, if (imei) ScanMode.IMEI else ScanMode.QR, onDismiss, onResult)

/**
 * A sold device's last sale for the scan screen's sheet (the screen's loadLastSale, as DeviceSyncCoroutine calls it):
 * the most recent row by sold_at, into [saleSheet]; none (or a failure) says so.
 */
suspend fun loadSaleRow(model: pro.elde.app.core.ShopViewModel, saleSheet: MutableState<Any?>, device: pro.elde.app.core.Device) {
    val sale = runCatching {
        app.shop.SupabaseClients.client.from("sales_with_profit").select {
            filter { eq("device_id", device.id) }
            order("sold_at", Order.DESCENDING)
            limit(1)
        }.decodeList<pro.elde.app.features.sales.SaleRow>().firstOrNull()
    }.getOrNull()
    saleSheet.value = sale
    if (saleSheet.value == null) model.showMessage("Satış kaydı bulunamadı.")
}


/**
 * The manual code entry's submit as the scan screen's click hands it on (SubmitManualAction), the rules of the screen's
 * own submitManual: blank input is ignored; a tag code wins, else input of digits once spaces and dashes are gone is
 * sent compacted. The code ([submit]) is looked up in the shop while [busy]; its answer goes to [result], a failure's
 * message to [error]; a device it names (from the loaded stock, else the server) goes to [onDone], and the entry closes.
 */
fun submitManual(
    code: MutableState<String>, shopState: MutableState<app.shop.ShopState>, busy: MutableState<Boolean>, error: MutableState<Any?>,
    result: MutableState<Any?>, pending: MutableState<Boolean>, submit: MutableState<Any?>, scope: kotlinx.coroutines.CoroutineScope,
    shopId: String, onDone: (pro.elde.app.core.Device?) -> Unit, manualEntry: Boolean,
) {
    var text = code.value.trim()
    if (text.isEmpty() || busy.value) return
    val compact = text.filter { !it.isWhitespace() && it != '-' }
    text = normalizeServiceCode(text) ?: if (compact.isNotEmpty() && compact.all { it.isDigit() }) compact else text
    submit.value = text
    busy.value = true
    error.value = null
    scope.launch {
        val found = runCatching { app.scan.ScanRepository.lookupCodes(shopId, text) }
        busy.value = false
        found.onFailure { error.value = accessories.dialogs.ErrorFormatter.toUserMessage(it) }
        found.onSuccess { lookup ->
            result.value = lookup
            val device = lookup?.deviceId?.let { id ->
                shopState.value.devices.firstOrNull { it.id == id } ?: runCatching { app.scan.ScanRepository.findDevice(id) }.getOrNull()
            }
            code.value = ""
            if (manualEntry) pending.value = false
            onDone(device)
        }
    }
}

/**
 * A scanned code as the scan screen resolves it (loadStateCoroutine), [loading] while it runs: the shop's lookup
 * (lookup_codes) for its payload; a code already on one of the shop's tagged devices ([tags]) answers that message,
 * else [fetch] takes the payload and its answer is the result.
 */
suspend fun resolveCode(shopId: String, fetch: (String) -> Any?, loading: MutableState<Boolean>, tags: MutableState<Set<String>>, code: app.scan.ScannedCode): Any? {
    loading.value = true
    try {
        val deviceId = runCatching { app.scan.ScanRepository.lookupCodes(shopId, code.payload) }.getOrNull()?.deviceId
        if (deviceId != null && deviceId in tags.value) return "Bu etiket zaten bir cihaza bağlı."
        return fetch(code.payload)
    } finally {
        loading.value = false
    }
}
/** The forms' code scanner: the camera over the whole screen, with the code typed by hand as the other way in. */
object ScanScreens {
    /**
     * The camera reads one code in [mode] (an IMEI in IMEI mode), hands it to [onResult] and closes; without the
     * camera permission it asks for it, and "Kodu elle yaz" (or a device with no camera) takes the code typed.
     */
    @Composable
    @JvmStatic
    fun ScanDialog(title: String, mode: ScanMode, onDismiss: () -> Unit, onResult: (String) -> Unit) {
        val imei = mode == ScanMode.IMEI
        val camera = rememberCameraState()
        val input = remember { mutableStateOf("") }
        val manual = remember { mutableStateOf(false) }
        // The code handed on (and when): the camera keeps reading until the dialog is gone, the first one counts.
        val handed = remember { mutableStateOf<Pair<String, Long>?>(null) }
        val deliver: (String) -> Unit = { code ->
            if (handed.value == null) {
                handed.value = code to System.currentTimeMillis()
                onResult(code)
                onDismiss()
            }
        }
        Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            Box(Modifier.fillMaxSize().background(if (camera.hasCamera) Color.Black else MaterialTheme.colorScheme.surfaceVariant)) {
                if (camera.hasCamera && camera.granted) {
                    CameraScanner(mode, enabled = !manual.value, showOverlay = true) { deliver(it.value) }
                } else if (camera.hasCamera) {
                    CameraPlaceholder(mode, hint = null)
                }
                Text(
                    title,
                    Modifier.align(Alignment.TopCenter).statusBarsPadding().padding(top = 14.dp),
                    color = if (camera.hasCamera) Color.White else MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
                Column(
                    Modifier.align(Alignment.BottomCenter).fillMaxWidth().navigationBarsPadding().padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    if (camera.hasCamera && !camera.granted && !manual.value) {
                        ScanPanel {
                            Text("Taramak için kamera izni gerekiyor.")
                            Button(onClick = camera.requestPermission, modifier = Modifier.fillMaxWidth(), content = B0.s_2.content1(SurfaceTokens.elevationMax))
                        }
                    }
                    if (manual.value || !camera.hasCamera) {
                        ScanPanel {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                OutlinedTextField(
                                    input.value,
                                    ManualEntryHandler(imei, input, 0),
                                    Modifier.weight(1f),
                                    label = B0.s_2.content(IdentifierDialog(mode, 0)),
                                    singleLine = true,
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = if (imei) KeyboardType.Number else KeyboardType.Text,
                                        imeAction = ImeAction.Done,
                                    ),
                                    keyboardActions = KeyboardActions(onDone = KeyboardSubmitAction(imei, deliver, handed, input, 0)),
                                )
                                Spacer(Modifier.width(8.dp))
                                Button(
                                    onClick = SubmitOrCloseAction(imei, deliver, J0.plain(handed), J0.plain(input), 0),
                                    enabled = if (imei) input.value.length == 15 else input.value.isNotBlank(),
                                    content = B0.s_2.content1(SurfaceTokens.radiusSmall),
                                )
                            }
                        }
                    } else {
                        TextButton(onClick = { manual.value = true }, Modifier.align(Alignment.CenterHorizontally), content = B0.s_2.content1(SurfaceTokens.radiusLarge))
                    }
                    TextButton(onClick = onDismiss, Modifier.align(Alignment.CenterHorizontally), content = B0.s_2.content1(TextTokens.bodyText))
                }
            }
        }
    }

    /** The scanner as the camera-permission step opens it (app/scan/ScreenRendererSwitch.java, kind 0): [ScanDialog] asks for the permission itself. */
    @Composable
    @JvmStatic
    fun ScanPermissionDialog(title: String, mode: ScanMode, onDismiss: () -> Unit, onResult: (String) -> Unit) =
        ScanDialog(title, mode, onDismiss, onResult)

    /** The typed code handed on: an IMEI only at its 15 digits, any other code once it is not blank. */
    fun submitCode(imei: Boolean, onSubmit: (String) -> Unit, codeState: MutableState<Pair<String, Long>?>, inputState: MutableState<String>) {
        val code = inputState.value.trim()
        if (code.isEmpty() || (imei && code.length != 15) || codeState.value != null) return
        onSubmit(code)
    }

    /** The typed text: an IMEI keeps its digits only, at most 15. */
    fun filterDigits(imei: Boolean, inputState: MutableState<String>, next: String) {
        inputState.value = if (imei) next.filter(Char::isDigit).take(15) else next
    }

    /** The IMEI scanner (widgets.ImeiScannerDialog): [ScanDialog] reading an IMEI. */
    @JvmStatic
    @Composable
    fun ImeiScreen(onDismiss: () -> Unit, onResult: (String) -> Unit) = ScanDialog("IMEI okut", ScanMode.IMEI, onDismiss, onResult)

    /**
     * The QR scanner as the compiled forms open it (ScanScreenLambda's kind 0; the shop setup's invite code, as
     * ProductActionLambda's kind 1 shows): [ScanDialog] reading a QR code, titled as the setup's scan button is ("QR okut").
     */
    @JvmStatic
    fun QrScreen(onDismiss: () -> Any?, flags: Int, onResult: (String) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        x0.compose(composer) { ScanDialog("QR okut", ScanMode.QR, { onDismiss() }, { onResult(it) }) }

    /** The scanner as app/labels/ScreenActionDispatcher's case 3 opens it: [ScanDialog] reading a code of [mode], titled as the other scanners are. */
    @JvmStatic
    @Composable
    fun CameraScanner(mode: ScanMode, onResult: Function1<*, *>, onDismiss: Function0<*>) {
        @Suppress("UNCHECKED_CAST") val result = onResult as (String) -> Any?
        val title = when (mode) { ScanMode.IMEI -> "IMEI okut"; ScanMode.QR -> "Etiket okut"; ScanMode.ALL -> "Barkod okut" }
        ScanDialog(title, mode, { onDismiss() }, { result(it) })
    }

    /** A code type's name: the short one on a chip, the long one ([long]) where there is room. */
    private fun codeTypeName(type: ScanMode, long: Boolean) = when (type) {
        ScanMode.QR -> if (long) "Etiket kodu" else "Etiket"
        ScanMode.IMEI -> if (long) "IMEI numarası" else "IMEI"
        ScanMode.ALL -> "Barkod"
    }

    /** The code type as a small label in [color] (unspecified: the muted text colour); [text] in place of its name. */
    @JvmStatic
    fun ScanCodeTypeLabel(codeType: ScanMode, color: Long, text: String?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        x0.compose(composer) {
            val tint = if (defaults and 2 != 0) Color.Unspecified else Color(color.toULong())
            Text(
                if (defaults and 4 != 0 || text == null) codeTypeName(codeType, true) else text,
                color = if (tint == Color.Unspecified) MaterialTheme.colorScheme.onSurfaceVariant else tint,
                style = MaterialTheme.typography.labelMedium,
            )
        }

    /** The code type as a chip to pick it ([onChange]); chosen when [selected] or when it is the scanner's [mode]. */
    @JvmStatic
    fun ScanCodeTypeChip(
        codeType: ScanMode, modifier: Modifier, selected: Boolean, enabled: Boolean, expanded: Boolean, mode: ScanMode,
        onChange: (ScanMode) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int,
    ) = x0.compose(composer) {
        androidx.compose.material3.FilterChip(
            selected = selected || mode == codeType,
            onClick = { onChange(codeType) },
            label = { Text(codeTypeName(codeType, expanded)) },
            modifier = modifier,
            enabled = enabled,
        )
    }
}

/*
 * Drives a bulk price change dialog for a shop's stock. The entered discount settings become a
 * mode name and a signed value, and every settings change reruns a dry-run call to the
 * bulk_reprice database function, whose returned rows fill the preview. Only rows whose new price
 * differs from the old one count as changes, and a confirmation dialog stands before the final
 * save. runBulkReprice holds the remote call and the loading and error state it shares with the
 * dialog, while parsePrice and sanitizePriceInput turn typed text into numbers.
 */
@file:JvmName("BulkRepriceUtils")

package app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.paywall.needsPaywall as requireShopAccess
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.shop.SupabaseClients as Backend
import app.shop.DeviceCondition
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.stock.RepriceRow
import app.shop.ui4.DiscountType
import app.shop.ui4.RepriceDialog
import accessories.dialogs.formatError
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.CancellationException

@Composable
fun showBulkRepriceDialog(shopVm: ShopViewModel, stock: StockViewModel, onClose: () -> Unit) {
    // Stops rendering when the access check returns false; the check also receives onClose.
    if (!requireShopAccess(shopVm, onClose)) return
    val shopState = shopVm.stateFlow.collectAsStateWithLifecycle()
    val stockState = stock.stateFlow.collectAsStateWithLifecycle()
    // Nothing is shown until a shop is loaded, but the state reads above still subscribe, so the
    // composable recomposes once the shop arrives.
    val shop = shopState.value.shop ?: return
    val scope = rememberCoroutineScope()
    val discountType = remember { mutableStateOf(DiscountType.PERCENT) }
    val pctStr = remember { mutableStateOf("") }
    val pctNeg = remember { mutableStateOf(false) }
    val amountStr = remember { mutableStateOf("") }
    val targetMarginStr = remember { mutableStateOf("") }
    val targetCondition = remember { mutableStateOf<DeviceCondition?>(null) }
    val targetBrand = remember { mutableStateOf<String?>(null) }
    // Sent to the server as p_round and starts at 100.
    val roundingStep = remember { mutableIntStateOf(100) }
    val rows = remember { mutableStateOf<List<RepriceRow>>(emptyList()) }
    val previewing = remember { mutableStateOf(false) }
    val saving = remember { mutableStateOf(false) }
    val showConfirm = remember { mutableStateOf(false) }
    val previewError = remember { mutableStateOf<String?>(null) }
    val conditionMenuOpen = remember { mutableStateOf(false) }
    val brandMenuOpen = remember { mutableStateOf(false) }

    val allDevices = stockState.value.devices
    // Brand choices come only from devices that have a list price, with duplicates removed and
    // sorted.
    val brands = allDevices.filter { it.listPrice != null }.map { it.brand }.distinct().sorted()

    // Holds the mode name sent as p_mode and the signed value sent as p_value; null means the
    // input is incomplete or invalid, and then the preview is cleared.
    val mode: Pair<String, BigDecimal>? = when (discountType.value) {
        DiscountType.PERCENT -> {
            val p = parsePrice(pctStr.value)
            // Blank, zero or negative text gives null, and the sign comes only from the pctNeg
            // toggle, so 10 with pctNeg set becomes -10.
            if (p == null || p <= BigDecimal.ZERO) null else "percent" to (if (pctNeg.value) p.negate() else p)
        }
        DiscountType.AMOUNT -> {
            // Reads the shared pctStr field with parsePrice, so a comma-separated entry is accepted.
            val a = parsePrice(pctStr.value)
            if (a == null || a <= BigDecimal.ZERO) null else "amount" to (if (pctNeg.value) a.negate() else a)
        }
        DiscountType.TARGET_MARGIN -> {
            // Converts the change from the first price to the second into a percentage
            val sp = parsePrice(amountStr.value); val tm = parsePrice(targetMarginStr.value)
            // Equal or non-positive prices give null. Example: 200 and 250 give (250 - 200) / 200
            // = 0.250000, times 100 and scaled to 25.00, sent as percent 25.00.
            if (sp == null || tm == null || sp <= BigDecimal.ZERO || tm <= BigDecimal.ZERO || sp.compareTo(tm) == 0) null
            else "percent" to tm.subtract(sp).divide(sp, 6, RoundingMode.HALF_UP).multiply(BigDecimal(100)).setScale(2, RoundingMode.HALF_UP)
        }
    }

    // Rows that the dry run left at the same price are left out of the actions and the
    // confirmation.
    val changed = rows.value.filter { it.newPrice != it.oldPrice }

    // Rows whose price would drop below 1 under a negative fixed amount
    val belowOne = mode?.takeIf { it.first == "amount" && it.second < BigDecimal.ZERO }
        ?.let { m -> rows.value.count { m.second.toDouble() + it.oldPrice < 1.0 } } ?: 0

    // The keys cover every input that mode depends on plus the filters and rounding, so each edit
    // cancels the running preview and starts a new dry run with the current values.
    LaunchedEffect(
        discountType.value, pctStr.value, pctNeg.value, amountStr.value, targetMarginStr.value,
        targetCondition.value, targetBrand.value, roundingStep.intValue,
    ) {
        runBulkReprice(mode, rows, previewing, shop, targetCondition, targetBrand, roundingStep, previewError, true)
    }

    FormDialog(
        "Toplu Fiyat", onClose, null,
        { RepriceActions(changed, saving, showConfirm) }, false,
    ) {
        RepriceDialog(
            mode, changed, belowOne, discountType, pctStr, amountStr, targetMarginStr, pctNeg,
            targetCondition, conditionMenuOpen, targetBrand, brands, brandMenuOpen, roundingStep,
            previewing, rows, previewError,
        )
    }

    // The confirmation shows only while showConfirm is set, and dismissing it clears the flag
    // without saving.
    if (showConfirm.value) {
        AlertDialog(
            onDismissRequest = { showConfirm.value = false },
            confirmButton = {
                RepriceConfirmButton(
                    showConfirm, saving, rows, previewing, targetCondition, targetBrand, previewError,
                    roundingStep, scope, mode, changed, onClose, shopVm, shop, stock,
                )
            },
            dismissButton = { RepriceDismissButton(showConfirm) },
            title = { RepriceConfirmTitle(changed) },
            text = { RepriceConfirmText() },
        )
    }
}

/**
 * Calls the bulk_reprice RPC and replaces rows with the decoded result; dryRun is passed as
 * p_dry_run, and the preview passes true.
 */
suspend fun runBulkReprice(
    mode: Pair<String, BigDecimal>?,
    rows: MutableState<List<RepriceRow>>,
    loading: MutableState<Boolean>,
    shop: Shop,
    condition: MutableState<DeviceCondition?>,
    brand: MutableState<String?>,
    roundingStep: MutableIntState,
    error: MutableState<String?>,
    dryRun: Boolean,
) {
    // A null mode clears the preview without calling the server and leaves loading and error as
    // they were.
    if (mode == null) {
        rows.value = emptyList()
        return
    }
    loading.value = true
    try {
        val result = Backend.client.postgrest.rpc(
            "bulk_reprice",
            buildJsonObject {
                put("p_shop", shop.id)
                put("p_mode", mode.first)
                // The value is sent as a double, so 25.00 goes out as 25.0.
                put("p_value", mode.second.toDouble())
                // With no condition selected this sends null; NEW maps to new and every other
                // condition maps to used.
                put("p_condition", condition.value?.let { if (it == DeviceCondition.NEW) "new" else "used" })
                put("p_brand", brand.value)
                put("p_round", roundingStep.intValue)
                put("p_dry_run", dryRun)
            },
        )
        rows.value = result.decodeList<RepriceRow>()
        error.value = null
    } catch (e: CancellationException) {
        loading.value = false
        throw e
    } catch (e: Exception) {
        // On failure, rows keep the last preview and the formatted message is shown; loading is
        // still reset below.
        error.value = formatError(e)
    }
    loading.value = false
}

// Keeps digits only, with '.' turned into ',', limited to 8 characters
fun sanitizePriceInput(s: String): String =
    s.map { if (it == '.') ',' else it }.filter { it.isDigit() || it == ',' }.joinToString("").take(8)

/**
 * Commas become dots, every other non-digit is dropped, only the first dot is kept and a trailing
 * dot is removed. Example: 1.234,5 becomes 1.2345, 12, becomes 12, and empty text gives null.
 */
fun parsePrice(s: String): BigDecimal? =
    s.replace(',', '.').filter { it.isDigit() || it == '.' }
        .let { c -> val d = c.indexOf('.'); if (d < 0) c else c.substring(0, d + 1) + c.substring(d + 1).replace(".", "") }
        .trimEnd('.').toBigDecimalOrNull()

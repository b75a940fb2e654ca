/*
 * Checks a scanned code before accepting it as a QR tag. Blank input is ignored. IMEI or
 * product-code shapes, and tags the lookup reports as bound elsewhere, only set a warning in
 * messageState. Any other code is stored in codeState with kind "qr", and the message is cleared.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.scan.ScanRepository
import pro.elde.app.core.Shop

/** Okutulan kodu cozer: etiket uygunsa secer, degilse uyari gosterir. */
class CodeScanHandler(
    private val messageState: MutableState<String?>,
    private val shop: Shop,
    private val codeState: MutableState<String?>,
    private val kindState: MutableState<String?>,
) {
    suspend operator fun invoke(rawCode: String) {
        val code = rawCode.trim()
        // Trimming comes first, so input made only of spaces returns without changing any state.
        if (code.isEmpty()) return
        val digits = ScanRepository
        val isBarcode = digits.isImei(code) || digits.isProductCode(code)
        if (isBarcode) {
            messageState.value = "Bu bir barkod; NOVA QR etiketini okutun."; return
        }
        // Sorgu hatasi kodu engellemez; kod bilinmeyen gibi secilir.
        val lookup = runCatching { digits.lookupCodes(shop.shopId, code) }.getOrNull()
        // A null lookup, or a kind outside these four, falls through to selection. Each listed
        // kind sets a warning and returns without touching codeState or kindState.
        when (lookup?.kind) {
            "foreign_tag" -> {
                messageState.value = "Bu etiket başka bir işletmeye ait; sizin işletmenizde kullanılamaz."; return
            }
            "device" -> {
                // If lookup.device is null, a generic phrase takes the place of the device name.
                messageState.value = "Bu etiket ${lookup.device ?: "başka bir cihaza"} bağlı."; return
            }
            "product" -> {
                messageState.value = "Bu bir ürün barkodu; NOVA QR etiketini okutun."; return
            }
            "service" -> {
                messageState.value = "Bu etiket açık bir tamir kaydında."; return
            }
        }
        codeState.value = code
        kindState.value = "qr"
        messageState.value = null
    }
}

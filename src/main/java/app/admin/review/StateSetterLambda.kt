/*
 * Acts as a single (Any?) -> Any? callback that stores its argument into one MutableState, with
 * kind choosing how the argument is cast and converted first. Every branch casts p1 to a fixed
 * type, so passing another type throws ClassCastException before the state is touched. Every
 * branch except one returns Unit. Kind 10 instead reads the state as a map and returns the Double
 * stored under a device's id, without writing anything.
 */
package app.admin.review

import androidx.compose.runtime.MutableState
import accessories.dialogs.TextUtils2.normalizeNumber
import app.admin.AdminShopAction as TaxDecision
import app.accessories.ui.PaymentMethod
import app.dratevo.ui.LabelItem
import app.shop.BitmapCache
import app.scan.ScannedCode
import pro.elde.app.core.Device
import pro.elde.app.features.accessories.ProductSaleRow
import pro.elde.app.features.network.NetworkBuyer
import pro.elde.app.features.sales.SaleRow
import pro.elde.app.features.service.ServiceJob

// Writes the given value into the state; kind picks the conversion applied first
class StateSetterLambda(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val it = p1 as String
                state.value = it
                return Unit
            }
            1 -> {
                val it = p1 as String
                // Only the exact string "verified" gives VERIFY_TAX. Any other value, such as
                // "Verified", stores REJECT_TAX.
                state.value = if (it == "verified") TaxDecision.VERIFY_TAX else TaxDecision.REJECT_TAX
                return Unit
            }
            2 -> {
                val it = p1 as String
                // Caps the text at 300 characters: a 350-character paste keeps its first 300, and
                // shorter input is stored unchanged.
                state.value = it.take(300)
                return Unit
            }
            3 -> {
                val it = p1 as LabelItem
                state.value = it.id
                return Unit
            }
            4 -> {
                val it = p1 as Boolean
                state.value = it
                return Unit
            }
            5 -> {
                val it = p1 as String
                state.value = it.normalizeNumber()
                return Unit
            }
            6 -> {
                val it = p1 as String
                state.value = it.take(120)
                return Unit
            }
            7 -> {
                val it = p1 as Boolean
                state.value = it
                return Unit
            }
            8 -> {
                val it = p1 as BitmapCache
                state.value = it
                return Unit
            }
            9 -> {
                val it = p1 as BitmapCache
                state.value = it
                return Unit
            }
            10 -> {
                val it = p1 as Device
                // Looks the device up by id in the map held in state. A missing id yields null,
                // while a state that is not a Map, or a value that is not a Double, throws.
                return (state.value as Map<*, *>)[it.id] as Double?
            }
            11 -> {
                val it = p1 as String
                // When normalizeNumber leaves nothing but the input held a digit, "0" is stored so
                // the field does not clear. Input without any digit stores an empty string.
                state.value = it.normalizeNumber().ifEmpty { if (it.any(Char::isDigit)) "0" else "" }
                return Unit
            }
            12 -> {
                val it = p1 as PaymentMethod
                state.value = it
                return Unit
            }
            13 -> {
                val it = p1 as Boolean
                state.value = it
                return Unit
            }
            14 -> {
                val it = p1 as Boolean
                state.value = it
                return Unit
            }
            15 -> {
                val it = p1 as String
                // Keeps digits only, and at most three of them: "a1b2c3d4" becomes "123".
                state.value = it.filter(Char::isDigit).take(3)
                return Unit
            }
            16 -> {
                val it = p1 as String
                state.value = it
                return Unit
            }
            17 -> {
                val it = p1 as SaleRow
                state.value = it
                return Unit
            }
            18 -> {
                val it = p1 as ProductSaleRow
                state.value = it
                return Unit
            }
            19 -> {
                val it = p1 as SaleRow
                state.value = it
                return Unit
            }
            20 -> {
                val it = p1 as ProductSaleRow
                state.value = it
                return Unit
            }
            21 -> {
                val it = p1 as String
                state.value = it
                return Unit
            }
            22 -> {
                val it = p1 as String
                state.value = it
                return Unit
            }
            23 -> {
                val it = p1 as String
                state.value = it
                return Unit
            }
            24 -> {
                val it = p1 as ScannedCode
                state.value = it
                return Unit
            }
            25 -> {
                val it = p1 as ServiceJob
                state.value = it.id
                return Unit
            }
            26 -> {
                val it = p1 as String
                state.value = it
                return Unit
            }
            27 -> {
                val it = p1 as List<*>
                state.value = it
                return Unit
            }
            28 -> {
                val it = p1 as Boolean
                state.value = it
                return Unit
            }
        }
        // Reached only when no branch above returned, so any kind outside 0 to 28 expects a
        // NetworkBuyer and throws on anything else.
        val it = p1 as NetworkBuyer
        state.value = it
        return Unit
    }
}

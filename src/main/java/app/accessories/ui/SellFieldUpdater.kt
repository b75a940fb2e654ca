/*
 * Turns each sell form edit into a typed, cleaned value stored in one shared Compose state, with
 * the case index fixed at construction choosing which field rule applies. Cases 4 through 10 read
 * the current TradeIn from the state and replace one field through copy, so the state must already
 * hold a TradeIn; the other cases overwrite the state outright. A value of the wrong type for the
 * chosen case makes the cast throw.
 */
package app.accessories.ui

import androidx.compose.runtime.MutableState
import app.picker.PickerValue
import app.shop.DeviceCondition
import accessories.dialogs.TextUtils2.normalizeNumber
import app.accessories.ui.PaymentMethod as SellOption
import java.time.LocalDate

// Shared setter for the sell form fields; caseIndex picks how the new value is cleaned before it is stored.
class SellFieldUpdater(val state: MutableState<Any?>, val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> { state.value = value as TradeIn }
            1 -> { state.value = normalizeNumber(value as String) }
            2 -> { state.value = value as String }
            // Keeps digits, plus signs and spaces, then cuts to 16 characters, so "+90 (555)"
            // becomes "+90 555".
            3 -> { state.value = (value as String).filter { it.isDigit() || it == '+' || it == ' ' }.take(16) }
            4 -> { state.value = (state.value as TradeIn).copy(imei = value as String) }
            // Keeps digits only, at most 15, so pasted dashes or spaces are dropped.
            5 -> { state.value = (state.value as TradeIn).copy(imei = (value as String).filter { it.isDigit() }.take(15)) }
            6 -> { state.value = (state.value as TradeIn).copy(color = value as String) }
            7 -> { state.value = (state.value as TradeIn).copy(condition = value as DeviceCondition) }
            8 -> {
                val current = state.value as TradeIn
                // For example "1a05" filters to "105" and is stored as "100"; blank input stays
                // blank because a failed parse counts as 0.
                val battery = (value as String).filter { it.isDigit() }.take(3)
                // Battery health is a percentage, so anything above 100 is clamped.
                state.value = current.copy(battery = if ((battery.toIntOrNull() ?: 0) > 100) "100" else battery)
            }
            9 -> { state.value = (state.value as TradeIn).copy(value = normalizeNumber(value as String)) }
            10 -> { state.value = (state.value as TradeIn).copy(list = normalizeNumber(value as String)) }
            11 -> { state.value = value as String }
            12 -> { state.value = value as String }
            13 -> { state.value = value as String }
            14 -> { state.value = value as SellOption }
            15 -> { state.value = value as String }
            16 -> { state.value = (value as String).take(80) }
            17 -> { state.value = value as String }
            18 -> {
                var phone = (value as String).filter { it.isDigit() || it == '+' || it == ' ' }
                // Drop trailing characters until at most 13 digits remain.
                while (phone.count { it.isDigit() } > 13) {
                    // Characters go from the end, so trailing spaces are removed before a digit
                    // is; 14 digits plus a trailing space takes two passes.
                    phone = phone.take((phone.length - 1).coerceAtLeast(0))
                }
                state.value = phone
            }
            // Same digit filter and 15-character cap as case 5, but the result is stored as a
            // plain string.
            19 -> { state.value = (value as String).filter { it.isDigit() }.take(15) }
            20 -> { state.value = value as Boolean }
            21 -> { state.value = value as List<*> }
            22 -> { state.value = value as String }
            23 -> { state.value = value as String }
            24 -> { state.value = value as String }
            25 -> { state.value = value as String }
            26 -> { state.value = value as Boolean }
            27 -> { state.value = value as LocalDate }
            28 -> { state.value = value as PickerValue }
            else -> { state.value = value as String }
        }
    }
}

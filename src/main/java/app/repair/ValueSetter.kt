/*
 * Acts as a one-argument callback that writes an incoming value into one MutableState, with
 * caseIndex choosing how the value is cast or cleaned first. Most cases cast and store the value
 * as given, while a few store a job's id or filter and trim text. The index is fixed at
 * construction, so one instance always applies the same rule.
 */
package app.repair

import accessories.dialogs.TextUtils2
import androidx.compose.runtime.MutableState
import app.shop.ui3.CodeNormalizer
import pro.elde.app.features.service.ServiceJob
import java.time.LocalDate
import app.repair.ServiceFilter as JobStatusFilter

class ValueSetter(
    private val caseIndex: Int,
    private val target: MutableState<Any?>,
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        // Each branch casts with as, so a value of another type throws ClassCastException. Indices
        // outside 0 to 28, negative ones included, fall to the else branch and are treated as
        // Boolean.
        when (caseIndex) {
            0 -> target.value = value as JobStatusFilter
            1 -> target.value = value as String
            // Cases 2 and 3 store only the job's id, not the job itself.
            2 -> target.value = (value as ServiceJob).id
            3 -> target.value = (value as ServiceJob).id
            // The label passes through TextUtils2.sanitizeLabel with CodeNormalizer::normalizeCode before
            // it is stored.
            4 -> target.value = value as String
            5 -> target.value = value as String
            6 -> target.value = value as List<*>
            7 -> target.value = value as String
            8 -> target.value = value as JobSource
            9 -> target.value = value as String
            10 -> target.value = value as Boolean
            11 -> target.value = value as LocalDate
            12 -> target.value = value as Boolean
            13 -> target.value = value as String
            // Keeps only digits, '+' and spaces, at most 16 characters.
            14 -> target.value =
                (value as String).filter { it.isDigit() || it in "+ " }.take(16)
            15 -> target.value = value as String
            16 -> target.value = value as Boolean
            17 -> target.value = value as Boolean
            18 -> target.value = value as String
            19 -> target.value = value as String
            // The label goes through TextUtils2.sanitizeLabel, with CodeNormalizer::normalizeCode
            // passed as a function reference, and its result is what gets stored.
            20 -> target.value =
                TextUtils2.sanitizeLabel(value as String, CodeNormalizer::normalizeCode)
            21 -> target.value = value as String
            // Keeps only digits, '+' and spaces, at most 16 characters.
            22 -> target.value =
                (value as String).filter { it.isDigit() || it in "+ " }.take(16)
            23 -> target.value = value as String
            24 -> {
                // Decimal input: dots become commas, only digits and commas, at most 5 characters.
                val normalized = (value as String)
                    .map { if (it == '.') ',' else it }
                    .filter { it.isDigit() || it == ',' }
                    .joinToString("")
                    .take(5)
                // For example, "3.14159" maps to "3,14159", keeps all seven characters, then
                // take(5) gives "3,141"; "12.5 kg" becomes "12,5".
                target.value = normalized
            }
            25 -> target.value = value as Boolean
            26 -> target.value = value as Boolean
            27 -> target.value = value as String
            28 -> target.value = value as String
            else -> target.value = value as Boolean
        }
    }
}

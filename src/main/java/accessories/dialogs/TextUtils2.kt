package accessories.dialogs

import app.util.sanitizeNumeric
import app.util.toDisplayString
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive

object TextUtils2 {
    /**
     * Returns [input] unchanged when it only has ASCII letters, digits, dashes and spaces,
     * is at most 10 chars long and its [transform] result is at most 8 chars.
     * Otherwise returns the transformed value through toDisplayString with 8.
     */
    @JvmStatic
    fun sanitizeLabel(
        input: String,
        transform: ((String) -> String)
    ): String {
        // r keeps only the allowed characters, so r == input means input had none outside ASCII
        // letters, digits, '-' and ' '.
        val r = buildString {
            for (c in input) {
                if (c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9' || c == '-' || c == ' ') {
                    append(c)
                }
            }
        }
        // transform runs even when input is rejected, since its result is the fallback value.
        val s = transform(input)
        if (r == input && s.length <= 8 && input.length <= 10) return input
        return s.toDisplayString(maxParts = 8)
    }

    /** Keeps the digits of the part given by sanitizeNumeric and drops leading zeros ("0" if only zeros remain). */
    /** normalizeNumber as an extension, as the admin forms' setters call it. */
    @JvmName("normalizeNumberOf") fun String.normalizeNumber(): String = normalizeNumber(this)

    /** [normalizeNumber] under the name app.count.ui.StateSetterLambda's cases 19 and 20 call (TextUtils2 holds the forms' number cleaners). */
    @JvmStatic
    fun strip(input: String): String = normalizeNumber(input)

    @JvmStatic
    fun normalizeNumber(input: String): String {
        val allDigits = input.sanitizeNumeric(',')
            .filter { it.isDigit() }
        // For example, "0,00" gives "0" and "0012" gives "12", while input with no digits stays
        // "".
        val digits = allDigits.trimStart('0')
        return digits.ifEmpty { if (allDigits.isNotEmpty()) "0" else "" }.toDisplayString(maxParts = 9)
    }

    @JvmStatic
    fun JsonObjectBuilder.putStringOrNull(key: String, value: String?) {
        val el = if (value != null) JsonPrimitive(value) else JsonNull
        put(key, el)
    }

    /** The same called with the builder as its first argument (app/shop/ui3/CreateInvite.kt). */
    @JvmName("putStringOrNullTo") fun putStringOrNull(builder: JsonObjectBuilder, key: String, value: String?) = builder.putStringOrNull(key, value)

    @JvmStatic
    fun JsonObjectBuilder.putNumberOrNull(key: String, value: Number?) {
        val el = if (value != null) JsonPrimitive(value) else JsonNull
        put(key, el)
    }
}

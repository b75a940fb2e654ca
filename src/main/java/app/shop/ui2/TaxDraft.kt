/*
 * Validates tax numbers and holds a tax registration draft whose readiness check combines that
 * validation with minimum field lengths and an attached document.
 */
package app.shop.ui2

// Tax number validation: 10-digit numbers use a weighted mod-9 scheme,
// 11-digit numbers carry two trailing check digits.
internal fun taxDigits(raw: String): List<Int> = buildList {
    // Non-digits are dropped, so "12 34" gives [1, 2, 3, 4].
    raw.forEach { char -> if (char.isDigit()) add(char - '0') }
}

internal fun isValidTaxNumber(raw: String): Boolean {
    val digits = taxDigits(raw)
    if (digits.size == 10) {
        var total = 0
        (0 until 9).forEach { index ->
            val shifted = (digits[index] + 9 - index) % 10
            // 1 shl (9 - index) is 2 to the power of (9 - index). A nonzero shifted value whose
            // product is a multiple of 9 counts as 9, not 0.
            val weighted = shifted * (1 shl (9 - index)) % 9
            total += if (shifted != 0 && weighted == 0) 9 else weighted
        }
        // The check digit tops the total up to a multiple of 10. A total of 23 expects 7, and a
        // total of 30 expects 0.
        return (10 - total % 10) % 10 == digits[9]
    }
    // Any length other than 10 or 11 fails here, as does an 11-digit number starting with 0.
    if (digits.size != 11 || digits[0] == 0) return false
    val oddTotal = digits[0] + digits[2] + digits[4] + digits[6] + digits[8]
    val evenTotal = digits[1] + digits[3] + digits[5] + digits[7]
    // Kotlin's % keeps the dividend's sign, so adding 10 first turns -3 into 7.
    val tenthDigit = ((((oddTotal * 7) - evenTotal) % 10) + 10) % 10
    val eleventhDigit = digits.subList(0, 10).fold(0) { total, digit -> total + digit } % 10
    return tenthDigit == digits[9] && eleventhDigit == digits[10]
}

data class TaxDraft(
    val number: String = "",
    val office: String = "",
    val title: String = "",
    val code: String = "",
    // Path of the attached tax document; null until one is set.
    val docPath: String? = null,
    val rulesAccepted: Boolean = false
) {
    /**
     * Recomputed from number on each read.
     */
    val isValidTaxNumber: Boolean get() = isValidTaxNumber(number)
    val taxNumber get() = number
    val taxOffice get() = office
    val taxTitle get() = title
    val taxCode get() = code
    val taxDoc get() = docPath
    fun isReadyToSubmit() =
        isValidTaxNumber && office.trim().length >= 2 && title.trim().length >= 2 && docPath != null
}

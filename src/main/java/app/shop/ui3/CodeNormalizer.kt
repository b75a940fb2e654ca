package app.shop.ui3

/**
 * Normalizes, extracts and formats short codes: 8 characters from the code
 * alphabet or 6 digits.
 */
internal object CodeNormalizer {
    /** Eight characters of the code alphabet, optionally grouped "XXXX XXXX" or "XXXX-XXXX". */
    val codePattern = "(?<![A-Z0-9])[A-HJKMNP-Z2-9]{4}[- ]?[A-HJKMNP-Z2-9]{4}(?![A-Z0-9])".toRegex()

    fun normalizeCode(text: String): String {
        // Longer input such as pasted text is searched for a code first; if none is found, it
        // falls back to plain filtering and truncation.
        if (text.length > 9) extractCode(text)?.let { return it }
        // The result is at most 8 characters and is not checked against the code alphabet.
        return text.uppercase().filter { it in 'A'..'Z' || it in '0'..'9' }.take(8)
    }

    /** "84827008" → "8482-7008", "848270" → "848 270". */
    fun formatCode(code: String): String = when (code.length) {
        8 -> "${code.take(4)}-${code.drop(4)}"
        6 -> "${code.take(3)} ${code.drop(3)}"
        else -> code
    }

    fun extractCode(text: String): String? {
        val upper = text.uppercase()
        // grouped code first: "AB23 CD45" / "AB23-CD45"
        codePattern.find(upper)?.value?.let { run ->
            return run.filter { it != '-' && it != ' ' }
        }
        val alnum = upper.filter { it in 'A'..'Z' || it in '0'..'9' }
        // Without grouping, the whole text must reduce to exactly 8 valid characters.
        if (alnum.length == 8 && isValidCode(alnum)) return alnum
        val digits = upper.filter { it in '0'..'9' }
        // As a last step, exactly six digits anywhere in the text form a numeric code; any other
        // count gives null.
        return digits.takeIf { it.length == 6 }
    }

    /**
     * The alphabet leaves out I, L, O, 0 and 1, so codes avoid look-alike characters.
     */
    fun isValidCode(s: String) =
        (s.length == 8 && s.all { it in "ABCDEFGHJKMNPQRSTUVWXYZ23456789" }) ||
            (s.length == 6 && s.all { it in '0'..'9' })
}

/** InviteCardsContent's name for [CodeNormalizer] (an invite row shows its code formatted). */
internal typealias InviteCodes = CodeNormalizer

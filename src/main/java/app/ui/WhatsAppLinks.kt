package app.ui

import android.net.Uri

/**
 * Builds a WhatsApp message deep link for a phone number.
 * Numbers without a foreign "+" prefix are treated as national numbers with country code 90.
 * Returns null when no valid phone number is present.
 */
fun buildWhatsAppUri(phone: String?, text: String): Uri? {
    val digits = buildString {
        val src = phone ?: ""
        for (char in src.trim()) if (char.isDigit()) append(char)
    }

    // "+90" numbers use the national branch, so they are checked for the ten-digit length.
    val normalized = if (phone?.trim()?.startsWith("+") == true && !digits.startsWith("90")) {
        if (digits.length >= 11) digits else return null
    } else {
        var national = digits
        // Example: "0532 123 45 67" gives 05321234567, then 5321234567, then 905321234567.
        if (national.startsWith("90") && national.length == 12) national = national.drop(2)
        if (national.startsWith("0")) national = national.drop(1)
        if (national.length != 10) return null
        "90$national"
    }

    // The text is encoded so spaces, "&" and "?" can't break the query string.
    val encoded = Uri.encode(text)
    return Uri.parse("https://wa.me/$normalized?text=$encoded")
}

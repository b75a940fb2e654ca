package app.ui

import android.net.Uri

/**
 * Turns any service QR payload into the human code to display: the short
 * prefixed label, or the (shortened) original payload if it isn't one of ours.
 */
fun toDisplayCode(payload: String): String {
    val extracted = extractCodeFromUrl(payload) ?: payload
    // Text that is not a code is returned as is, cut to 32 characters plus an ellipsis when
    // longer.
    val normalized = normalizeServiceCode(extracted) ?: return payload.let { if (it.length > 32) it.take(32) + "…" else it }
    // Example: "1 523 284" becomes "ACME1523284", then "ACME-1523284".
    return normalizeServiceCode(normalized)?.let { "ACME-" + it.substring(4) } ?: normalized // strip the prefix, keep 7 digits
}

/** Normalizes raw code text like `ACME-1523284` or `1 523 284` to the prefix followed by the 7 digits. */
fun normalizeServiceCode(input: String): String? {
    val compact = input
        .uppercase()
        .filterNot { it.isWhitespace() || it == '-' }
    // A bare seven-digit code is accepted too, and the prefix is added back.
    val digits = if (compact.startsWith("ACME")) compact.drop(4) else compact
    return if (digits.length == 7 && digits.all { it.isDigit() }) "ACME$digits" else null
}

/** Extracts the code from a QR link whose path is /q/{code}; null for any other payload. */
fun extractCodeFromUrl(payload: String): String? {
    val trimmed = payload.trim()
    val uri = runCatching { Uri.parse(trimmed) }.getOrNull() ?: return null
    val host = uri.host?.lowercase()
    // Only links to our own host are accepted.
    if (host != "acme.example" && host != "www.acme.example") return null
    val segments = uri.pathSegments
    // Only the segment right after "q" is used; deeper segments are ignored.
    return if (segments.size >= 2 && segments[0] == "q") segments[1].uppercase() else null
}

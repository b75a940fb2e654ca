package util

import java.util.Locale

private val turkish = Locale.forLanguageTag("tr")

/** Whether [text] holds every word of [query], case and Turkish dotted/dotless i aside; a blank query matches all. */
fun matchesSearch(text: String, query: String): Boolean {
    val haystack = text.lowercase(turkish)
    return query.trim().lowercase(turkish).split(Regex("\\s+")).filter { it.isNotEmpty() }.all { haystack.contains(it) }
}

package shopdata

import java.util.Locale

/** A search text as compared: trimmed, inner spaces collapsed, lower-cased in Turkish. */
fun normalizeQuery(text: String): String = text.trim().replace(Regex("\\s+"), " ").lowercase(Locale.forLanguageTag("tr"))

package shopdata

import app.shop.FormatUtils

/** A search text as compared: trimmed, inner spaces collapsed, lower-cased with Turkish letters folded (İ, I, ı are all i). */
fun normalizeQuery(text: String): String = FormatUtils.normalizeTurkish(text.trim().replace(Regex("\\s+"), " "))

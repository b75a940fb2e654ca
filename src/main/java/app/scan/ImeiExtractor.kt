package app.scan

import accessories.dialogs.ImeiChecks

/** Etiket metninden gecerli bir IMEI cikarir ([firstValidImei]).
 *
 *  Haneler arasinda bosluk, tire, nokta veya egik cizgi olabilir
 *  (`35 328333 116057 9`, `35-576648-498816-5`, `35.576648.694993.2`). */
object ImeiExtractor {

    /**
     * Needs at least 15 characters with a digit at each end; up to 24 separators or digits may sit
     * between them.
     */
    private val PATTERN = Regex("""\d[\d \-./]{13,24}\d""")

    /** Metindeki ilk [ImeiChecks.isValid] kontrolunu gecen IMEI, ya da `null`. */
    fun firstValidImei(text: String): String? =
        PATTERN.findAll(text).mapNotNull { m ->
            m.value.filter { it.isDigit() }.let { run ->
                when {
                    // Windows are tried in order, so the first one passing the check wins; for
                    // example, a 16-digit run yields two candidates.
                    run.length == 15 -> listOf(run)
                    // 15 haneden uzun dizide her 15 haneli pencere aday olur.
                    run.length > 15 -> (0..run.length - 15).map { run.substring(it, it + 15) }
                    else -> null
                }
            }
        }.flatten().firstOrNull { ImeiChecks.isValid(it) }
}

package accessories.dialogs

/** An IMEI's check: 15 digits whose last is the Luhn check digit of the other 14. */
object ImeiChecks {
    fun isValid(imei: String?): Boolean {
        if (imei == null || imei.length != 15 || !imei.all { it.isDigit() }) return false
        val sum = imei.mapIndexed { i, c ->
            val d = c - '0'
            if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum()
        return sum % 10 == 0
    }

    operator fun invoke(imei: String?): Boolean = isValid(imei)
}

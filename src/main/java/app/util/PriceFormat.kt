package app.util

/** A price as a price field holds it: plain digits, a dot before any kuruş, empty for no price (the fields read it back with toDoubleOrNull). */
object PriceFormat {
    fun format(price: Double?): String = when {
        price == null -> ""
        price % 1.0 == 0.0 -> price.toLong().toString()
        else -> price.toString()
    }
}

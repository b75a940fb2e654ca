package app.format

import app.shop.FormatUtils

/** A price in whole lira ("₺1.234"): [FormatUtils.formatLira]. */
object PriceFormat {
    @JvmStatic fun format(price: Double?): String = FormatUtils.formatLira(price)
}

/** An amount in whole lira: [FormatUtils.formatMoney]. */
fun formatMoney(amount: Number?): String = FormatUtils.formatMoney(amount)

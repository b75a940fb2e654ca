package money

import app.shop.FormatUtils

/** A price in whole lira ("₺1.234"): [FormatUtils.formatLira]. */
object PriceFormat {
    @JvmStatic fun format(price: Double?): String = FormatUtils.formatLira(price)
}

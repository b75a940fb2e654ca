package app.shop.ui4

/** How a bulk reprice moves prices: by a percent, by a lira amount, or by an exchange rate's change (old to new rate). */
enum class DiscountType { PERCENT, AMOUNT, TARGET_MARGIN }

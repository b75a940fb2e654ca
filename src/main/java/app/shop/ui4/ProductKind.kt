package app.shop.ui4

/** What a stock entry screen adds or lists: a phone or an accessory. */
enum class ProductKind { DEVICE, ACCESSORY }

package app.accessories.ui

/** How a sale was paid; [code] is the backend's text (`payment_method`, the keys of `payment_split`). */
enum class PaymentMethod(val code: String, val label: String) {
    CASH("cash", "Nakit"),
    CARD("card", "Kart"),
    TRANSFER("transfer", "Havale / EFT");

    val key: String get() = code
    val value: String get() = code
    val id: String get() = code
}

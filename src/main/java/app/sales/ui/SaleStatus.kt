package app.sales.ui

/** A phone sale's return reason: its code (return_sale_with_trade_in's p_reason, the sale's return_reason) and its chip's label. */
enum class SaleStatus(val code: String, val label: String) {
    CHANGED_MIND("changed_mind", "Vazgeçti"),
    DEFECTIVE("defective", "Arızalı"),
    ENTRY_ERROR("entry_error", "Hatalı kayıt"),
}

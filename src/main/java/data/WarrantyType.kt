package data

/** Whose warranty a device carries (the devices table's warranty_type: its [code]; "none" or nothing is no warranty). */
enum class WarrantyType(val code: String, val label: String) {
    OFFICIAL("official", "Resmi"),
    SHOP("shop", "İşletme"),
}

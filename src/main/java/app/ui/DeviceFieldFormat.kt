package app.ui

import app.shop.DeviceCondition
import app.shop.FormatUtils
import app.shop.StockStatus
import app.shop.formatLira
import data.WarrantyType

/**
 * A device column's stored value as the history shows it: statuses and conditions by their
 * labels (the warranty type too), prices in lira, dates as dd.MM.yyyy; nothing stored reads as a dash.
 */
fun formatDeviceField(field: String, value: String?): String {
    if (value.isNullOrBlank()) return "—"
    return when (field) {
        "status" -> StockStatus.entries.firstOrNull { it.value == value }?.label ?: value
        "condition" -> DeviceCondition.entries.firstOrNull { it.value == value }?.label ?: value
        "list_price", "network_price" -> value.toDoubleOrNull()?.let { formatLira(it) } ?: value
        "storage_gb" -> value.toIntOrNull()?.let { FormatUtils.formatStorage(it) } ?: value
        "battery_health" -> "%$value"
        "abroad", "network_shared" -> if (value == "true") "Evet" else "Hayır"
        "invoice_type" -> if (value == "customer") "Müşteri adına" else "İsimli"
        "warranty_until" -> FormatUtils.parseDate(value) ?: value
        "warranty_type" -> WarrantyType.entries.firstOrNull { it.code == value }?.label ?: "—"
        else -> value
    }
}

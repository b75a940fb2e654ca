package app.shop

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Whose name a device's invoice is in ("customer" / "named"). */
@Serializable
enum class InvoiceType(val label: String) {
    @SerialName("customer") CUSTOMER("Müşteri adına"),
    @SerialName("named") NAMED("İsimli fatura"),
}

package pro.elde.app.features.network.admin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A report filed by another shop against a network shop (`network_admin_reports`). */
@Serializable
data class AdminReport(
    val reason: String,
    @SerialName("shop_name") val shopName: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
)

/** A change of a network shop's details, waiting for the admin's review (`network_admin_changes`). */
@Serializable
data class AdminChange(
    val field: String,
    @SerialName("old_value") val oldValue: String? = null,
    @SerialName("new_value") val newValue: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
)

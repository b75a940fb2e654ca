package pro.elde.app.features.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The shop's submitted tax info (RPC my_tax_info); callers read only why it was rejected. */
@Serializable
data class MyTaxInfo(
    @SerialName("rejection_reason") val rejectionReason: String? = null,
)

package pro.elde.app.features.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A user's profile (`profiles`); [Row] holds the column StaffCodeApi reads. */
object Profile {
    @Serializable
    data class Row(@SerialName("full_name") val fullName: String? = null)
}

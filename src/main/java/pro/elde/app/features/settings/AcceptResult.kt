/*
 * Decodes a required ok flag plus optional shop_id and error, and each optional field is null when
 * the JSON leaves it out.
 */
package pro.elde.app.features.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable internal data class AcceptResult(val ok: Boolean, @SerialName("shop_id") val shopId: String? = null, val error: String? = null)

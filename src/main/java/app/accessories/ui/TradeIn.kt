package app.accessories.ui

import app.shop.DeviceCondition
import app.ui.putString
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import pro.elde.app.core.CatalogModel

/**
 * A customer's phone taken in exchange for the one being sold — the p_trade
 * parameter of the sell_with_trade_in RPC.
 *
 * Battery health is only sent for a used phone.
 */
data class TradeIn(
  val model: CatalogModel?,
  val storageGb: Int?,
  val color: String,
  val condition: DeviceCondition,
  val battery: String,
  val imei: String,
  val imei2: String,
  val value: String,
  val list: String
) {
  /** The entered value as a number, or null if it is not a whole number. */
  val valueAmount: Double? get() = value.toLongOrNull()?.toDouble()

  /**
   * Optional fields are left out rather than sent empty or null.
   */
  fun toJsonObject(): JsonObject {
    return buildJsonObject {
      // With no model chosen the brand falls back to "Diğer" and the model name to an empty
      // string.
      putString("brand", model?.brand ?: "Diğer")
      putString("model", model?.name ?: "")
      putString("condition", if (condition == DeviceCondition.NEW) "new" else "used")
      // A value that is not a whole number is sent as 0.0.
      put("value", JsonPrimitive((valueAmount ?: 0.0)))
      model?.id?.let { putString("model_id", it) }
      storageGb?.let { put("storage_gb", JsonPrimitive(it)) }
      color.trim().ifEmpty { null }?.let { putString("color", it) }
      if (condition == DeviceCondition.USED) {
        // Entries above 100 are capped, e.g. "120" becomes 100; non-numeric input drops the field.
        battery.toIntOrNull()
          ?.coerceAtMost(100)
          ?.let {
            put("battery_health", JsonPrimitive(it))
          }
      }
      // Only a full 15-character IMEI is sent.
      if (imei.length == 15) putString("imei", imei)
      if (imei2.length == 15) putString("imei2", imei2)
      list.toLongOrNull()?.let { put("list_price", JsonPrimitive(it.toDouble())) }
    }
  }
}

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
  companion object {
    /**
     * The compiled copy as app/shop/ui/ScreenStateResetter (kind 18) calls it: [mask] bit i set keeps field i of
     * [from]; a clear bit takes the argument (the list price is always kept).
     */
    @JvmStatic
    fun copy(
      from: TradeIn, model: CatalogModel?, storageGb: Int?, color: String?, condition: DeviceCondition?,
      battery: String?, imei: String?, imei2: String?, value: String?, mask: Int,
    ): TradeIn {
      fun keep(bit: Int) = mask and (1 shl bit) != 0
      return TradeIn(
        if (keep(0)) from.model else model,
        if (keep(1)) from.storageGb else storageGb,
        if (keep(2)) from.color else color!!,
        if (keep(3)) from.condition else condition!!,
        if (keep(4)) from.battery else battery!!,
        if (keep(5)) from.imei else imei!!,
        if (keep(6)) from.imei2 else imei2!!,
        if (keep(7)) from.value else value!!,
        from.list,
      )
    }
  }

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

/*
 * Describes a shop's product as decoded from snake_case JSON. Defaults fill in the fields that the
 * payload omits, and read-only aliases expose the names the screens use.
 */
package pro.elde.app.features.accessories

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.shop.ui.ProductCategorySerializer
import pro.elde.app.features.accessories.ProductCategory as SaleCategory

/**
 * createdAt alone has no default and is required, so decoding fails when created_at is missing.
 */
@Serializable
data class Product(
    @JvmField val id: String,
    @SerialName("shop_id") val shopId: String,
    val name: String,
    @Serializable(with = ProductCategorySerializer::class) val category: SaleCategory = SaleCategory.OTHER,
    val compatible: String? = null,
    val barcode: String? = null,
    @SerialName("sale_price") val salePrice: Double? = null,
    val quantity: Int = 0,
    @SerialName("low_stock") val lowStock: Int = 2,
    val archived: Boolean = false,
    @SerialName("created_at") @Serializable(with = InstantIso8601Serializer::class) val createdAt: Instant,
) {
    /**
     * True only for quantities in 1..lowStock. With lowStock 2, quantities 1 and 2 count, but 0
     * does not. A lowStock below 1 makes this always false.
     */
    val isLowStock: Boolean get() = quantity in 1..lowStock

    /** The screens' names for [quantity], [salePrice], [lowStock] and [compatible] (the device model it fits). */
    val stock: Int get() = quantity
    val price: Double? get() = salePrice
    val lowStockThreshold: Int get() = lowStock
    val deviceModel: String? get() = compatible
    val brand: String? get() = compatible
    val model: String? get() = barcode
}

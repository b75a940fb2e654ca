/*
 * Encodes ProductCategory as a single string primitive. Writing uses the category's key, and
 * reading rebuilds the category from that key with ProductCategory.fromKey.
 */
package app.shop.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import pro.elde.app.features.accessories.ProductCategory

/** ProductCategory'yi anahtar metni olarak yazar ve okur. */
object ProductCategorySerializer : KSerializer<ProductCategory> {
    /**
     * A STRING primitive descriptor makes formats such as JSON store the category as a plain
     * string value rather than an object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ProductCategory", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ProductCategory =
        ProductCategory.fromKey(decoder.decodeString())

    /**
     * Only value.key is written. Reading a category back therefore depends on fromKey mapping that
     * same key to it.
     */
    override fun serialize(encoder: Encoder, value: ProductCategory) {
        encoder.encodeString(value.key)
    }
}

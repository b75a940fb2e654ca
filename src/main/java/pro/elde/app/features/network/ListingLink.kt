package pro.elde.app.features.network

import io.github.jan.supabase.postgrest.postgrest
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.shop.SupabaseClients
import app.shop.ui2.NetworkShop

@Serializable
data class ListingLink(
    val kind: String,
    val item: NetworkItem? = null,
    val total: Int? = null,
) {
    /** The item shaped as a [NetworkShop], with [total] defaulting to 1.
     *  Null when there is no item. */
    fun toRequest(): NetworkShop? = item?.let {
        NetworkShop(
            id = it.shopId,
            name = it.shopName,
            place = it.formatLocation,
            phone = it.phone,
            ownBranch = it.ownBranch,
            sameDistrict = it.sameDistrict,
            photoPath = it.shopPhoto,
            total = total ?: 1,
            lat = it.shopLat,
            lng = it.shopLng,
            address = it.shopAddress,
            verified = it.sellerVerified == true,
            guarantors = it.guarantors ?: 0,
            focus = it,
        )
    }

    companion object {
        /** Resolve a product link for `shop` and `device`. Backed by the
         *  `network_listing_link` RPC; null when it returns nothing. */
        suspend fun fetchLink(shop: String, device: String): ListingLink? {
            val client = SupabaseClients.supabase.postgrest
            // p_shop and p_device are sent as the RPC's named arguments.
            val res = client.rpc(
                "network_listing_link",
                buildJsonObject {
                    put("p_shop", shop)
                    put("p_device", device)
                }
            )
            val raw = res.data.trim()
            // The body is trimmed first, so a padded "null" or a blank reply also returns null
            // instead of failing to decode.
            if (raw.isEmpty() || raw == "null") return null
            // Any other body must match this class. A malformed reply throws from decodeFromString
            // rather than returning null.
            return SupabaseClients.json.decodeFromString(serializer(), raw)
        }
    }
}

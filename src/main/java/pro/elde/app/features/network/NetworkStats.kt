package pro.elde.app.features.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The first six counts default to zero when absent, while the last three stay null, so a missing
 * value stays distinguishable from a real zero.
 */
@Serializable
data class NetworkStats(
    val shops: Int = 0,
    @SerialName("city_shops") val cityShops: Int = 0,
    val devices: Int = 0,
    @SerialName("city_devices") val cityDevices: Int = 0,
    @SerialName("my_shared") val myShared: Int = 0,
    @SerialName("my_stock") val myStock: Int = 0,
    @SerialName("my_stale") val myStale: Int? = null,
    @SerialName("my_hidden") val myHidden: Int? = null,
    @SerialName("my_visible") val myVisible: Int? = null,
) {
    /** The shop's own listings on the network (the empty network list's hint, ComposeSectionLambda's kind 4). */
    val ownListingCount: Int get() = myShared
}

package pro.elde.app.features.stock

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.Instant as Timestamp
import kotlinx.datetime.serializers.InstantIso8601Serializer as InstantSerializer

// MARK: - TRADE ORIGIN
@Serializable
data class TradeOrigin(
    val model: String,
    @SerialName("sold_at") @Serializable(InstantSerializer::class) val soldAt: Timestamp,
    @SerialName("trade_in_value") val tradeInValue: Double? = null,
)

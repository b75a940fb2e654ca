package pro.elde.app.features.stock

import kotlinx.serialization.Serializable
import time.Timestamp
import timeserializers.InstantSerializer

// MARK: - TIMELINE
@Serializable
data class TimelineRow(
    val event: String,
    @Serializable(InstantSerializer::class) val at: Timestamp,
    val amount: Double? = null,
    val detail: String? = null,
)

package pro.elde.app.features.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Which events notify this user (`notification_prefs`, one row a user; all on until changed). */
@Serializable
data class NotificationPrefs(
    @JvmField @SerialName("team_sales") val teamSales: Boolean = true,
    @JvmField @SerialName("daily_summary") val dailySummary: Boolean = true,
    @JvmField @SerialName("stock_counts") val stockCounts: Boolean = true,
    @JvmField @SerialName("application_updates") val applicationUpdates: Boolean = true,
    @JvmField @SerialName("guarantorship") val guarantorship: Boolean = true,
    @JvmField @SerialName("purchase_confirmations") val purchaseConfirmations: Boolean = true,
    @JvmField @SerialName("network_sales") val networkSales: Boolean = true,
    @JvmField @SerialName("network_management") val networkManagement: Boolean = true,
)

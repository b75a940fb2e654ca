package pro.elde.app.features.network

import android.content.Context

/** The network screen's own settings, kept in the "elde" preferences: show only verified sellers' phones. */
data class NetworkSettings(val verifiedOnly: Boolean)

fun networkSettings(context: Context): NetworkSettings =
    NetworkSettings(context.applicationContext.getSharedPreferences("elde", Context.MODE_PRIVATE).getBoolean("net.verified_only", false))

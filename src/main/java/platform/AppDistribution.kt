package platform

import android.content.Context

/** Where this install came from: the Play Store, or the website's build (which updates itself). */
object AppDistribution {
    /** The "Uygulama" section of the account screen (the website build's self-update rows); off until they are joined. */
    @JvmStatic
    var showAppSection: Boolean = false

    @JvmStatic
    fun isPlayStoreInstall(context: Context): Boolean =
        runCatching { context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName }.getOrNull() == "com.android.vending"
}

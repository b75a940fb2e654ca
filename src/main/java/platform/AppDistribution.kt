package platform

import android.content.Context

/** Where this install came from: the Play Store, or the website's build (which updates itself). */
object AppDistribution {
    /** The "Uygulama" section of the account screen (the website build's self-update rows): where the self-update is on. */
    @JvmStatic
    val showAppSection: Boolean get() = app.ui.actions.UpdateController.enabled

    @JvmStatic
    fun isPlayStoreInstall(context: Context): Boolean =
        runCatching { context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName }.getOrNull() == "com.android.vending"
}

package app.branches.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/** A map application on the device that opens a `geo:` point (CityList's buttons). */
class MapApp(val label: String, val packageName: String)

/** The device's applications that handle a `geo:` point, each once, by their labels. */
fun installedMapApps(ctx: Context): List<MapApp> {
    val pm = ctx.packageManager
    return pm.queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0")), PackageManager.MATCH_DEFAULT_ONLY)
        .map { MapApp(it.loadLabel(pm).toString(), it.activityInfo.packageName) }
        .distinctBy { it.packageName }
}

package app.branches.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opening a place or a link outside the app, as the shop cards' actions (OpenUriAction) call it. */
object LocationActions {
    /** Views the uri (a map point, a chat link) in the app that takes it; a failure (no such app) is dropped. */
    @JvmStatic
    fun openUri(context: Context, uri: Uri) {
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }

    /** Opens the point ([lat], [lon]) labelled with [name] in the map application [app] (RequestLocationAction, openInMapApp). */
    @JvmStatic
    fun openLocation(ctx: Context, lat: Double, lon: Double, name: String, app: MapApp) {
        val uri = Uri.parse("geo:$lat,$lon?q=$lat,$lon(${Uri.encode(name)})")
        runCatching { ctx.startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage(app.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}

package app.shop.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.branches.ui.MapApp

/** Opens the shop's point (lat, lon, labelled with its name) in [app], then closes the choice ([open] false). */
fun openInMapApp(ctx: Context, lat: Double, lon: Double, name: String, app: MapApp, open: MutableState<Boolean>) {
    val uri = Uri.parse("geo:$lat,$lon?q=$lat,$lon(${Uri.encode(name)})")
    runCatching { ctx.startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage(app.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    open.value = false
}

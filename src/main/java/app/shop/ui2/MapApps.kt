package app.shop.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.branches.ui.LocationActions
import app.branches.ui.MapApp

/** Opens the shop's point (lat, lon, labelled with its name) in [app], then closes the choice ([open] false). */
fun openInMapApp(ctx: Context, lat: Double, lon: Double, name: String, app: MapApp, open: MutableState<Boolean>) {
    LocationActions.openLocation(ctx, lat, lon, name, app)
    open.value = false
}

/** The location screen's file class as RequestLocationAction reads it: R8's read that runs its class set-up, the value unused. */
object LocationScreenKt {
    @JvmField val flags: Int = 0
}

/*
 * Composable that shows the given name as a heading, then one full-width entry for each map app
 * returned by installedMapApps. Each entry's click calls openInMapApp with the same coordinates,
 * name and loading flag.
 */
package app.shop.ui2

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import x0.l
import x0.s
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.branches.ui.installedMapApps
import x0.i

@Composable
fun CityList(
    name: String,
    ctx: Context,
    cLat: Double,
    cLon: Double,
    locSelLoading: MutableState<Boolean>,
) {
    Column {
        Text(name, color = MaterialTheme.colorScheme.s, style = MaterialTheme.typography.l)
        // cihazdaki her harita uygulaması için tam genişlikte bir düğme
        for (app in installedMapApps(ctx)) {
            // The click lambda is remembered per app and rebuilt only when the context,
            // coordinates, name or app change, so recompositions reuse the same instance.
            val onClick = remember(ctx, cLat, cLon, name, app) {
                { openInMapApp(ctx, cLat, cLon, name, app, locSelLoading) }
            }
            i(onClick, Modifier.fillMaxWidth()) {
                Text(app.label)
            }
        }
    }
}

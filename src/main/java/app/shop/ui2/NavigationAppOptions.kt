package app.shop.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * LocationCard's "Yol tarifi" choices: the route in Google Haritalar, or the point in any map app (geo:, as the network's shop
 * card opens it); a choice closes the dialog through [onDone].
 */
@Composable
fun NavigationAppOptions(name: String, context: Context, latitude: Double, longitude: Double, onDone: () -> Unit) {
    fun open(uri: String) {
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        onDone()
    }
    Column {
        TextButton(onClick = { open("google.navigation:q=$latitude,$longitude") }) { Text("Google Haritalar") }
        TextButton(onClick = { open("geo:$latitude,$longitude?q=$latitude,$longitude(${Uri.encode(name)})") }) {
            Text("Diğer harita uygulaması")
        }
    }
}

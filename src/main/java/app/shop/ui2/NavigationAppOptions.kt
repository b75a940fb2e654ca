package app.shop.ui2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * LocationCard's "Yol tarifi" choices: the first commit's CityList (a button per map application on the device, by its
 * label, opening the shop's point there); a choice closes the dialog through [onDone].
 */
@Composable
fun NavigationAppOptions(name: String, context: Context, latitude: Double, longitude: Double, onDone: () -> Unit) {
    val open = remember { mutableStateOf(true) }
    LaunchedEffect(open.value) { if (!open.value) onDone() }
    CityList(name, context, latitude, longitude, open)
}

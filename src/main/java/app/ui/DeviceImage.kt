package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PhoneAndroid
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import widgets.RemoteImage

/**
 * A device's photo in a row, [size] dp square with rounded corners, as the compiled-form rows call it (the composer
 * last); without a photo, a phone icon on the primary tint (as the stock rows draw it).
 */
object DeviceImage {
    @JvmStatic
    fun render(photo: String?, size: Float, composer: Composer, changed: Int, default: Int) {
        val f: @Composable () -> Unit = { DeviceImage(photo, size) }
        @Suppress("UNCHECKED_CAST")
        (f as (Composer, Int) -> Unit)(composer, 0)
    }
}

@Composable
private fun DeviceImage(photo: String?, size: Float) {
    val shape = RoundedCornerShape((size / 4).dp)
    if (photo != null) {
        RemoteImage(photo, Modifier.size(size.dp).clip(shape))
    } else {
        Box(
            Modifier.size(size.dp).clip(shape).background(MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(Icons.Outlined.PhoneAndroid, contentDescription = null, modifier = Modifier.size((size / 2).dp), tint = MaterialTheme.colorScheme.primary)
        }
    }
}

/*
 * Draws a shop's round avatar from the first letter of its name. The Int overload turns the size
 * into dp and keeps the theme's primary colour.
 */
package app.shop.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A shop's round avatar: the first letter of its name on a tint of [color] (the photo is not drawn). */
@Composable
fun ShopAvatar(name: String, photoUrl: String?, size: Dp, color: Color = MaterialTheme.colorScheme.primary) {
    // The background is the letter's own colour at 15% alpha, so the letter stands out on its own
    // tint.
    Box(
        Modifier.size(size).clip(CircleShape).background(color.copy(alpha = 0.15f)),
        contentAlignment = Alignment.Center,
    ) {
        // Trimming first skips leading spaces, and a blank name gives empty text. The font scales
        // with the circle: 40.dp gives 0.42 × 40 = 16.8sp.
        Text(
            name.trim().take(1).uppercase(),
            color = color,
            fontWeight = FontWeight.SemiBold,
            fontSize = (size.value * 0.42f).sp,
        )
    }
}

@Composable
fun ShopAvatar(name: String, photoUrl: String?, size: Int) = ShopAvatar(name, photoUrl, size.dp)

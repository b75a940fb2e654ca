// Facade: material3 Text and Icon in plain composable form for Kotlin files that hand them a colour of the
// compiled-form colour scheme x0.l0_2 (packed in a Long) where Compose wants a Color: the colour is typed Any?
// and read by x0.color. Only the parameters those files pass. Hands on to androidx.compose.material3.Text / Icon.
package x0

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

@Composable
fun Text(text: String, modifier: Modifier = Modifier, color: Any? = Color.Unspecified, fontWeight: FontWeight? = null,
         style: TextStyle = LocalTextStyle.current) =
    androidx.compose.material3.Text(text, modifier, color(color), fontWeight = fontWeight, style = style)

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Any? = LocalContentColor.current) =
    androidx.compose.material3.Icon(imageVector, contentDescription, modifier, color(tint))

package app.shop.ui2

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** A plain line of text in the network rows (SalesInfoContent's "N kefile sor"); col may be a compiled-form packed colour (GuarantorSection). */
@Composable
fun TextComponent(text: String, col: Any? = Color.Unspecified, style: TextStyle = LocalTextStyle.current) = x0.Text(text, color = col, style = style)

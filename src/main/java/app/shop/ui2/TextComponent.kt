package app.shop.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A plain line of text in the network rows (SalesInfoContent's "N kefile sor"). */
@Composable
fun TextComponent(text: String) = Text(text)

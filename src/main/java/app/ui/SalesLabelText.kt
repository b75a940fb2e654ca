package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** A figure of a sales card: [text] in [color], [fontSizeSp] sp, [fontWeight]. */
@Composable
fun SalesLabelText(text: String, color: Color, fontSizeSp: Float, fontWeight: FontWeight? = null) =
    Text(text, color = color, fontSize = fontSizeSp.sp, fontWeight = fontWeight)

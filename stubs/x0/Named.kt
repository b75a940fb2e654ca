// Facade: material3 Text, Icon and PullToRefreshBox as Kotlin files call them in compiled form with named arguments
// (text = ..., composer = composer, changed = N), leaving the other arguments out; colours and font sizes typed Any?
// (packed Long, Color or TextUnit). Hand on to androidx.compose.material3 Text / Icon / pulltorefresh.PullToRefreshBox.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package x0

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

fun Text(text: Any?, color: Any? = null, fontSize: Any? = null, fontWeight: FontWeight? = null, style: TextStyle? = null,
         composer: Composer, changed: Int) = compose(composer) {
    androidx.compose.material3.Text(text.toString(), color = color(color, color != null), fontSize = textUnit(fontSize, fontSize != null),
        fontWeight = fontWeight, style = style ?: LocalTextStyle.current)
}

fun Icon(imageVector: ImageVector, contentDescription: String?, tint: Any? = null, composer: Composer, changed: Int) = compose(composer) {
    androidx.compose.material3.Icon(imageVector, contentDescription, tint = if (tint != null) color(tint) else LocalContentColor.current)
}

fun PullToRefreshBox(isRefreshing: Boolean, onRefresh: () -> Unit, modifier: Modifier? = null, content: Any, composer: Composer, changed: Int) =
    compose(composer) {
        androidx.compose.material3.pulltorefresh.PullToRefreshBox(isRefreshing, onRefresh, modifier ?: Modifier, content = content1<BoxScope>(content))
    }

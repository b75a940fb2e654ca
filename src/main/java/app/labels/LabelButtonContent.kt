/*
 * Renders the label-generation button's icon and text, plus a list row that shows a page count and
 * sets an editing flag when tapped. Both read the Compose state objects passed in, so they
 * recompose when those values change.
 */
package app.labels

import accessories.dialogs.labelIcon
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.CountRow

@Composable
fun RowScope.LabelButtonContent(
    generating: MutableState<Boolean>,
    labelCount: MutableIntState,
) {
    Icon(
        imageVector = labelIcon,
        contentDescription = null,
    )
    Spacer(modifier = Modifier.width(8.dp))
    // While generating is true the button shows a progress text. Otherwise it shows the page count
    // times 40, so 3 pages gives 120.
    Text(
        text = if (generating.value) {
            "Üretiliyor…"
        } else {
            "${labelCount.intValue * 40} Etiket Üret"
        },
    )
}

@Composable
fun LazyItemScope.LabelCountItem(
    count: MutableIntState,
    editing: MutableState<Boolean>,
) {
    CountRow(count.intValue, remember { { editing.value = true } })
}

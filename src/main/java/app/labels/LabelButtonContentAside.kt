// The first commit's LabelCountItem, cut from LabelButtonContent.kt (in the build) and moved here unchanged; out of the build:
// app.ui.components.CountRow is declared nowhere and nothing calls LabelCountItem.
package app.labels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.remember
import app.ui.components.CountRow


@Composable
fun LazyItemScope.LabelCountItem(
    count: MutableIntState,
    editing: MutableState<Boolean>,
) {
    // Tapping the row only sets editing to true; the count itself is not changed here.
    CountRow(count.intValue, remember { { editing.value = true } })
}

package app.shop.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import x0.w
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A single line of text shown as a list item; [kind] 0 is used as a spaced item, any other value as a plain item. */
class LabelTextItem(
    val text: String,
    val kind: Int,
) : SpacedItemContent {
    @Composable
    override fun invoke(spacedItem: LazyItemScope, composer: Composer, changed: Int) {
        // Both branches currently render identical text, so kind changes nothing visible yet.
        if (kind == 0) {
            Text(
                text = text,
                color = MaterialTheme.colorScheme.w,
            )
        } else {
            Text(
                text = text,
                color = MaterialTheme.colorScheme.w,
            )
        }
    }
}

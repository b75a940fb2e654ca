package app.branches.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** ShopUiHelpers' texts as Kotlin callers name them (ShopUiHelpers.x; ShopUiHelpers.kt's file class is not visible to Kotlin). */
object ShopUiTexts {
    /** A pager page's plain line (ItemListContent's pages that hold strings), as its numbered rows write their second line. */
    @Composable
    fun LabelText(text: String) =
        Text(text, Modifier.padding(vertical = 8.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
}

package app.count.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.screens.ContextLoadingAnnotation
import app.ui.screens.EmptyCard

/**
 * The model list's fixed items (CatalogListContent kind 0): the loading row while the list is null, the empty card
 * when it holds nothing and no message is shown, and the space below the rows. The rows are the catalog list's
 * (app/ui/screens/CatalogListRows.kt).
 */
object CountListSingletons {
    val loadingItem: @Composable LazyItemScope.() -> Unit = { ContextLoadingAnnotation(null) }
    val emptyItem: @Composable LazyItemScope.() -> Unit = { EmptyCard("Liste boş.") }
    val footerItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
}

package app.features.branchstock

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.InfoText
import app.ui.ScreenComponents
import app.ui.screens.ContextLoadingAnnotation
import app.ui.screens.EmptyCard

/**
 * The branch stock list's fixed items (app/count/ui/CatalogListContent.kt kind 1): its title, the loading row while
 * the list is null, the empty card, the header above the rows and, from 300 rows on, the note that the list is cut.
 */
object BranchStockSingletons {
    val titleItem: @Composable LazyItemScope.() -> Unit = { ScreenComponents.PaddedText("Şube stoğu") }
    val loadingItem: @Composable LazyItemScope.() -> Unit = { ContextLoadingAnnotation(null) }
    val emptyItem: @Composable LazyItemScope.() -> Unit = { EmptyCard("Bu şubenin stoğunda cihaz yok.") }
    val listHeaderItem: @Composable LazyItemScope.() -> Unit = { ScreenComponents.PaddedText("Stoktaki cihazlar") }
    val limitFooterItem: @Composable LazyItemScope.() -> Unit = { InfoText("İlk 300 cihaz gösteriliyor.") }
}

/*
 * Renders the empty-list message for a lazy list row: a centred column holding an empty-state
 * block whose title and subtitle are picked from two filter flags. When filters are active, it
 * also holds a text button wired to onClearFilters.
 */
package app.shop.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import accessories.dialogs.InboxIcon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.ScreenComponents

class EmptyStateContent(
    private val hasFilters: Boolean,
    private val hasModelFilter: Boolean,
    private val onClearFilters: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ScreenComponents.EmptyState(
                icon = InboxIcon,
                title = if (hasFilters) "Bu süzgeçlerle ilan yok" else "Şu an ilan yok",
                subtitle = if (hasFilters) "Süzgeçleri azaltın ya da temizleyin."
                else if (hasModelFilter) "Bu modelde ağda sizin dışınızda görünen telefon yok."
                else "Bu modelde ağda görünen telefon kalmadı.",
            )
            if (hasFilters) TextButton(onClearFilters) { }
        }
    }

}

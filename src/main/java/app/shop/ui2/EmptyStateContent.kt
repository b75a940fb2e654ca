package app.shop.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.ScreenComponents

/**
 * Item slot shown when the list is empty, with text that depends on which filters are active.
 */
private class EmptyStateContent(
    private val hasFilters: Boolean,
    private val hasModelFilter: Boolean,
    private val onClearFilters: () -> Unit,
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer?, key: Int) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ScreenComponents.EmptyState(
                marker = StoreIcons.inbox(),
                title = if (hasFilters) "Bu süzgeçlerle ilan yok" else "Şu an ilan yok",
                body = if (hasFilters) "Süzgeçleri azaltın ya da temizleyin."
                else if (hasModelFilter) "Bu modelde ağda sizin dışınızda görünen telefon yok."
                else "Bu modelde ağda görünen telefon kalmadı.",
            )
            // The clear button appears only when filters exist, and its label content is empty.
            if (hasFilters) TextButton(onClearFilters) { }
        }
    }

}

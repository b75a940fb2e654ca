/*
 * Draws one of two status blocks inside a lazy list, chosen by kind. Kind 0 gives an
 * empty-inventory message with an add button, and any other value gives a warning-tinted offline
 * banner with a retry button. The single onClick callback serves whichever button is shown, so the
 * caller decides what it means for the kind it passed.
 */
package app.shop.ui

import accessories.dialogs.EmptyStateIcon
import accessories.dialogs.OfflineIcon
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.shop.ui2.RequestKeys
import app.shop.ui2.PromptContent.retryTextButtonAlt
import app.ui.EmptyState
import theme.ShopColors

/**
 * Keeps no mutable state, since both values are fixed at construction, so changing the kind or the
 * callback needs a new instance.
 */
class ShopStatusItem(
    val kind: Int,
    val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke(lazyItem: LazyItemScope) {
        // Only 0 is matched, so every other value, negatives included, falls through to the
        // offline banner.
        when (kind) {
            0 -> Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                EmptyState(
                    icon = EmptyStateIcon.vector(),
                    title = "Henüz aksesuar yok",
                    message = "Kılıf, cam, şarj aleti gibi adetli ürünleri ekleyin; satıldıkça adet kendiliğinden düşer.",
                    null
                )
                Button(onClick) { Text("Ekle") }
            }

            else -> Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(ShopColors.warning.copy(alpha = 0.12f), RectangleShape)
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null content description leaves the icon unlabeled for accessibility services,
                // and the text beside it carries the message.
                Icon(
                    OfflineIcon.vector(),
                    null,
                    tint = ShopColors.warning,
                    modifier = Modifier.size(18.dp)
                )
                Spacer(Modifier.width(8.dp))
                // Weight 1f gives the message the leftover width, so the retry button keeps its
                // natural size at the row's end.
                Text(
                    "Bağlantı yok; son sonuçlar gösteriliyor.",
                    modifier = Modifier.weight(1f),
                    color = ShopColors.warning,
                    style = MaterialTheme.typography.bodySmall
                )
                // Retry calls the same onClick, and retryTextButtonAlt supplies the button's
                // content.
                TextButton(onClick, content = retryTextButtonAlt)
            }
        }
    }
}

/*
 * Maps each action-button constant to the row content it draws. Each constant is itself a function
 * of a RowScope, a Composer and a changed-flags Int, so it can be passed where such a row lambda
 * is expected. invoke hands the composer and a lambda calling Content to x0.compose. Content then
 * emits one of four things: a Text, a themed or ShopColors-coloured Text, an icon-spacer-text
 * trio, or a padded Box filled with the danger colour.
 */
package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.ShopColors

// Labels (with an optional leading icon) for the buttons and the swipe-to-dismiss background.
enum class ActionButtonContent2 : (RowScope, androidx.compose.runtime.Composer, Int) -> Unit {
    DISMISS,
    CANCEL,
    REFUND,
    OUTLINED_REFUND,
    ADD_ACCESSORY,
    REMOVE,
    DELETE_AND_CLOSE,
    GOODS_ARRIVED,
    EXIT_SALE,
    EDIT,
    HIDE,
    SAVE,
    CONTINUE_ADDING,
    SELL,
    CONTINUE_SALE,
    CANCEL_DEFAULT,
    ;

    /** The label as the singletons that hold it call it (FlowKeys, LabelComposables): a button's row content. */
    override fun invoke(scope: RowScope, composer: androidx.compose.runtime.Composer, changed: Int) = x0.compose(composer) { Content(scope) }

    @Composable
    fun Content(scope: RowScope) {
        // Covers every constant, so a new constant needs its own branch here before it shows
        // anything.
        when (this) {
            // Only DISMISS fills all available space with the danger colour and pads 20dp on each
            // side, so its label sits inside that coloured area.
            DISMISS -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ShopColors.Danger)
                    .padding(horizontal = 20.dp),
                contentAlignment = N0.c_2.S,
            ) { Text("Kaldır", color = U0.r_2.d, fontWeight = B1.k_2.R) }

            CANCEL -> Text("Vazgeç")

            REFUND -> Text("İade Al", color = MaterialTheme.colorScheme.error)

            // Emits exactly what REFUND emits; nothing here draws an outline.
            OUTLINED_REFUND -> Text("İade Al", color = MaterialTheme.colorScheme.error)

            ADD_ACCESSORY -> {
                // A null content description marks the icon as decorative, so accessibility
                // services read only the label.
                Icon(A.f_2.b(), null)
                Spacer(Modifier.width(6.dp))
                Text("Aksesuar Ekle")
            }

            REMOVE -> Text("Kaldır", color = MaterialTheme.colorScheme.error)

            // Uses the fixed ShopColors.Danger rather than colorScheme.error, so unlike REMOVE it
            // does not follow the theme.
            DELETE_AND_CLOSE -> Text("Sil ve Kapat", color = ShopColors.Danger)

            GOODS_ARRIVED -> {
                Icon(A.f_2.b(), null)
                Spacer(Modifier.width(6.dp))
                Text("Mal Geldi")
            }

            EXIT_SALE -> Text("Satıştan Çık", color = MaterialTheme.colorScheme.error)

            EDIT -> Text("Düzenle")

            HIDE -> Text("Gizle")

            SAVE -> Text("Kaydet", fontWeight = B1.k_2.R)

            CONTINUE_ADDING -> Text("Eklemeye Devam Et")

            SELL -> Text("Sat")

            CONTINUE_SALE -> Text("Satışa Devam Et")

            CANCEL_DEFAULT -> Text("Vazgeç")
        }
    }
}

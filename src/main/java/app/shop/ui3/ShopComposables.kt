/*
 * Holds the shop screens' fixed UI pieces as composable lambdas, most of them Turkish text labels.
 * RowScope lambdas go into the content slots of Row-based controls such as buttons. LazyItemScope
 * lambdas serve as list headers, notes or placeholders. The plain `() -> Unit` labels at the end
 * are exposed as `@JvmField`. Each lambda is a val on a singleton object, so it is built once and
 * callers get the same instance every time instead of a new lambda on each recomposition.
 */
package app.shop.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.InfoText
import app.ui.PaddedText
import app.ui.WhatsAppIcon
import theme.ShopColors

internal object ShopComposables {
    /**
     * The RowScope receiver means this lambda can only be invoked inside a Row content block, such
     * as a button's content slot, and not as free-standing content.
     */
    val branchesButton: @Composable RowScope.() -> Unit = {
        Text(text = "Çalıştığı şubeler")
    }

    /**
     * Destructive actions (remove member, remove from team, cancel, delete) colour their text with
     * ShopColors.Danger. The neutral labels keep the default text colour.
     */
    val removeMemberButton: @Composable RowScope.() -> Unit = {
        Text(text = "Çıkar", color = ShopColors.Danger)
    }

    val cancelTeamButton: @Composable RowScope.() -> Unit = {
        Text(text = "Vazgeç")
    }

    val removeFromTeamButton: @Composable RowScope.() -> Unit = {
        Text(text = "Ekipten çıkar", color = ShopColors.Danger)
    }

    val dismissButton: @Composable RowScope.() -> Unit = {
        Text(text = "İptal", color = ShopColors.Danger)
    }

    /**
     * The Spacer sets a width, so inside a RowScope it adds a horizontal gap between the icon and
     * the label.
     */
    val whatsAppOrMessageButton: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = WhatsAppIcon(),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(text = "WhatsApp ya da Mesajla Gönder")
    }

    val saveMemberButton: @Composable RowScope.() -> Unit = {
        Text(text = "Kaydet")
    }

    /**
     * The LazyItemScope receiver ties this header to an item block of a lazy list. The explicit
     * zero start padding is passed to PaddedText; the members and pending-invites headers below
     * follow the same pattern.
     */
    val employeePermissionsHeader: @Composable LazyItemScope.() -> Unit = {
        PaddedText(text = "Çalışan izinleri", modifier = Modifier.padding(start = 0.dp))
    }

    val exitButton: @Composable RowScope.() -> Unit = {
        Text(text = "Çıkış")
    }

    val retryButton: @Composable RowScope.() -> Unit = {
        Text(text = "Tekrar dene")
    }

    val checkButton: @Composable RowScope.() -> Unit = {
        Text(text = "Çek")
    }

    val deleteButton: @Composable RowScope.() -> Unit = {
        Text(text = "Kaldır", color = ShopColors.Danger)
    }

    /**
     * This second "Kaydet" label sets a fontWeight, while saveMemberButton uses the default
     * weight.
     */
    val saveButton: @Composable RowScope.() -> Unit = {
        Text(
            text  = "Kaydet",
            fontWeight = B1.k_2.R,
        )
    }

    val cancelButton: @Composable RowScope.() -> Unit = {
        Text(text = "Vazgeç")
    }

    /**
     * The label is the Unicode minus sign rather than a hyphen. Its 20.sp size matches plusButton,
     * so the two stepper symbols render at the same size.
     */
    val minusButton: @Composable RowScope.() -> Unit = {
        Text(text = "−", fontSize = 20.sp)
    }

    /**
     * This uses the same icon-gap-text layout as whatsAppOrMessageButton, but maxLines = 1 keeps
     * the longer label on a single line.
     */
    val whatsAppButton: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = WhatsAppIcon(),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(text = "WhatsApp'tan Gönder", maxLines = 1)
    }

    val cancelItemButton: @Composable RowScope.() -> Unit = {
        Text(text = "Vazgeç")
    }

    /**
     * This uses the same layout as the WhatsApp buttons, an 18.dp icon then a 6.dp horizontal gap,
     * but with a different icon.
     */
    val copyButton: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Y3.p0_2.a(),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(text = "Kopyala")
    }

    /**
     * The note says that only the owner can take back an expired return, and that employees do not
     * see the purchase price or profit.
     */
    val returnInfoItem: @Composable LazyItemScope.() -> Unit = {
        InfoText(text = "Süresi geçen iadeyi sadece siz alabilirsiniz. Çalışanlar alış fiyatını ve kârı görmez.")
    }

    val plusButton: @Composable RowScope.() -> Unit = {
        Text(text = "+", fontSize = 20.sp)
    }

    val newLoginCodeButton: @Composable RowScope.() -> Unit = {
        Text(text = "Yeni giriş kodu üret")
    }

    /**
     * The name notwithstanding, this item draws only a spinner. fillMaxWidth gives the Box the
     * row's full width, so Alignment.Center places the indicator in the middle of the list
     * horizontally.
     */
    val branchListItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }

    val doneButton: @Composable RowScope.() -> Unit = {
        Text(text = "Bitti")
    }

    val cancelMemberButton: @Composable RowScope.() -> Unit = {
        Text(text = "Vazgeç")
    }

    val pendingInvitesHeader: @Composable LazyItemScope.() -> Unit = {
        PaddedText(text = "Bekleyen davetler", modifier = Modifier.padding(start = 0.dp))
    }

    val ownMemberButton: @Composable RowScope.() -> Unit = {
        Text(text = "Sahip Yap")
    }

    val membersHeader: @Composable LazyItemScope.() -> Unit = {
        PaddedText(text = "Üyeler", modifier = Modifier.padding(start = 0.dp))
    }

    // Labels that PrimaryEntries and SecondaryEntries wrap (Java reads them as static fields): the
    // branch and settings rows, the purchase price and profit columns, the branches list.
    @JvmField val branchContent: @Composable () -> Unit = { Text(text = "Şube") }

    @JvmField val settingsContent: @Composable () -> Unit = { Text(text = "Ayarlar") }

    @JvmField val priceContent: @Composable () -> Unit = { Text(text = "Alış fiyatı") }

    @JvmField val profitContent: @Composable () -> Unit = { Text(text = "Kâr") }

    @JvmField val branchesContent: @Composable () -> Unit = { Text(text = "Şubeler") }
}

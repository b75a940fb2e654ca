/*
 * Defines ready-made Compose content lambdas that screens pass to lazy-list items and button
 * slots, so notices, headers, spinners and labels are shared instead of rebuilt inline. Values
 * with a LazyItemScope receiver fit LazyListScope.item content, and those with a RowScope receiver
 * fit button content slots such as Button or TextButton. The JvmName annotation gathers the
 * top-level vals into a class named SellerVerifyComposables, where @JvmField exposes each as a
 * static field rather than a getter. The lambdas hold no state and read colors and type from
 * MaterialTheme or ShopColors when composed.
 */
@file:JvmName("SellerVerifyComposables")

package app.shop.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import brandicons.WhatsAppIcon as whatsAppIcon
import app.ui.SectionTitle
import icons.endorsementIcon
import icons.offlineIcon
import icons.sellerNoticeIcon
import theme.ShopColors

// Shared content lambdas for lazy list items and button labels.

@JvmField val verifiedSellersItem: @Composable LazyItemScope.() -> Unit = {
    Row(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
            .padding(14.dp)
    ) {
        // A null content description keeps the icon out of accessibility, so screen readers
        // announce only the texts beside it.
        Icon(
            sellerNoticeIcon,
            null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(Modifier.width(10.dp))
        // spacedBy(3.dp) puts 3 dp only between the title and body texts, with none above the
        // first or below the last.
        Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
            Text(
                text = "Satıcı doğrulaması yok",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(
                text = "Bu işletme vergi levhasıyla doğrulanmadığı için telefonları ağda listelenmez. Tanımak, kefil olmak ya da bir şey sormak için yazabilirsiniz.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * A start padding of 0.dp adds no inset; descriptionHeader and sectionTitleInProgress use the same
 * modifier, so the three headers share one horizontal placement.
 */
@JvmField val featuresHeader: @Composable LazyItemScope.() -> Unit = {
    SectionTitle("Özellikler", Modifier.padding(start = 0.dp))
}

@JvmField val descriptionHeader: @Composable LazyItemScope.() -> Unit = {
    SectionTitle("Açıklama", Modifier.padding(start = 0.dp))
}

/**
 * Icon, 6 dp gap, then a label held to one line, so a narrow button clips the text instead of
 * growing taller; whatsAppButton uses the same layout.
 */
@JvmField val endorsementButton: @Composable RowScope.() -> Unit = {
    Icon(endorsementIcon, null)
    Spacer(Modifier.width(6.dp))
    Text("Kefil teyidi", maxLines = 1)
}

/**
 * Centers a spinner at its default Material size across the full width; spacerItemWithIcon differs
 * only by pinning the spinner to 24 dp.
 */
@JvmField val fillSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) { CircularProgressIndicator() }
}

@JvmField val whatsAppButton: @Composable RowScope.() -> Unit = {
    Icon(whatsAppIcon, null)
    Spacer(Modifier.width(6.dp))
    Text("WhatsApp'tan Sor", maxLines = 1)
}

/**
 * The background is ShopColors.grey at 12% alpha, a faint tint of the same grey that colors the
 * icon and text.
 */
@JvmField val offlineNoticeItem: @Composable LazyItemScope.() -> Unit = {
    Row(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(ShopColors.grey.copy(alpha = 0.12f))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            offlineIcon,
            null,
            modifier = Modifier.size(18.dp),
            tint = ShopColors.grey,
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = "Bağlantı yok; son sonuçlar gösteriliyor.",
            color = ShopColors.grey,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Bold weight sets this label apart from the plain labels that follow.
 */
@JvmField val sendButton: @Composable RowScope.() -> Unit = {
    Text("Gönder", fontWeight = FontWeight.Bold)
}

/**
 * Same text as readRulesTextButton, but each is its own lambda, so editing one leaves the other
 * unchanged.
 */
@JvmField val readRulesButton: @Composable RowScope.() -> Unit = { Text("Kuralları oku") }

@JvmField val readRulesTextButton: @Composable RowScope.() -> Unit = { Text("Kuralları oku") }

@JvmField val spacerItemWithIcon: @Composable LazyItemScope.() -> Unit = {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        CircularProgressIndicator(Modifier.size(24.dp))
    }
}

/**
 * fillMaxWidth gives TextAlign.Center room to act; without it the Text would only be as wide as
 * its content and would sit at the start.
 */
@JvmField val endOfListItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        "Hepsi bu kadar",
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall,
    )
}

@JvmField val retryButton: @Composable RowScope.() -> Unit = { Text("Tekrar dene") }

@JvmField val clearTextButton: @Composable RowScope.() -> Unit = { Text("Temizle") }

/**
 * Only this label sets ShopColors.accent; the other labels take the content color supplied by
 * their button.
 */
@JvmField val hideTextButton: @Composable RowScope.() -> Unit = { Text("Gizle", color = ShopColors.accent) }

/**
 * cancelTextButton and its Two to Five variants render identical text as separate fields, so an
 * edit reaches only the screens that use the field that was changed.
 */
@JvmField val cancelTextButton: @Composable RowScope.() -> Unit = { Text("Vazgeç") }

@JvmField val cancelTextButtonTwo: @Composable RowScope.() -> Unit = { Text("Vazgeç") }

@JvmField val confirmContinueButton: @Composable RowScope.() -> Unit = { Text("Onayla ve devam et") }

@JvmField val reviewButton: @Composable RowScope.() -> Unit = { Text("Gözden geçir") }

@JvmField val cancelTextButtonThree: @Composable RowScope.() -> Unit = { Text("Vazgeç") }

/**
 * Unlike verifiedSellersItem, this notice is bare text with no card, icon or background.
 */
@JvmField val verifiedSellersNotice: @Composable LazyItemScope.() -> Unit = {
    Text(
        "Doğrulanmış satıcılar üstte. Satıcı doğrulaması olmayan işletmelerin telefonları ağda listelenmez; tanımak, kefil olmak ya da bir şey sormak için sayfalarını açabilirsiniz.",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )
}

@JvmField val allAvailableButton: @Composable RowScope.() -> Unit = { Text("Hepsi elimde") }

@JvmField val cancelTextButtonFour: @Composable RowScope.() -> Unit = { Text("Vazgeç") }

/** A dialog's dismiss label (MailKeys.mailKey2), as the other cancel buttons write it. */
@JvmField val cancelTextButtonFive: @Composable RowScope.() -> Unit = { Text("Vazgeç") }

@JvmField val cancelTextButtonSix: @Composable RowScope.() -> Unit = { Text("Çek") }

@JvmField val confirmButton: @Composable RowScope.() -> Unit = { Text("Başvur") }

val sectionTitleInProgress: @Composable LazyItemScope.() -> Unit = {
    SectionTitle("Kefil teyitlerim", Modifier.padding(start = 0.dp))
}

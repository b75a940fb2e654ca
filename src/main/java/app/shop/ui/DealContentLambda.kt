package app.shop.ui

import actions.DialogAction
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Sell
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import camera.CameraPermissionState
import commission.CommissionFormState
import common.Formatters
import app.shop.MemberRole as Role
import components.FormCard
import components.SectionLabel
import counts.CountsCard
import data.CountsSummary
import menu.MenuAction
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.count.CountSession
import pro.elde.app.features.count.CountSessionSummary
import pro.elde.app.features.network.DealRow
import pro.elde.app.features.network.DealVote
import pro.elde.app.features.network.GuarantorCandidate
import pro.elde.app.features.network.GuarantorRow
import app.shop.ui2.NetworkShop
import shops.ShopMapPreview
import app.shop.ui2.TaxDraft
import system.shareApp
import theme.ShopColors.danger as DangerColor
import theme.ShopColors.warning as PendingColor
import theme.ShopColors.success as SuccessColor
import theme.ThemeMode
import theme.selectThemeMode
import widgets.ProductAvatar

/**
 * Composable content shared by several screens; [kind] selects the content and
 * [payload] carries the value it renders.
 *
 * - [kind] 0: product row                [payload] Product
 * - [kind] 1: segmented mode picker      [payload] selected-mode state
 * - [kind] 2: count session item         [payload] CountSession
 * - [kind] 3: deal card with votes       [payload] DealRow
 * - [kind] 4: guarantor request label    [payload] GuarantorCandidate
 * - [kind] 5: guarantor removal label    [payload] GuarantorRow
 * - [kind] 6: share button item          [payload] Context
 * - [kind] 7: shop address section       [payload] NetworkShop
 * - [kind] 8: select/change label        [payload] TaxDraft
 * - [kind] 9: dialog action label        [payload] DialogAction
 * - [kind] 10: image in a given modifier [payload] ImageBitmap
 * - [kind] 11: counts card item          [payload] CountsSummary
 * - [kind] 12: camera permission card    [payload] CameraPermissionState
 * - [kind] 13: card commission row       [payload] CommissionFormState
 * - [kind] 14: role toggle label         [payload] Role
 * - [kind] 15: menu action label         [payload] MenuAction
 * - other: swipe-to-dismiss background   [payload] SwipeToDismissBoxState
 */
class DealContentLambda(
    val kind: Int,
    val payload: Any?,
) : @Composable (Any?) -> Unit {

    @Composable
    override fun invoke(p1: Any?) {
        // Every branch casts payload with a plain as, so a payload of the wrong type for its kind
        // throws at composition. Only kinds 1 and 10 read p1; every other kind ignores it. Any
        // kind outside 0 to 15, negative values included, falls through to the swipe background
        // branch at the end.
        when (kind) {
            // Product row: thumbnail, name and stock count.
            0 -> {
                val product = payload as Product
                // Vertical centering keeps the avatar level with the two-line text column next to
                // it.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    ProductAvatar(product.image)
                    Spacer(Modifier.width(12.dp))
                    Column {
                        Text(
                            text = product.name,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        // The stock value is interpolated as-is, so a product with stock 5 renders
                        // "Stokta 5 adet".
                        Text(
                            text = "Stokta ${product.stock} adet",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }

            // One segmented button per mode, the selected one taken from the state.
            1 -> {
                // The state is star-projected, so its value is compared with each ThemeMode entry
                // only through equals, and a button shows as selected only when the value is that
                // exact entry. Reading value during composition makes this branch recompose when
                // the state changes.
                val selectedMode = payload as MutableState<*>
                // SegmentedButton is an extension on SingleChoiceSegmentedButtonRowScope, so p1
                // must be that scope, handed in by the enclosing segmented row; this with block is
                // what lets the call resolve.
                with(p1 as SingleChoiceSegmentedButtonRowScope) {
                    // itemShape rounds only the outer corners from index and count. With three
                    // modes, index 0 gets the start corners, index 2 the end corners, and index 1
                    // none. The click calls selectThemeMode and never writes selectedMode here, so
                    // the highlight moves only once that state's value changes.
                    ThemeMode.entries.forEachIndexed { index, mode ->
                        SegmentedButton(
                            selected = selectedMode.value == mode,
                            onClick = { selectThemeMode(mode) },
                            shape = SegmentedButtonDefaults.itemShape(index, ThemeMode.entries.size),
                            label = { Text(mode.title) },
                        )
                    }
                }
            }

            // Count session summary wrapped in a FormCard.
            2 -> {
                FormCard {
                    // The payload is cast inside the FormCard content, so a wrong type fails while
                    // the card's content is being composed.
                    CountSessionSummary(payload as CountSession)
                }
            }

            // Deal card: title with status, subtitle, guarantor votes and a warning
            // when a guarantor declined.
            3 -> {
                // Both counts are read once and reused, both by the status chain and by the
                // warning row below.
                val dealRow = payload as DealRow
                val declinedCount = dealRow.declinedCount
                val approvedCount = dealRow.approvedCount
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) lets the title take the remaining width, which pushes the status
                    // label to the end of the row.
                    Text(
                        text = dealRow.title,
                        modifier = Modifier.weight(1f),
                        fontWeight = FontWeight.SemiBold,
                    )
                    // Only the first matching case shows, in this order: sold, declined, approved,
                    // deadline passed, waiting. For example, sold null with declinedCount 1 and
                    // approvedCount 2 shows the declined label. A null or false sold falls through
                    // to the next checks.
                    if (dealRow.sold == true) {
                        Text(
                            text = "Satış gerçekleşti",
                            color = SuccessColor,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    } else if (declinedCount > 0) {
                        Text(
                            text = "Teyit edilmedi",
                            color = DangerColor,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    } else if (approvedCount > 0) {
                        Text(
                            text = "$approvedCount kefil teyit etti",
                            color = SuccessColor,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    } else if (dealRow.deadline.toEpochMilliseconds() <= System.currentTimeMillis()) {
                        Text(
                            text = "Yanıt gelmedi",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    } else {
                        Text(
                            text = "Bekleniyor",
                            color = PendingColor,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                }
                Text(
                    text = dealRow.subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                // One row per vote, in list order; an empty list adds no rows.
                dealRow.votes.forEach { vote: DealVote ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Status strings are matched exactly, so any other value, such as a
                        // different casing, gets the clock icon.
                        val icon = when (vote.status) {
                            "approved" -> Icons.Filled.CheckCircle
                            "declined" -> Icons.Filled.Cancel
                            else -> Icons.Filled.Schedule
                        }
                        // This uses the same status matching as the icon, so unknown statuses also
                        // get the neutral onSurfaceVariant tint.
                        val tint = when (vote.status) {
                            "approved" -> SuccessColor
                            "declined" -> DangerColor
                            else -> MaterialTheme.colorScheme.onSurfaceVariant
                        }
                        // The null contentDescription leaves the icon out of accessibility
                        // services, and the name text carries the meaning.
                        Icon(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = tint,
                        )
                        Spacer(Modifier.width(6.dp))
                        // A blank note counts as absent. A voter named A shows "A" when the note
                        // is null or blank, and "A · x" when the note is x.
                        val note = vote.note?.takeIf { it.isNotBlank() }
                        Text(
                            text = vote.name + (note?.let { " · $it" } ?: ""),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                // This check does not depend on the status chain, so the warning also shows on a
                // sold deal that has a declined vote.
                if (declinedCount > 0) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Icons.Filled.Warning,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = DangerColor,
                        )
                        Spacer(Modifier.width(6.dp))
                        Text(
                            text = "Bir kefil bu alımı teyit etmedi. Ödeme yapmadan önce işletmeyle ve kefille konuşun.",
                            color = DangerColor,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }

            // TextButton label for a guarantor candidate.
            4 -> {
                // Only the exact direction "incoming" gets the mutual-guarantor label; every other
                // value gets the send-request label.
                Text(
                    text = when ((payload as GuarantorCandidate).direction) {
                        "incoming" -> "Karşılıklı kefil ol"
                        else -> "İstek gönder"
                    },
                    fontWeight = FontWeight.SemiBold,
                )
            }

            // TextButton label for ending a guarantor relation.
            5 -> {
                // Only the exact relation "guaranteeing" gets the first label; any other relation
                // gets the second. Both are drawn in the danger color.
                val isGuaranteeing = when ((payload as GuarantorRow).relation) {
                    "guaranteeing" -> "Kefillikten çekil"
                    else -> "Kefilliği kaldır"
                }
                Text(
                    text = isGuaranteeing,
                    color = DangerColor,
                )
            }

            // List item with a button that needs the Android context.
            6 -> {
                val context = payload as Context
                // The context is captured by the click lambda and passed to shareApp only when the
                // button is tapped.
                OutlinedButton(onClick = { shareApp(context) }) {
                    Text("Paylaş")
                }
            }

            // Address section: the address, or the fallback when it is blank, and a
            // map preview when both coordinates are known.
            7 -> {
                val shop = payload as NetworkShop
                // spacedBy(6.dp) puts equal gaps between the label, the address and the map, and
                // adds no gap for a child that is skipped.
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    SectionLabel(
                        text = "Adres",
                        modifier = Modifier.padding(start = 6.dp),
                    )
                    val latitude = shop.latitude
                    val longitude = shop.longitude
                    // A null or blank address falls back to the region; if the region is also
                    // blank, the result is null and no address text is drawn. For example, an
                    // empty address with region X shows X.
                    val address = shop.address?.takeIf { it.isNotBlank() }
                        ?: shop.region.takeIf { it.isNotBlank() }
                    if (address != null) {
                        // SelectionContainer lets the user select and copy the address text.
                        SelectionContainer {
                            Text(address)
                        }
                    }
                    // Copying the coordinates into local vals lets Kotlin smart-cast them to
                    // non-null here, which it may not do directly on another class's properties.
                    // If only one coordinate is known, no map is shown.
                    if (latitude != null && longitude != null) {
                        ShopMapPreview(
                            latitude,
                            longitude,
                            shop.name,
                        )
                    }
                }
            }

            // TextButton label: select when nothing is chosen yet, else change.
            8 -> {
                // Any non-null taxId counts as already chosen and gives the change label; only
                // null gives the select label.
                Text(
                    text = if ((payload as TaxDraft).taxId == null) "Seç" else "Değiştir",
                )
            }

            // TextButton label of a dialog action, red when destructive.
            9 -> {
                val action = payload as DialogAction
                // The label's color follows the action. Destructive actions use the danger color,
                // and all others use the theme's primary color.
                Text(
                    text = action.label,
                    color = when {
                        action.isDestructive -> DangerColor
                        else -> MaterialTheme.colorScheme.primary
                    },
                    fontWeight = FontWeight.SemiBold,
                )
            }

            // Image drawn into the modifier passed by the caller.
            10 -> {
                // The size and placement come from the caller's Modifier in p1. Crop scales the
                // bitmap to fill those bounds while keeping its aspect ratio, and clips whatever
                // overflows.
                Image(
                    bitmap = payload as ImageBitmap,
                    contentDescription = null,
                    modifier = p1 as Modifier,
                    contentScale = ContentScale.Crop,
                )
            }

            // Counts card list item.
            11 -> {
                CountsCard(payload as CountsSummary)
            }

            // Camera permission card: asks for the permission, or points to the
            // settings once it has been denied permanently.
            12 -> {
                // The title shows in both cases; only the explanation and the button depend on the
                // denial state.
                val state = payload as CameraPermissionState
                Text(
                    text = "Kamera izni gerekli",
                    fontWeight = FontWeight.SemiBold,
                )
                when {
                    // The permanent-denial check comes first, because a new request cannot succeed
                    // then; the settings button takes the state's callback directly, with no
                    // wrapper.
                    state.isPermanentlyDenied -> {
                        Text(
                            text = "Kamera izni kapalı. Etiketleri okumak için Ayarlar'dan açın.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                        Button(onClick = state.onOpenSettings) {
                            Text("Ayarları aç")
                        }
                    }

                    else -> {
                        Text(
                            text = "Etiketleri okumak için kameraya izin verin.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                        // In every other state the button calls onRequestPermission directly.
                        Button(onClick = state.onRequestPermission) {
                            Text("İzin ver")
                        }
                    }
                }
            }

            // Card commission row: label, editable value and the deducted amount.
            13 -> {
                val state = payload as CommissionFormState
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "Kart komisyonu",
                        modifier = Modifier.weight(1f),
                    )
                    // The field shows commissionText.value, so typed text appears only after
                    // onCommissionChange has updated that value. The decimal keyboard only sets
                    // which keyboard opens and does not filter input. The placeholder 0 shows
                    // while the text is empty, and the percent prefix sits before the value.
                    OutlinedTextField(
                        value = state.commissionText.value,
                        onValueChange = { state.onCommissionChange(it) },
                        modifier = Modifier.width(96.dp),
                        placeholder = { Text("0") },
                        prefix = { Text("%") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                        singleLine = true,
                    )
                    // commissionAmount() is called on every composition, and the formatted amount
                    // is prefixed with the Unicode minus sign to show it as a deduction.
                    Text(
                        text = "\u2212" + Formatters.formatMoney(state.commissionAmount()),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }

            // TextButton label for switching a member's role.
            14 -> {
                // as binds tighter than ==, so this is (payload as Role) == Role.OWNER, and the
                // first label is chosen only when the payload is OWNER.
                val isPromote = payload as Role == Role.OWNER
                val label = when {
                    isPromote -> "Sahip yap"
                    else -> "Çalışan yap"
                }
                Text(
                    text = label,
                )
            }

            // TextButton label of a menu action.
            15 -> {
                // The label comes from the MenuAction. The color is always the danger color, and
                // fontSize 17.sp sets the size directly instead of taking it from a typography
                // style.
                Text(
                    text = (payload as MenuAction).label,
                    color = DangerColor,
                    fontSize = 17.sp,
                )
            }

            // Swipe-to-dismiss background: sell when swiping to the start, edit otherwise.
            else -> {
                val state = payload as SwipeToDismissBoxState
                // Only EndToStart counts as sell. StartToEnd and Settled both give the edit look;
                // for example, a box at rest shows the primary background with the edit icon at
                // the start.
                val isSell = state.dismissDirection == SwipeToDismissBoxValue.EndToStart
                val background = when {
                    isSell -> SuccessColor
                    else -> MaterialTheme.colorScheme.primary
                }
                // fillMaxSize makes the color cover the whole area behind the swiped item. The
                // arrangement puts the icon and text at the end for sell and at the start for
                // edit, so they sit on the side the swipe uncovers.
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(background)
                        .padding(horizontal = 20.dp),
                    horizontalArrangement = if (isSell) Arrangement.End else Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // White tint and text stay readable on both the success and primary
                    // backgrounds; the icon's null description leaves the word as the only
                    // accessible label.
                    Icon(
                        imageVector = if (isSell) Icons.Filled.Sell else Icons.Filled.Edit,
                        contentDescription = null,
                        tint = Color.White,
                    )
                    Spacer(Modifier.width(6.dp))
                    Text(
                        text = when {
                            isSell -> "Sat"
                            else -> "Düzenle"
                        },
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
    }
}

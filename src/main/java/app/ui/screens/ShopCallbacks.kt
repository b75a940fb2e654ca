/*
 * Renders one row of a lazy list per call: it reads the element at index from items, picks a row
 * layout by kind, and writes user choices back into the shared selection state. Kind 0 draws a
 * chip, 1 a count-record card, 2 a device card with a checkbox, 3 a shop summary, and any other
 * value a clickable thumbnail. Every branch opens and closes its own replace group and caches its
 * click lambda in the composer, keyed on the element. The card branches also emit nested layout
 * nodes that must be ended in the reverse order they were started. What selection holds depends on
 * kind: a String for 0, the tapped object for 1 and 3, a set of ids for 2, and a one-element set
 * for the rest.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import material.Checkbox
import material.Icon
import x0.LocalColorScheme
import x0.LocalTypography
import material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import node.ComposeUiNodeSetters as ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import avatars.InitialsAvatar
import avatars.StatusBadge
import components.ShopSummary
import components.drawChip
import dates.formatRelative
import app.shop.FormatUtils as Formats
import pro.elde.app.features.count.CountRecord
import pro.elde.app.features.network.StaleDevice
import pro.elde.app.features.network.admin.AdminShop
import status.BadgeTone
import theme.ShopColors.success as SuccessColor
import theme.ShopColors.warning as WarningColor
import widgets.RemoteImage
import widgets.checkCircleIcon
import java.time.Instant.ofEpochMilli as instantFromMillis
import widgets.warningIcon
import java.time.ZoneId
import java.time.format.DateTimeFormatter

// Item content of several lazy lists; kind selects which list the item belongs to.
class ShopCallbacks(
    val items: List<*>,
    val selection: MutableState<Any?>,
    val kind: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Called by the lazy list for each index it shows. The parameter named items is the
     * LazyItemScope and shadows the list property, which is why the list is always read as
     * this.items. The unchecked casts rely on the list and selection holding the types the current
     * kind expects; a mismatch throws ClassCastException at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(items: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // changed-flags for the item scope and the index
        val sm = changed
        // When the caller left the two scope bits as 00, the composer is asked directly. 4 marks
        // the scope as changed and 2 as unchanged, so later code can tell the two apart without
        // asking again.
        val sm1 = if ((sm and 0b110) == 0) {
            sm or if (composer.changed(items)) 4 else 2
        } else {
            sm
        }
        // The same check for the index, two bits higher: 32 means a new index and 16 the same one.
        val sm2 = if ((sm1 and 0b110000) == 0) {
            sm1 or if (composer.changed(index)) 32 else 16
        } else {
            sm1
        }
        // Example: scope unchanged (2), index unchanged (16), bit 128 set and bit 0 clear give
        // 146, which matches 0b10010010 under the mask, so the composer may skip. A changed input
        // sets 4 or 32 instead, breaks the match and forces execution.
        if (composer.shouldExecute(flags = sm2 and 0b1, parametersChanged = (sm2 and 0b10010011) != 0b10010010)) {
            when (this.kind) {
                0 -> {
                    // Kind 0: the list holds plain strings, and selection holds the chosen one or
                    // null.
                    val pick = this.items[index] as String
                    composer.startReplaceGroup(-1771934871)
                    val onPick: () -> Unit
                    // A chip is selected only on exact string equality, so a null selection leaves
                    // every chip unselected.
                    val sel = (this.selection.value as String?) == pick
                    composer.startReplaceGroup(-1633490746)
                    // Keying the remembered lambda on pick gives drawChip the same instance while
                    // the string is unchanged, so it can skip. A new string replaces the lambda,
                    // so the lambda does not keep writing an old value.
                    val k1 = composer.changed(pick)
                    val it = composer.rememberedValue()
                    if (k1 || it === Composer.Empty) {
                        val value = { this.selection.value = pick }
                        composer.updateRememberedValue(value)
                        onPick = value
                    } else {
                        onPick = it as () -> Unit
                    }
                    composer.endReplaceGroup()
                    // Tapping sets selection to this string, so tapping the chip that is already
                    // selected leaves it selected rather than clearing it.
                    drawChip(pick, sel, onPick, composer, 0)
                    composer.endReplaceGroup()
                }
                1 -> {
                    // Kind 1: a full-width rounded card for a count record. Tapping stores the
                    // record object itself in selection.
                    val c = this.items[index] as CountRecord
                    composer.startReplaceGroup(1686205229)
                    val card = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp))
                    val colorScheme = LocalColorScheme
                    val cardBackground = card.background(composer.consume(colorScheme).surfaceContainerHigh, RectangleShape)
                    composer.startReplaceGroup(-1633490746)
                    // changedInstance compares the record by instance, so a new but equal record
                    // object still rebuilds the click lambda.
                    val recordChanged = composer.changedInstance(c)
                    val remembered = composer.rememberedValue()
                    val onOpen: () -> Unit
                    if (recordChanged || remembered === Composer.Empty) {
                        val value = { this.selection.value = c }
                        composer.updateRememberedValue(value)
                        onOpen = value
                    } else {
                        onOpen = remembered as () -> Unit
                    }
                    composer.endReplaceGroup()
                    // Clip comes before background and clickable, so both the fill and the click
                    // ripple follow the 16dp corners. Padding comes last, so the 14dp inset stays
                    // inside the clickable area.
                    val rowModifier = cardBackground.clickable(onClick = onOpen).padding(14.dp)
                    val centerVertically = Alignment.CenterVertically
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(rowModifier)
                    val constructor = ComposeUiNode.Constructor
                    // The same node pattern repeats for every layout below. The node is created
                    // only while inserting and reused otherwise; then the measure policy, locals
                    // and modifier are pushed. The key hash is re-applied only when it differs
                    // from the value remembered here.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash)
                        composer.apply(rowHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                    val ok = c.isComplete
                    val found = c.foundCount
                    val expected = c.expectedCount
                    // Complete records use the success color and all others the warning color, for
                    // both the icon and its 12% alpha background.
                    val tint = if (ok) {
                        SuccessColor
                    } else {
                        WarningColor
                    }
                    // tinted box behind the status icon
                    val iconBox = Modifier.size(40.dp).clip(RoundedCornerShape(10.dp))
                        .background(tint.copy(alpha = 0.12f), RectangleShape)
                    // Centers the icon inside the 40dp box without passing minimum constraints on
                    // to it.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materializeModifier(iconBox)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        composer.updateRememberedValue(boxHash)
                        composer.apply(boxHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                    Icon(if (c.isComplete) checkCircleIcon() else warningIcon(), null, null, tint, composer, 48, 4)
                    // Closes the icon box, so the spacer and column that follow are siblings of
                    // the box inside the row.
                    composer.endNode()
                    Spacer(Modifier.width(12.dp), composer, 0)
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                    // A complete record shows a fixed label. Otherwise the missing count is
                    // expected minus found: 10 expected and 7 found shows 3.
                    Text(
                        if (c.isComplete) "T\u00fcm stok yerinde" else "${expected - found} cihaz bulunamad\u0131",
                        null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 196608, 0, 131038
                    )
                    // For found 7 and expected 10 this reads "7 / 10", then a fixed word, a middle
                    // dot and the record's scope text.
                    val summary = "$found / $expected bulundu \u00b7 ${c.scopeText}"
                    val typography = LocalTypography
                    val bodySmall = composer.consume(typography).bodySmall
                    Text(
                        summary, null, composer.consume(colorScheme).onSurfaceVariant, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, bodySmall, composer, 0, 0, 65530
                    )
                    // createdAt is epoch milliseconds. It is shown in the device's default time
                    // zone as day, full month name and 24-hour time in Formats.locale, followed by
                    // a middle dot and the source text.
                    val dateLine = instantFromMillis(c.createdAt).atZone(ZoneId.systemDefault())
                        .format(DateTimeFormatter.ofPattern("d MMMM HH:mm", Formats.locale)) + " \u00b7 " + c.sourceText
                    val labelSmall = composer.consume(typography).labelSmall
                    Text(
                        dateLine, null, composer.consume(colorScheme).onSurfaceVariant, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, labelSmall, composer, 0, 0, 65530
                    )
                    // The first endNode closes the column and the second closes the row. Dropping
                    // or reordering one would attach the trailing spacer to the wrong parent.
                    composer.endNode()
                    composer.endNode()
                    // This 8dp gap is emitted outside the row, so it separates consecutive cards
                    // in the list.
                    Spacer(Modifier.height(8.dp), composer, 0)
                    composer.endReplaceGroup()
                }
                2 -> {
                    // Kind 2: a device row. Selection holds a set of device ids, and a device is
                    // shown unchecked while its id is in that set.
                    val d = this.items[index] as StaleDevice
                    composer.startReplaceGroup(-2106202606)
                    val card = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp))
                    val colorScheme = LocalColorScheme
                    val cardBackground = card.background(composer.consume(colorScheme).surfaceContainerHigh, RectangleShape)
                    composer.startReplaceGroup(-1633490746)
                    val deviceChanged = composer.changedInstance(d)
                    val remembered = composer.rememberedValue()
                    val onOpen: () -> Unit
                    if (deviceChanged || remembered === Composer.Empty) {
                        // Tapping the row toggles d.id in the set, the same effect as the
                        // checkbox. Starting from an empty set, one tap yields {id} and the
                        // checkbox turns off; a second tap removes the id again. A new set is
                        // assigned each time, so the state sees a changed value.
                        val value = { this.selection.value = (this.selection.value as Set<Any?>).let { if (d.id in it) it - d.id else it + d.id } }
                        composer.updateRememberedValue(value)
                        onOpen = value
                    } else {
                        onOpen = remembered as () -> Unit
                    }
                    composer.endReplaceGroup()
                    val rowModifier = cardBackground.clickable(onClick = onOpen).padding(12.dp)
                    val centerVertically = Alignment.CenterVertically
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(rowModifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash)
                        composer.apply(rowHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                    // Each branch has its own replace group, so when imageUrl switches between
                    // null and a value, the old content is replaced instead of being matched
                    // against the wrong slots.
                    if (d.imageUrl != null) {
                        composer.startReplaceGroup(-1408206263)
                        RemoteImage(d.imageUrl, Modifier.size(40.dp).clip(RoundedCornerShape(8.dp)), null, composer, 0, 4)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1408203782)
                        InitialsAvatar(d.avatarText, 40, composer, 48, 0)
                        composer.endReplaceGroup()
                    }
                    Spacer(Modifier.width(10.dp), composer, 0)
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true makes the column take all the row width left after
                    // the avatar, the spacer and the checkbox are measured.
                    val element = LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true)
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(element)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                    Text(
                        d.name, null, 0L, 0L, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 196608, 0, 131038
                    )
                    // An inner row holding the details text and the optional badge, 6dp apart.
                    val detailsPolicy = rowMeasurePolicy(Arrangement.spacedBy(6.dp), centerVertically, composer, 54)
                    val detailsHash = composer.compoundKeyHash
                    val detailsLocals = composer.currentCompositionLocalMap
                    val detailsMaterialized = composer.materializeModifier(Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(detailsPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(detailsLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != detailsHash) {
                        composer.updateRememberedValue(detailsHash)
                        composer.apply(detailsHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(detailsMaterialized, setModifier)
                    val level = d.level
                    val levelText = if (level != null) {
                        Formats.formatNumber(level)
                    } else {
                        null
                    }
                    val address = d.address
                    // A null level and a null or blank address are dropped before joining, so no
                    // empty segment or doubled separator appears. With only the connection label
                    // left, the text is that label alone, with no separator.
                    val details = listOfNotNull(
                        levelText,
                        if (address != null && !address.isBlank()) address else null,
                        d.connection.label
                    ).joinToString(" \u00b7 ")
                    val typography = LocalTypography
                    val bodySmall = composer.consume(typography).bodySmall
                    val secondary = composer.consume(colorScheme).onSurfaceVariant
                    val weight = 1.0f
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // This weight lets the badge be measured first. The text then takes at most
                    // the remaining width and, with fill false, is not stretched to fill it.
                    Text(
                        details, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, false),
                        secondary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 0, 0,
                        65528
                    )
                    // The group wraps the conditional badge, so showing or hiding it does not
                    // shift the slots that come after it.
                    composer.startReplaceGroup(-311209207)
                    if (d.isHidden) {
                        StatusBadge("A\u011fda gizli", BadgeTone.WARNING, composer, 54, 0)
                    }
                    composer.endReplaceGroup()
                    // Closes the details row, so the confirmation line below is placed in the
                    // column.
                    composer.endNode()
                    // Relative time of the last confirmation, after a fixed prefix.
                    val confirmed = "Son teyit " + formatRelative(d.lastConfirmedAt)
                    val labelSmall = composer.consume(typography).labelSmall
                    Text(
                        confirmed, null, composer.consume(colorScheme).onSurfaceVariant, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, labelSmall, composer, 0, 0, 65530
                    )
                    // Closes the column, so the checkbox becomes the last child of the row.
                    composer.endNode()
                    // checked while the device id is not in the set
                    val checked = !(this.selection.value as Set<*>).contains(d.id)
                    composer.startReplaceGroup(-1633490746)
                    val changedDevice = composer.changedInstance(d)
                    val rememberedToggle = composer.rememberedValue()
                    val onCheckedChange: (Boolean) -> Unit
                    if (changedDevice || rememberedToggle === Composer.Empty) {
                        // Checking removes the id and unchecking adds it, mirroring the row
                        // toggle. Removing an absent id or adding one already present leaves the
                        // set contents as they were.
                        val value = { isChecked: Boolean ->
                            val current = this.selection.value as Set<Any?>
                            this.selection.value = if (isChecked) {
                                current - d.id
                            } else {
                                current + d.id
                            }
                        }
                        composer.updateRememberedValue(value)
                        onCheckedChange = value
                    } else {
                        onCheckedChange = rememberedToggle as (Boolean) -> Unit
                    }
                    composer.endReplaceGroup()
                    Checkbox(checked, onCheckedChange, null, false, null, composer, 0)
                    // Closes the outer row opened for this device.
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                3 -> {
                    // Kind 3: shop summaries. Tapping stores the AdminShop object in selection,
                    // and the lambda is rebuilt only when the shop instance changes.
                    val shop = this.items[index] as AdminShop
                    composer.startReplaceGroup(-1098332810)
                    composer.startReplaceGroup(-1633490746)
                    val shopChanged = composer.changedInstance(shop)
                    val remembered = composer.rememberedValue()
                    val onTap: () -> Unit = if (shopChanged || remembered === Composer.Empty) {
                        val value = { this.selection.value = shop }
                        composer.updateRememberedValue(value)
                        value
                    } else {
                        remembered as () -> Unit
                    }
                    composer.endReplaceGroup()
                    ShopSummary(shop, onTap, composer, 0)
                    composer.endReplaceGroup()
                }
                else -> {
                    // Any other kind: the string is used as the image source for an 88dp rounded
                    // thumbnail.
                    val cat = this.items[index] as String
                    composer.startReplaceGroup(-432408027)
                    val thumb = Modifier.size(88.dp).clip(RoundedCornerShape(14.dp))
                    composer.startReplaceGroup(-1633490746)
                    // changed compares the string by value, unlike the changedInstance checks in
                    // the card branches.
                    val catChanged = composer.changed(cat)
                    val remembered = composer.rememberedValue()
                    val onTap: () -> Unit = if (catChanged || remembered === Composer.Empty) {
                        // Tapping replaces selection with a one-element set, which drops any
                        // earlier entries.
                        val value = { this.selection.value = setOf(cat) }
                        composer.updateRememberedValue(value)
                        value
                    } else {
                        remembered as () -> Unit
                    }
                    composer.endReplaceGroup()
                    RemoteImage(cat, thumb.clickable(onClick = onTap), null, composer, 0, 4)
                    composer.endReplaceGroup()
                }
            }
        } else {
            // When nothing changed and skipping is allowed, everything emitted last time for this
            // item is reused, including the remembered lambdas.
            composer.skipToGroupEnd()
        }
    }
}

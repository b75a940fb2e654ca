/*
 * Renders the sales screen's Compose pieces: a product line row, a two-part info row, the sale
 * sheet with its delete, product and return flows, and relative date labels. SaleRowSheet collects
 * the shop and sales state, loads the sale's product rows through an effect keyed by the sale id,
 * and shows the sheet. From that sheet, remembered flags open a delete dialog, a per-product sheet
 * or SaleRowDetails. SaleRowDetails keeps the return form in remembered states, derives refund
 * totals and warnings from them and passes them to content lambdas and a confirm dialog. Each
 * composable skips when its change bits report nothing new and registers a restart block when it
 * ends.
 */
@file:JvmName("SaleComposablesKt")

package app.ui

import android.content.Context
import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope as TaskScope
import checks.PreconditionChecks
import app.util.CollectionSizes
import collections.NoEntries
import collections.NoItems
import components.CategoryIcon
import components.ProductSaleSheets
import accessories.dialogs.StateCollector
import components.TextSizes
import components.TimestampUtils
import common.ComposeUtils
import fonts.TextWeights
import functions.BiCallback
import common.Callback
import functions.ValueCallback
import androidx.compose.ui.graphics.Color as Color2
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import lambdas.ComposableLambdas
import layout.Arrangement2
import layout.BoxAlign
import layout.RowAlign
import layout.Spacers
import material.AppColors
import material.ButtonComponent
import material.CurrentTheme
import material.StringParser
import material.ThemeTypography
import material.ThemeTypography_Local
import kotlinx.datetime.Instant as Timestamp
import app.reports.ui.StateToggleAction as NavigationAction
import node.ComposeUiNodeSetters
import pro.elde.app.core.ShopViewModel as AppSession
import pro.elde.app.core.Device
import pro.elde.app.features.accessories.ProductsViewModel as AccessoriesModel
import pro.elde.app.features.accessories.ProductSaleRow
import pro.elde.app.features.sales.SaleRow
import pro.elde.app.features.sales.SalesUiState
import pro.elde.app.features.accessories.ProductsViewModel
import returns.ReturnSubmitAction
import app.compose.state.ComposeUpdater
import app.compose.state.ComposerEmpty
import state.ValueHolder as MutableValue
import B0.s_2 as UiComposer
import app.sales.ui.SalesLambdaCache as CompositionLocalsCache
import app.sales.ui.SaleActionSheet as ReturnConfirmContent
import app.sales.ui.RefundMessageLambda as ReturnConfirmText
import app.sales.ui.SaleConfirmLambda as ReturnConfirmTitle
import app.sales.ui.SaleItemsLoader
import app.sales.ui.SaleDetailContent as SaleRowDetailsFallback
import saledetail.SaleRowSheetContent
import app.sales.ui.SalesViewModel
import app.sales.ui.SearchFieldContent as ScreenContentLambda
import app.sales.ui.SaleStatus as ShopState
import saledetail.SuspendCallback
import salesheet.SaleActionsContent
import salesheet.SaleBodyContent
import salesheet.SaleHeaderContent
import slots.InfoTextRestart as ScreenLambda
import screens.DeleteConfirmContent
import screens.RowDeleteAction
import slots.ProductSaleRowRestart as ScreenAction
import shared.DeviceStatus
import app.shop.FormatUtils
import app.shop.IntakeUiState as Shop_Data
import slots.SaleRowSheetFallback
import app.shop.ui2.ScreenSlotContent
import textparse.TextNumbers
import tuples.ItemPair
import ui.Alignments
import ui.BaseModifier
import ui.ModifierFactory

/**
 * Draws one product line of a sale: a category icon, a spacer, a weighted column with the name and
 * a quantity line, then the line amount. When the row is a return, the name and amount use the
 * theme's content color; otherwise both use the muted color.
 */
public fun ProductSaleRowItem(row: ProductSaleRow, enabled: Boolean, onClick: Callback, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(1940489748)
    // Each parameter adds its "same" flag (2, 16, 128) or its "different" flag (4, 32, 256). The
    // group is skipped only when masking with 0x93 leaves exactly the three "same" bits, 2+16+128
    // = 146, and the composer allows skipping.
    if (((changed or (if (composer.changedInstance(row)) 4 else 2) or (if (composer.changed(enabled)) 32 else 16) or
                (if (composer.changedInstance(onClick)) 256 else 128)) and 0x93) == 146 && composer.skipping
    ) {
        composer.skipToGroupEnd()
    } else {
        val clickable = a_2.f(d_2.a, enabled, null, null, onClick, 6)
        // The same 10 is reused as the spacer width, so changing it moves both.
        val padding = 10f
        val mod = c_2.k(clickable, 16f, padding)
        val boxMeasure = RowAlign.measurePolicy(Arrangement2.start, Alignments.Center, composer, 48)
        val compound2 = composer.compoundKeyHash
        val currentMap = composer.currentCompositionLocalMap()
        val term5 = ModifierFactory.materialize(composer, mod)
        val ctor = ComposeUiNodeSetters.nodeFactory
        // A node must be started, then created on first insert or reused afterwards, before the
        // setters below run. The children that follow attach to this node until its group is
        // closed.
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(ctor)
        } else {
            composer.useNode()
        }
        val setter = ComposeUiNodeSetters.setMeasurePolicy
        ComposeUpdater.set(composer, boxMeasure, setter)
        val mapSetter = ComposeUiNodeSetters.setLocals
        ComposeUpdater.set(composer, currentMap, mapSetter)
        val hashSetter = ComposeUiNodeSetters.setKeyHash
        // The key hash is written only on insert or when it differs from the remembered one, which
        // saves a write on every recomposition.
        if (composer.inserting || composer.rememberedValue() != compound2) {
            ComposeUtils.apply(compound2, composer, compound2, hashSetter)
        }
        val modSetter = ComposeUiNodeSetters.setModifier
        ComposeUpdater.set(composer, term5, modSetter)
        // Children are emitted in visual order. Reordering these calls reorders the row.
        CategoryIcon(row.category, 30, composer, 48, 0)
        Spacers.spacer(composer, d_2.q(BaseModifier.INSTANCE, padding))
        val baseWeight = 1.0f
        // A layout weight must be strictly positive. The constant 1 always passes, but a zero or
        // negative value here would fail before the weight element is built.
        if (!(baseWeight > 0.0)) {
            PreconditionChecks.fail("invalid weight; must be greater than zero")
        }
        // Weight 1 with fill lets the text column take the space the icon, spacer and amount leave
        // over.
        val weightElement = LayoutWeightElement(baseWeight, true)
        val columnMeasure = BoxAlign.measurePolicy(Arrangement2.top, Alignments.CenterStart, composer, 0)
        val compound3 = composer.compoundKeyHash
        val currentMap2 = composer.currentCompositionLocalMap()
        val term11 = ModifierFactory.materialize(composer, weightElement)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(ctor)
        } else {
            composer.useNode()
        }
        ComposeUpdater.set(composer, columnMeasure, setter)
        ComposeUpdater.set(composer, currentMap2, mapSetter)
        if (composer.inserting || composer.rememberedValue() != compound3) {
            ComposeUtils.apply(compound3, composer, compound3, hashSetter)
        }
        ComposeUpdater.set(composer, term11, modSetter)
        val name = row.name
        val font = TextWeights.medium
        // Returned rows use the regular content color, others the muted one
        val contentStyle: Long
        if (row.isReturn()) {
            // Each branch gets its own group key, so switching a row between return and non-return
            // swaps groups instead of reusing the other branch's slots.
            composer.startReplaceableGroup(1597812382)
            contentStyle = (composer.consume(ThemeTypography_Local) as ThemeTypography).contentColor
        } else {
            composer.startReplaceableGroup(1597813911)
            contentStyle = (composer.consume(ThemeTypography_Local) as ThemeTypography).mutedColor
        }
        composer.endReplaceableGroup(false)
        StringParser.text(name, null, contentStyle, 0L, font, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 196608, 3120, 120794)
        val quantity = row.quantity
        val unitPriceText = FormatUtils.formatLira(row.unitPrice)
        val count = row.returnedCount
        // Builds the quantity line, e.g. quantity 2 at a formatted unit price with returnedCount 1
        // gives "2 × <price> · 1 iade". With returnedCount 0 the suffix is dropped.
        val details = quantity.toString() + " \u00d7 " + unitPriceText + (if (count > 0) " \u00b7 " + count + " iade" else "")
        val smallStyle = (composer.consume(CurrentTheme.Local) as AppColors).smallText
        val colorLocal = ThemeTypography_Local
        StringParser.text(details, null, (composer.consume(colorLocal) as ThemeTypography).contentColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, smallStyle, composer, 0, 0, 65530)
        // Closes the weighted column node. The amount text below therefore becomes a sibling of
        // the column, not a child.
        composer.endReplaceableGroup(true)
        val amountText = FormatUtils.formatLira(row.amount)
        val font2 = TextWeights.semiBold
        val callSite: Long
        if (row.isReturn()) {
            composer.startReplaceableGroup(824616936)
            callSite = (composer.consume(colorLocal) as ThemeTypography).contentColor
        } else {
            composer.startReplaceableGroup(824618465)
            callSite = (composer.consume(colorLocal) as ThemeTypography).mutedColor
        }
        composer.endReplaceableGroup(false)
        StringParser.text(amountText, null, callSite, 0L, font2, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034)
        // Closes the outer row node opened at the start of the else branch.
        composer.endReplaceableGroup(true)
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        // Registers a block that reruns this composable with the same arguments when only this
        // scope needs recomposing.
        endRestartGroup.block = ScreenAction(row, enabled, onClick, changed, 2)
    }
}

/**
 * Shows a weighted primary text beside a secondary text. Both texts are heavier when enabled, and
 * the secondary text is larger when enabled. A null color makes the secondary text use the theme's
 * content color.
 */
@JvmName("InfoText")
public fun InfoText(text: String, secondary: String, color: Color2?, enabled: Boolean, composer: UiComposer, changed: Int, changed1: Int) {
    composer.startRestartGroup(2087201868)
    // Text uses bits 1–3 and secondary bits 4–6. A caller-supplied "already known" flag in changed
    // skips the composer comparison for text.
    var bitMask = (if ((changed and 6) == 0) (if (composer.changed(text)) 4 else 2) or changed else changed) or
        (if (composer.changed(secondary)) 32 else 16)
    // Bit 4 of changed1 means the caller left color out, and bit 8 means enabled was left out. An
    // omitted parameter is marked as static and gets its default later.
    val groupParam = changed1 and 4
    var colorSource = color
    if (groupParam != 0) {
        bitMask = bitMask or 0x180
    } else if ((changed and 0x180) == 0) {
        bitMask = bitMask or (if (composer.changed(color)) 256 else 128)
    }
    val groupParam2 = changed1 and 8
    var enabledSource = enabled
    if (groupParam2 != 0) {
        bitMask = bitMask or 0xc00
    } else if ((changed and 0xc00) == 0) {
        bitMask = bitMask or (if (composer.changed(enabled)) 2048 else 1024)
    }
    // Skips only when all four parameters carry their "same" bit: 2+16+128+1024 = 1170 under mask
    // 0x493.
    if ((bitMask and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Parameters left out by the caller fall back to their defaults
        if (groupParam != 0) {
            // Defaults are applied only when not skipping, so a skipped pass leaves the remembered
            // output as it was.
            colorSource = null
        }
        if (groupParam2 != 0) {
            enabledSource = false
        }
        val term3 = RowAlign.measurePolicy(Arrangement2.start, Alignments.Center, composer, 48)
        val compound2 = composer.compoundKeyHash
        val currentMap = composer.currentCompositionLocalMap()
        val term5 = ModifierFactory.materialize(composer, BaseModifier.INSTANCE)
        val ctor = ComposeUiNodeSetters.nodeFactory
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(ctor)
        } else {
            composer.useNode()
        }
        ComposeUpdater.set(composer, term3, ComposeUiNodeSetters.setMeasurePolicy)
        ComposeUpdater.set(composer, currentMap, ComposeUiNodeSetters.setLocals)
        val hashSetter = ComposeUiNodeSetters.setKeyHash
        if (composer.inserting || composer.rememberedValue() != compound2) {
            ComposeUtils.apply(compound2, composer, compound2, hashSetter)
        }
        ComposeUpdater.set(composer, term5, ComposeUiNodeSetters.setModifier)
        val white = 1.0f
        if (!(white > 0.0)) {
            PreconditionChecks.fail("invalid weight; must be greater than zero")
        }
        // The primary text takes the remaining width via weight 1. Its change bits come straight
        // from the low bits of bitMask.
        StringParser.text(text, LayoutWeightElement(white, true), 0L, 0L, if (enabledSource) TextWeights.semiBold else TextWeights.normal, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, bitMask and 0xe, 0, 131036)
        composer.startReplaceableGroup(1566437600)
        // An explicit color wins; otherwise the theme's content color is read from the
        // composition.
        val metaStringValue = if (colorSource == null) (composer.consume(ThemeTypography_Local) as ThemeTypography).contentColor else colorSource.value.toLong()
        composer.endReplaceableGroup(false)
        val metaFreeString = if (enabledSource) TextWeights.bold else TextWeights.normal
        // For example, enabled gives 20sp bold and disabled gives 16sp normal. The secondary
        // text's bits are shifted down by 3 so they sit in the first parameter slot of the text
        // call.
        StringParser.text(secondary, null, metaStringValue, if (enabledSource) TextSizes.sp(20) else TextSizes.sp(16), metaFreeString, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, bitMask shr 3 and 0xe, 0, 131026)
        composer.endReplaceableGroup(true)
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        // The restart block receives the already-resolved color and enabled values together with
        // the original flag words.
        endRestartGroup.block = ScreenLambda(text, secondary, colorSource, enabledSource, changed, changed1, 1)
    }
}

/**
 * Shows the return (or entry-error cancel) sheet for a sale and, when requested, a confirm dialog.
 * It first checks access and requires a shop, keeps all form fields in remembered states, and
 * recomputes the entered amount, item selection, refund total and staff warning on every pass from
 * those states and the sale row.
 */
public fun SaleRowDetails(row: SaleRow, session: AppSession, items: List<*>, onClose: Callback, onReturned: ValueCallback, composer: UiComposer, changed: Int) {
    val id = row.id
    var amount = row.salePrice
    composer.startRestartGroup(1309662327)
    // Bit 8 of changed marks row as needing an identity comparison (changedInstance) rather than
    // an equality comparison.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.changed(row) else composer.changedInstance(row)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(session)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(items)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClose)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onReturned)) 16384 else 8192)
    }
    // The body runs unless all five parameters carry their "same" bits (9362 under mask 0x2493)
    // and skipping is allowed.
    if ((dirty and 0x2493) != 9362 || !composer.skipping) {
        val onCloseBits = dirty shr 6 and 0x70
        // If access is refused, the restart group is closed with fallback variant 0 and the
        // function returns without drawing the sheet.
        if (!ProductsViewModel.ensureAccess(session, onClose, composer, dirty shr 3 and 0xe or onCloseBits)) {
            val eg1 = composer.endRestartGroup()
            if (eg1 != null) {
                eg1.block = SaleRowDetailsFallback(row, session, items, onClose, onReturned, changed, 0)
                return
            }
            return
        }
        // Without a current shop there is nothing to draw. Variant 1 of the fallback is
        // registered, which reruns this composable later.
        val currentShop = (StateCollector.collect(session.state, composer).value as Shop_Data).shop
        if (currentShop == null) {
            val eg2 = composer.endRestartGroup()
            if (eg2 != null) {
                eg2.block = SaleRowDetailsFallback(row, session, items, onClose, onReturned, changed, 1)
                return
            }
            return
        }
        // The coroutine scope is created once and kept in the slot table, so later launches
        // outlive single recompositions.
        var remembered = composer.rememberedValue()
        val companionValue = ComposerEmpty.value
        if (remembered === companionValue) {
            remembered = ComposeUpdater.createScope(composer)
            composer.updateRememberedValue(remembered)
        }
        val coroutineScope = remembered as TaskScope
        // These states are remembered slot by slot in a fixed order inside one group. Adding,
        // removing or reordering one shifts every slot after it on existing compositions.
        composer.startReplaceableGroup(1849434622)
        remembered = composer.rememberedValue()
        if (remembered === companionValue) {
            remembered = ComposeUpdater.stateOf(ShopState.CHANGED_MIND)
            composer.updateRememberedValue(remembered)
        }
        val reason = remembered as MutableValue
        remembered = ComposeUtils.nextRemembered(composer, false, 1849434622)
        if (remembered === companionValue) {
            // The amount field starts as the sale price without decimals, e.g. 1499.9 becomes
            // "1499".
            remembered = ComposeUpdater.stateOf(amount.toLong().toString())
            composer.updateRememberedValue(remembered)
        }
        val amountText = remembered as MutableValue
        remembered = ComposeUtils.nextRemembered(composer, false, 1849434622)
        if (remembered === companionValue) {
            remembered = ComposeUpdater.stateOf(row.statusLabel())
            composer.updateRememberedValue(remembered)
        }
        val statusState = remembered as MutableValue
        remembered = ComposeUtils.nextRemembered(composer, false, 1849434622)
        if (remembered === companionValue) {
            remembered = ComposeUpdater.stateOf(false)
            composer.updateRememberedValue(remembered)
        }
        val cashRefund = remembered as MutableValue
        remembered = ComposeUtils.nextRemembered(composer, false, 1849434622)
        if (remembered === companionValue) {
            remembered = ComposeUpdater.stateOf(false)
            composer.updateRememberedValue(remembered)
        }
        val deviceReturned = remembered as MutableValue
        remembered = ComposeUtils.nextRemembered(composer, false, 1849434622)
        if (remembered === companionValue) {
            remembered = ComposeUpdater.stateOf("")
            composer.updateRememberedValue(remembered)
        }
        val noteText = remembered as MutableValue
        remembered = ComposeUtils.nextRemembered(composer, false, 1849434622)
        if (remembered === companionValue) {
            remembered = ComposeUpdater.stateOf("")
            composer.updateRememberedValue(remembered)
        }
        val extraText = remembered as MutableValue
        remembered = ComposeUtils.nextRemembered(composer, false, 1849434622)
        if (remembered === companionValue) {
            remembered = ComposeUpdater.stateOf(null)
            composer.updateRememberedValue(remembered)
        }
        val selectedItem = remembered as MutableValue
        remembered = ComposeUtils.nextRemembered(composer, false, 1849434622)
        if (remembered === companionValue) {
            remembered = ComposeUpdater.stateOf(null)
            composer.updateRememberedValue(remembered)
        }
        val returnedDevice = remembered as MutableValue
        remembered = ComposeUtils.nextRemembered(composer, false, 1849434622)
        if (remembered === companionValue) {
            remembered = ComposeUpdater.stateOf(false)
            composer.updateRememberedValue(remembered)
        }
        val deviceRestock = remembered as MutableValue
        remembered = ComposeUtils.nextRemembered(composer, false, 1849434622)
        if (remembered === companionValue) {
            remembered = ComposeUpdater.stateOf(false)
            composer.updateRememberedValue(remembered)
        }
        val submitting = remembered as MutableValue
        remembered = ComposeUtils.nextRemembered(composer, false, 1849434622)
        if (remembered === companionValue) {
            remembered = ComposeUpdater.stateOf(false)
            composer.updateRememberedValue(remembered)
        }
        val showConfirm = remembered as MutableValue
        remembered = ComposeUtils.nextRemembered(composer, false, 1849434622)
        if (remembered === companionValue) {
            remembered = ComposeUpdater.stateOf(null)
            composer.updateRememberedValue(remembered)
        }
        val errorText = remembered as MutableValue
        composer.endReplaceableGroup(false)
        // Only rows with a remaining quantity can be returned
        val soldItems = ArrayList<ProductSaleRow>()
        for (item in items) {
            val data = item as ProductSaleRow
            if (data.count > 0) soldItems.add(data)
        }
        val soldDate = row.soldAt
        composer.startReplaceableGroup(5004770)
        // The per-product return quantities reset to an empty map whenever the sale id changes, so
        // one sale's choices never carry over to another.
        val changeId = composer.changed(id)
        remembered = composer.rememberedValue()
        if (changeId || remembered === companionValue) {
            remembered = ComposeUpdater.stateOf(NoEntries.INSTANCE)
            composer.updateRememberedValue(remembered)
        }
        val returnQuantities = remembered as MutableValue
        composer.endReplaceableGroup(false)
        // total2 sums the amounts of every item, including those with no remaining count, unlike
        // soldItems.
        var total2 = 0.0
        for (item in items) {
            total2 += (item as ProductSaleRow).amount
        }
        // An amount field that does not parse yields null. Later steps treat null as "use the full
        // amount" for the remainder and as over the limit.
        val parsedVal = TextNumbers.parseLong(amountText.value as String)
        val parsedDoubleVal: Double? = if (parsedVal != null) parsedVal.toDouble() else null
        val vatAmount = row.cashAmount
        // netAmount is the cash amount when present, otherwise the sale price, and never below 0.
        val effectiveAmount = vatAmount ?: amount
        val netAmount = Math.max(effectiveAmount, 0.0)
        val device = returnedDevice.value as Device?
        val deviceNotSold = if (device != null) device.status != DeviceStatus.SOLD else false
        // When restocking a device that is no longer in the sold state, the return is capped at
        // netAmount instead of the sale price.
        if ((deviceRestock.value as Boolean) && deviceNotSold) {
            amount = netAmount
        }
        val entered = parsedDoubleVal ?: amount
        // For example, amount 1000 with "600" entered leaves remaining 400. If the field does not
        // parse, entered becomes 1000 and remaining becomes 0.
        val remaining = Math.max(0.0, amount - entered)
        val isEntryError = (reason.value as ShopState) == ShopState.ENTRY_ERROR
        // Counts whole days in the system zone from the effective sale time to now.
        val daysSince = ChronoUnit.DAYS.between(
            TimestampUtils.effectiveTime(soldDate).atZone(ZoneId.systemDefault()),
            ZonedDateTime.now(ZoneId.systemDefault())
        ).toInt()
        val returnDays = currentShop.returnWindowDays
        // The window has expired when the sale time plus returnWindowDays lies before now. For
        // example, a sale ten days ago with a seven-day window is expired.
        val expired = soldDate.instant.atZone(ZoneId.systemDefault()).plusDays(returnDays.toLong())
            .isBefore(ZonedDateTime.now(ZoneId.systemDefault()))
        // Non-owners get a reason why they may not take the return
        val warning: String? = if (!currentShop.isOwner()) {
            // Owners never get a warning. Staff get the first message when staff returns are
            // disabled, or the second message, which names the window in days, once the window has
            // passed.
            if (!currentShop.staffCanReturn) {
                "\u0130ade almak i\u00e7in i\u015fletme sahibinin onay\u0131 gerekiyor."
            } else if (expired) {
                "\u0130ade s\u00fcresi (" + returnDays + " g\u00fcn) ge\u00e7mi\u015f. Sadece i\u015fletme sahibi iade alabilir."
            } else {
                null
            }
        } else {
            null
        }
        // For example, with amount 1000, "1200" is over the limit, and so is an empty or
        // non-numeric field.
        val overLimit = parsedDoubleVal == null || parsedDoubleVal > amount
        val selection: List<*>
        // An entry error cancels the sale itself, so no product lines are selected.
        if (isEntryError) {
            selection = NoItems.INSTANCE
        } else {
            val picked = ArrayList<ItemPair>()
            selection = picked
            for (product in soldItems) {
                val quantities = returnQuantities.value as Map<String, Int>
                val key = product.id
                var quantity = product.count
                val stored = quantities[key]
                // A stored quantity is used only when it does not exceed the remaining count. For
                // example, count 3 with stored 5 gives 3, no stored value gives 3, and stored 0
                // leaves the product out.
                val wanted = if (stored != null) stored else quantity
                if (wanted <= quantity) {
                    quantity = wanted
                }
                val number: Int? = if (quantity > 0) quantity else null
                val pair = if (number != null) ItemPair(product, number) else null
                if (pair != null) {
                    picked.add(pair)
                }
            }
        }
        var itemsTotal = 0.0
        for (entry in selection) {
            val pair = entry as ItemPair
            val product = pair.first as ProductSaleRow
            val quantity = (pair.second as Number).toInt()
            // itemsTotal sums unit price times selected quantity, e.g. 2 × 50 + 1 × 30 = 130.
            itemsTotal = product.unitPrice * quantity + itemsTotal
        }
        var itemCount = 0
        for (entry in selection) {
            itemCount += ((entry as ItemPair).second as Number).toInt()
        }
        // The refund is the entered amount plus the items, e.g. "600" with 130 in items gives 730.
        // An unparsable field counts as 0 here.
        val refundTotal = (if (parsedDoubleVal != null) parsedDoubleVal else 0.0) + itemsTotal
        composer.startReplaceableGroup(-1224400529)
        // The callback is rebuilt only when the row or netAmount changes, so it always captures
        // the current values.
        val effectChanged = ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && composer.changedInstance(row))) or composer.changed(netAmount)
        remembered = composer.rememberedValue()
        if (effectChanged || remembered === companionValue) {
            remembered = SuspendCallback(row, netAmount, selectedItem, noteText, deviceReturned, returnedDevice, deviceRestock, amountText, null)
            composer.updateRememberedValue(remembered)
        }
        val clearStitch = remembered as BiCallback
        composer.endReplaceableGroup(false)
        // The callback is handed to the effect helper with the sale id as its key.
        ComposeUpdater.effect(composer, id, clearStitch)
        // The title differs between cancelling an erroneous sale and taking a return.
        val topBarrColor = if (isEntryError) "Sat\u0131\u015f\u0131 \u0130ptal Et" else "\u0130ade Al"
        // The sheet receives the warning, limit and refund values through the content lambdas.
        // onClose is forwarded with its change bits.
        SheetLayouts.sheet(
            topBarrColor,
            onClose,
            null,
            ComposableLambdas.lambda(-1024895676, ScreenContentLambda(warning, isEntryError, overLimit, submitting, showConfirm, refundTotal), composer),
            false,
            ComposableLambdas.lambda(
                1391032818,
                SaleRowSheetContent(
                    warning, overLimit, isEntryError, netAmount, total2, soldItems, itemCount, itemsTotal, refundTotal, row,
                    deviceNotSold, returnDays, daysSince, expired, reason, cashRefund, deviceRestock, amountText, remaining,
                    statusState, returnQuantities, selectedItem, deviceReturned, noteText, extraText, errorText
                ),
                composer
            ),
            composer,
            onCloseBits or 0x30c00,
            20
        )
        // The confirm dialog appears only while showConfirm is true. Its dismiss action is
        // remembered once because it captures only that state.
        if (showConfirm.value as Boolean) {
            val parseUrl = BaseModifier.INSTANCE.withDefaultInsets()
            composer.startReplaceableGroup(5004770)
            remembered = composer.rememberedValue()
            if (remembered === companionValue) {
                remembered = NavigationAction(showConfirm, 8)
                composer.updateRememberedValue(remembered)
            }
            val dial = remembered as Callback
            composer.endReplaceableGroup(false)
            ButtonComponent.dialog(
                dial,
                ComposableLambdas.lambda(
                    71515693,
                    ReturnConfirmContent(
                        netAmount, itemCount, showConfirm, submitting, errorText, deviceRestock, reason, statusState,
                        cashRefund, deviceReturned, noteText, extraText, coroutineScope, parsedDoubleVal, selection,
                        onReturned, session, row, deviceNotSold, isEntryError
                    ),
                    composer
                ),
                parseUrl,
                ComposableLambdas.lambda(1968495151, ScreenSlotContent(showConfirm, 23), composer),
                null,
                ComposableLambdas.lambda(-429492687, ReturnConfirmTitle(isEntryError, row), composer),
                ComposableLambdas.lambda(518997042, ReturnConfirmText(isEntryError, refundTotal, itemCount, cashRefund), composer),
                null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 16272
            )
        }
    } else {
        composer.skipToGroupEnd()
    }
    val eg3 = composer.endRestartGroup()
    if (eg3 != null) {
        // Variant 2 of the fallback is the normal restart path after a full or skipped pass.
        eg3.block = SaleRowDetailsFallback(row, session, items, onClose, onReturned, changed, 2)
    }
}

/**
 * Shows one sale's sheet with a header, actions and body, plus an optional delete dialog, return
 * flow and per-product sheet. The viewModel and accessories parameters are nullable: without a
 * viewModel no product rows are loaded, and without accessories no product sheet opens.
 */
public fun SaleRowSheet(
    row: SaleRow,
    session: AppSession,
    onClose: Callback,
    onReturned: Callback,
    viewModel: SalesViewModel?,
    accessories: AccessoriesModel?,
    composer: UiComposer,
    changed: Int,
) {
    val id = row.id
    composer.startRestartGroup(1139662008)
    // Parameters take 3-bit slots in order: row, session, onClose, onReturned, viewModel,
    // accessories. Bits 8, 0x8000 and 0x40000 choose identity comparison for row, viewModel and
    // accessories.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.changed(row) else composer.changedInstance(row)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(session)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClose)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onReturned)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (if ((changed and 0x8000) == 0) composer.changed(viewModel) else composer.changedInstance(viewModel)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (if ((changed and 0x40000) == 0) composer.changed(accessories) else composer.changedInstance(accessories)) 131072 else 65536)
    }
    // Skips only when all six parameters report "same": 74898 under mask 0x12493.
    if ((0x12493 and dirty) != 74898 || !composer.skipping) {
        val context = composer.consume(LocalContext) as Context
        // Unlike SaleRowDetails, a null shop is passed on rather than ending the pass.
        val shop = (StateCollector.collect(session.state, composer).value as Shop_Data).shop
        var remembered = composer.rememberedValue()
        val companionValue = ComposerEmpty.value
        if (remembered === companionValue) {
            remembered = ComposeUpdater.createScope(composer)
            composer.updateRememberedValue(remembered)
        }
        val coroutineScope = remembered as TaskScope
        composer.startReplaceableGroup(1849434622)
        remembered = composer.rememberedValue()
        if (remembered === companionValue) {
            remembered = ComposeUpdater.stateOf(false)
            composer.updateRememberedValue(remembered)
        }
        val showReturn = remembered as MutableValue
        remembered = ComposeUtils.nextRemembered(composer, false, 1849434622)
        if (remembered === companionValue) {
            remembered = ComposeUpdater.stateOf(false)
            composer.updateRememberedValue(remembered)
        }
        val busy = remembered as MutableValue
        remembered = ComposeUtils.nextRemembered(composer, false, 1849434622)
        if (remembered === companionValue) {
            remembered = ComposeUpdater.stateOf(false)
            composer.updateRememberedValue(remembered)
        }
        val showDelete = remembered as MutableValue
        remembered = ComposeUtils.nextRemembered(composer, false, 1849434622)
        if (remembered === companionValue) {
            remembered = ComposeUpdater.stateOf(null)
            composer.updateRememberedValue(remembered)
        }
        val deleteError = remembered as MutableValue
        remembered = ComposeUtils.nextRemembered(composer, false, 1849434622)
        if (remembered === companionValue) {
            remembered = ComposeUpdater.stateOf(null)
            composer.updateRememberedValue(remembered)
        }
        val selectedProduct = remembered as MutableValue
        composer.endReplaceableGroup(false)
        // The view model's state is collected inside its own group, so gaining or losing a view
        // model swaps groups cleanly.
        val uiState = if (viewModel != null) viewModel.state else null
        composer.startReplaceableGroup(-1445867)
        val collected = if (uiState == null) null else StateCollector.collect(uiState, composer)
        composer.endReplaceableGroup(false)
        val salesState = if (collected != null) collected.value as SalesUiState? else null
        // Product rows that belong to this sale, empty while not loaded
        var rows: List<*>?
        if (salesState != null) {
            // Rows come from the per-sale map. A missing entry or missing state both fall back to
            // an empty list.
            rows = salesState.salesByProduct.get(id) as List<*>?
            if (rows == null) {
                rows = NoItems.INSTANCE
            }
        } else {
            rows = null
        }
        if (rows == null) {
            rows = NoItems.INSTANCE
        }
        // Only products with a remaining count appear in the header lines.
        val soldRows = ArrayList<ProductSaleRow>()
        for (item in rows) {
            val product = item as ProductSaleRow
            if (product.count > 0) {
                soldRows.add(product)
            }
        }
        val lines = ArrayList<ItemPair>(CollectionSizes.sizeOr(soldRows, 10))
        for (product in soldRows) {
            val quantity = product.count
            var label = product.name
            // For example, count 3 for "Case" gives "3 × Case", while count 1 keeps just the name.
            if (quantity > 1) {
                label = quantity.toString() + " \u00d7 " + label
            }
            lines.add(ItemPair(label, product.amount))
        }
        composer.startReplaceableGroup(-1633490746)
        // The loader is rebuilt when either the view model or the row changes, then keyed to the
        // sale id so it reruns for a new sale.
        val vmBits = dirty and 0xe000
        val vmChanged = vmBits == 16384 || ((dirty and 0x8000) != 0 && composer.changedInstance(viewModel))
        val rowBits = dirty and 0xe
        val loaderChanged = vmChanged or (rowBits == 4 || ((dirty and 8) != 0 && composer.changedInstance(row)))
        remembered = composer.rememberedValue()
        if (loaderChanged || remembered === companionValue) {
            remembered = SaleItemsLoader(viewModel, row, null)
            composer.updateRememberedValue(remembered)
        }
        val loadBlock = remembered as BiCallback
        composer.endReplaceableGroup(false)
        ComposeUpdater.effect(composer, id, loadBlock)
        val header = ComposableLambdas.lambda(1627504102, SaleHeaderContent(row, context, shop, lines, 6), composer)
        val actions = ComposableLambdas.lambda(1234505157, SaleActionsContent(row, session, showReturn, 8), composer)
        // The actions lambda receives showReturn, and the body receives selectedProduct and
        // showDelete. Those flags drive the dialogs and sheets below.
        SheetLayouts.sheet(
            "Sat\u0131\u015f",
            onClose,
            header,
            actions,
            false,
            ComposableLambdas.lambda(1087921139, SaleBodyContent(row, rows, session, shop, accessories, selectedProduct, busy, showDelete, deleteError, 3), composer),
            composer,
            dirty shr 3 and 0x70 or 0x30d86,
            16
        )
        composer.startReplaceableGroup(-1191511)
        // Shows the delete confirmation while showDelete is set. The delete itself runs in
        // DeleteConfirmContent on the remembered scope, using busy and deleteError.
        if (showDelete.value as Boolean) {
            val dialogModifier = BaseModifier.INSTANCE.withDefaultInsets()
            composer.startReplaceableGroup(5004770)
            remembered = composer.rememberedValue()
            if (remembered === companionValue) {
                remembered = NavigationAction(showDelete, 5)
                composer.updateRememberedValue(remembered)
            }
            val onDismiss = remembered as Callback
            composer.endReplaceableGroup(false)
            val content = DeleteConfirmContent(coroutineScope, row, session, shop, viewModel, showDelete, busy, deleteError, 5)
            ButtonComponent.dialog(
                onDismiss,
                ComposableLambdas.lambda(-1412851003, content, composer),
                dialogModifier,
                ComposableLambdas.lambda(958865863, ScreenSlotContent(showDelete, 24), composer),
                null,
                CompositionLocalsCache.totalLambda,
                CompositionLocalsCache.deleteLambda,
                null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 16272
            )
        }
        // While showReturn is set, the return sheet is drawn on top of this one.
        if (ComposeUtils.nextStateValue(composer, false, -1163562, showReturn) as Boolean) {
            composer.startReplaceableGroup(5004770)
            remembered = composer.rememberedValue()
            if (remembered === companionValue) {
                remembered = NavigationAction(showReturn, 6)
                composer.updateRememberedValue(remembered)
            }
            val onDismiss = remembered as Callback
            composer.endReplaceableGroup(false)
            composer.startReplaceableGroup(-1224400529)
            // The submit action is rebuilt when the row, session, accessories, scope, view model
            // or onReturned changes.
            val depsChanged = composer.changedInstance(session) or
                ((dirty and 0x70000) == 131072 || ((dirty and 0x40000) != 0 && composer.changedInstance(accessories))) or
                composer.changedInstance(coroutineScope) or
                (vmBits == 16384 || ((dirty and 0x8000) != 0 && composer.changedInstance(viewModel)))
            val submitChanged = (rowBits == 4 || ((dirty and 8) != 0 && composer.changedInstance(row))) or depsChanged or
                ((dirty and 0x1c00) == 2048)
            remembered = composer.rememberedValue()
            if (submitChanged || remembered === companionValue) {
                remembered = ReturnSubmitAction(session, coroutineScope, onReturned, showReturn, accessories, viewModel, row, 3)
                composer.updateRememberedValue(remembered)
            }
            val onSubmit = remembered as ValueCallback
            composer.endReplaceableGroup(false)
            // The full row list is passed on, and SaleRowDetails filters out products with no
            // remaining count itself. Only the row and session change bits are forwarded.
            SaleRowDetails(row, session, rows, onDismiss, onSubmit, composer, 0xc08 or rowBits or (dirty and 0x70))
        }
        composer.endReplaceableGroup(false)
        val selected = selectedProduct.value as ProductSaleRow?
        if (selected != null) {
            composer.startReplaceableGroup(-1147203)
            // Without an accessories model, the selection stays set but no sheet is shown.
            if (accessories != null) {
                composer.startReplaceableGroup(5004770)
                remembered = composer.rememberedValue()
                if (remembered === companionValue) {
                    remembered = NavigationAction(selectedProduct, 7)
                    composer.updateRememberedValue(remembered)
                }
                val onCloseProduct = remembered as Callback
                composer.endReplaceableGroup(false)
                composer.startReplaceableGroup(-1224400529)
                val deleteChanged = composer.changedInstance(coroutineScope) or composer.changed(shop) or
                    (vmBits == 16384 || ((dirty and 0x8000) != 0 && composer.changedInstance(viewModel)))
                remembered = composer.rememberedValue()
                if (deleteChanged || remembered === companionValue) {
                    remembered = RowDeleteAction(4, selectedProduct, coroutineScope, shop, viewModel)
                    composer.updateRememberedValue(remembered)
                }
                val onDelete = remembered as Callback
                composer.endReplaceableGroup(false)
                ProductSaleSheets.show(selected, session, accessories, onCloseProduct, onDelete, composer, (dirty and 0x70) or 0xe08 or (dirty shr 9 and 0x380))
            }
            composer.endReplaceableGroup(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        // Reruns this composable with its original arguments and flags when its scope is
        // invalidated.
        endRestartGroup.block = SaleRowSheetFallback(row, session, onClose, onReturned, viewModel, accessories, changed)
    }
}

/**
 * Formats an instant as a relative day label plus local time, e.g. today at 14:05 in the system
 * zone gives "Bugün 14:05".
 */
public fun formatTimestamp(i: Timestamp): String {
    val instant = i.instant
    val date = instant.atZone(ZoneId.systemDefault()).toLocalDate()
    val relativeDate = formatRelativeDate(date)
    val formatter = DateTimeFormatter.ofPattern("HH:mm")
    val zoned = instant.atZone(ZoneId.systemDefault())
    return relativeDate + " " + zoned.format(formatter)
}

/**
 * Compares the date with today in the system zone. Today and yesterday get fixed labels, and every
 * other date, including future ones, falls to the day-and-month format.
 */
public fun formatRelativeDate(d: LocalDate): String {
    val nowDate = LocalDate.now(ZoneId.systemDefault())
    return when {
        d == nowDate -> "Bugün"
        d == nowDate.minusDays(1) -> "Dün"
        else -> {
            // The pattern has no year, so the same day and month in different years give the same
            // text, e.g. the 5th of a month gives "5 " followed by the month name in
            // FormatUtils.LOCALE.
            val text = d.format(DateTimeFormatter.ofPattern("d MMMM", FormatUtils.LOCALE))
            text
        }
    }
}

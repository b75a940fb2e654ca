/*
 * Renders one of several composable bodies chosen by variant, each reading or writing the single
 * MutableState it was given. Variant 0 lists shops with radio buttons. Variant 1 shows return
 * choices for sale rows: a header whose toggle reflects whether every row is selected, then
 * per-row checkboxes, totals and quantity steppers. Variants 2 and 3 show a device list, and any
 * other variant shows a spinner or a label. Every body emits layout nodes directly on the Composer
 * and caches the callbacks for its child controls with rememberedValue inside replace groups,
 * rebuilding them only when their keyed inputs change. What state holds depends on the variant: a
 * shop id String, a Map from row id to return quantity, a Boolean loading flag, or, for variants 2
 * and 3, a value that is only handed to DeviceStateAction.
 */
package app.shop.ui2

import actions.ListStateAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import node.ComposeUiNodeSetters as ComposeUiNode
import checks.Preconditions
import devices.DeviceStateAction
import fields.QuantityFields
import fonts.FontWeights
import forms.ShopSelection
import material.Checkboxes
import material.ColorSchemes
import material.Dividers
import material.ProgressIndicator
import material.RadioButtons
import material.TextComponent
import material.Typographies
import app.shop.ui2.MessageTypes
import money.PriceFormat
import pickers.DeviceLists
import pro.elde.app.core.Shop
import pro.elde.app.features.accessories.ProductSaleRow
import returns.ReturnRowAction
import sales.SaleRowAction
import strings.StringBuilders

/**
 * items and state must hold the types the chosen variant expects, because each branch casts them
 * unchecked; a mismatch fails with ClassCastException when the value is used.
 */
@Suppress("UNCHECKED_CAST")
class ReturnSectionContent(
    @JvmField val items: ArrayList<*>,
    @JvmField val state: MutableState<Any?>,
    @JvmField val variant: Int
) : Function3<Any, Composer, Int, Unit> {

    /**
     * scope is ignored; flags carries the Compose change bits that decide whether the body may be
     * skipped.
     */
    override fun invoke(scope: Any, composer: Composer, flags: Int) {
        when (variant) {
            0 -> {
                // The body runs unless the masked flags equal 16 while the composer is skipping;
                // in that case skipToGroupEnd keeps what the last composition emitted. Every
                // variant uses the same test.
                if ((flags and 0x11) != 16 || !composer.skipping) {
                    // One selectable row per shop: radio button and shop name
                    for (shop in items as ArrayList<Shop>) {
                        // A shop is selected when its id equals the String in state, so a null
                        // state selects no shop unless that shop's id is null too.
                        val selected = shop.id == state.value as String?
                        composer.startReplaceGroup(-1633490746)
                        val shopChanged = composer.changed(shop)
                        // The row callback, ShopSelection with code 2, is remembered per shop and
                        // rebuilt only when the shop compares as changed or nothing is cached yet.
                        var onSelect = composer.rememberedValue()
                        if (shopChanged || onSelect === Composer.Empty) {
                            onSelect = ShopSelection(shop, state, 2)
                            composer.updateRememberedValue(onSelect)
                        }
                        composer.endReplaceGroup()
                        // Built from selected and onSelect; it becomes the row node's modifier
                        // through materialize below.
                        val rowModifier = androidx.compose.foundation.selection.b_2.b(
                            androidx.compose.foundation.layout.d_2.a,
                            selected,
                            null,
                            onSelect as () -> Unit,
                            6
                        )
                        val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowMaterialized = composer.materialize(rowModifier)
                        // Opens a new node while inserting, or reuses the existing node otherwise;
                        // Updater.set then writes the measure policy, locals, key hash and
                        // modifier only when they differ from the stored ones, and the children up
                        // to endNode become this row's content.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(ComposeUiNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        val rowUpdater = Updater<ComposeUiNode>(composer)
                        rowUpdater.set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                        rowUpdater.set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        rowUpdater.set(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                        rowUpdater.set(rowMaterialized, ComposeUiNode.SetModifier)
                        // The radio button gets its own remembered callback, ShopSelection with
                        // code 3, keyed on the shop in the same way as the row callback.
                        val radioSelected = shop.id == state.value as String?
                        composer.startReplaceGroup(-1633490746)
                        val shopChangedAgain = composer.changed(shop)
                        var onRadioClick = composer.rememberedValue()
                        if (shopChangedAgain || onRadioClick === Composer.Empty) {
                            onRadioClick = ShopSelection(shop, state, 3)
                            composer.updateRememberedValue(onRadioClick)
                        }
                        composer.endReplaceGroup()
                        RadioButtons.radioButton(radioSelected, onRadioClick as () -> Unit, null, false, null, composer, 0)
                        TextComponent.text(
                            shop.name,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            131070
                        )
                        // Closes the row node, so each shop yields exactly one row holding a radio
                        // button and its name.
                        composer.endNode()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if ((flags and 0x11) != 16 || !composer.skipping) {
                    // state maps row id to return quantity here, and a row without an entry falls
                    // back to its full sold quantity. For example, rows with quantity 2 and no
                    // entry, and quantity 1 with entry 0, give 2 > 0 and 0 > 0, so allSelected is
                    // false. An empty list gives true, because all on an empty collection is true.
                    val rows = items as ArrayList<ProductSaleRow>
                    // Every row counts as selected while its return quantity (or its default) is positive
                    val allSelected = rows.all { row ->
                        ((state.value as Map<*, *>)[row.id] as Int? ?: row.quantity) > 0
                    }
                    // Header row: the title text followed by the toggle whose checked state is
                    // allSelected.
                    val headerPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                    val headerKeyHash = composer.compoundKeyHash
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerMaterialized = composer.materialize(Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    val headerUpdater = Updater<ComposeUiNode>(composer)
                    headerUpdater.set(headerPolicy, ComposeUiNode.SetMeasurePolicy)
                    headerUpdater.set(headerLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    headerUpdater.set(headerKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    headerUpdater.set(headerMaterialized, ComposeUiNode.SetModifier)
                    val weight = 1.0
                    val weightValid = weight > 0.0
                    if (!weightValid) {
                        Preconditions.invalidArgument("invalid weight; must be greater than zero")
                    }
                    // A LayoutWeightElement with weight 1 and fill true gives the title whatever
                    // width the toggle leaves.
                    TextComponent.text(
                        "Fişteki aksesuarları da iade et",
                        LayoutWeightElement(1.0f, true),
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131068
                    )
                    composer.startReplaceGroup(-1633490746)
                    // The toggle callback, ListStateAction with code 11, is built with items and
                    // state, so it is rebuilt when either changes; items is compared by instance.
                    val toggleChanged = composer.changed(state) or composer.changedInstance(items)
                    var onToggleAll = composer.rememberedValue()
                    if (toggleChanged || onToggleAll === Composer.Empty) {
                        onToggleAll = ListStateAction(11, items, state)
                        composer.updateRememberedValue(onToggleAll)
                    }
                    composer.endReplaceGroup()
                    androidx.compose.material3.a_2.a(
                        allSelected,
                        onToggleAll as (Boolean) -> Unit,
                        null,
                        false,
                        null,
                        composer,
                        0,
                        124
                    )
                    composer.endNode()
                    // Each row reads the map again and derives returnQuantity with the same
                    // fallback to row.quantity that allSelected uses.
                    for (row in rows) {
                        val quantities = state.value as Map<*, *>
                        val rowId = row.id
                        val unitPrice = row.unitPrice
                        val quantity = row.quantity
                        val storedQuantity = quantities[rowId] as Int?
                        val returnQuantity: Int
                        if (storedQuantity != null) {
                            returnQuantity = storedQuantity
                        } else {
                            returnQuantity = quantity
                        }
                        // A divider in the outline color comes before every row, the first one
                        // included, so the header is separated as well.
                        Dividers.divider(null, 0.0f, composer.consume(ColorSchemes.localColors).outlineColor, composer, 0, 3)
                        composer.startReplaceGroup(-1746271574)
                        // returnQuantity is a key because SaleRowAction is built with it, so a new
                        // quantity yields a new row callback.
                        val rowChanged = composer.changed(state) or composer.changedInstance(row) or
                            composer.changed(returnQuantity)
                        var onRowClick = composer.rememberedValue()
                        if (rowChanged || onRowClick === Composer.Empty) {
                            onRowClick = SaleRowAction(row, returnQuantity, state, 2)
                            composer.updateRememberedValue(onRowClick)
                        }
                        composer.endReplaceGroup()
                        val rowModifier = androidx.compose.foundation.a_2.f(
                            androidx.compose.foundation.layout.d_2.a,
                            false,
                            null,
                            null,
                            onRowClick as () -> Unit,
                            7
                        )
                        val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowMaterialized = composer.materialize(rowModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(ComposeUiNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        val rowUpdater = Updater<ComposeUiNode>(composer)
                        rowUpdater.set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                        rowUpdater.set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        rowUpdater.set(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                        rowUpdater.set(rowMaterialized, ComposeUiNode.SetModifier)
                        // The checkbox shows whether returnQuantity is positive; its callback,
                        // ReturnRowAction with code 0, is keyed on state and row only.
                        val checked = returnQuantity > 0
                        composer.startReplaceGroup(-1633490746)
                        val checkChanged = composer.changed(state) or composer.changedInstance(row)
                        var onCheck = composer.rememberedValue()
                        if (checkChanged || onCheck === Composer.Empty) {
                            onCheck = ReturnRowAction(row, state, 0)
                            composer.updateRememberedValue(onCheck)
                        }
                        composer.endReplaceGroup()
                        Checkboxes.checkbox(checked, onCheck as (Boolean) -> Unit, null, false, null, composer, 0)
                        if (!weightValid) {
                            Preconditions.invalidArgument("invalid weight; must be greater than zero")
                        }
                        // This weighted column takes the width between the checkbox and the total,
                        // and holds the product name above a summary line.
                        val element = LayoutWeightElement(1.0f, true)
                        val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                        val columnKeyHash = composer.compoundKeyHash
                        val columnLocals = composer.currentCompositionLocalMap
                        val columnMaterialized = composer.materialize(element)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(ComposeUiNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        val columnUpdater = Updater<ComposeUiNode>(composer)
                        columnUpdater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                        columnUpdater.set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        columnUpdater.set(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                        columnUpdater.set(columnMaterialized, ComposeUiNode.SetModifier)
                        TextComponent.text(
                            row.productName,
                            null,
                            0L,
                            0L,
                            FontWeights.nameWeight,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            2,
                            false,
                            1,
                            0,
                            null,
                            null,
                            composer,
                            196608,
                            3120,
                            120798
                        )
                        // The summary reads the sold quantity, a multiplication sign and the
                        // formatted unit price, plus a suffix from StringBuilders.surround when
                        // some units were already returned. For example, quantity 3 with nothing
                        // returned gives "3 × " followed by the formatted price and no suffix.
                        val priceText = PriceFormat.format(unitPrice)
                        val returned = row.returnedQuantity
                        val summary = "$quantity × $priceText" +
                            (if (returned > 0) StringBuilders.surround(returned, " · ", " iade edildi") else "")
                        val captionStyle = composer.consume(Typographies.localTypography).captionStyle
                        TextComponent.text(
                            summary,
                            null,
                            composer.consume(ColorSchemes.localColors).mutedColor,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            captionStyle,
                            composer,
                            0,
                            0,
                            65530
                        )
                        // Closes the column; the total text below is its sibling inside the row.
                        composer.endNode()
                        // The total is for the chosen return quantity: unitPrice 50 with
                        // returnQuantity 2 formats 100, while an unselected row formats 0 and is
                        // drawn in the muted color.
                        val totalText = PriceFormat.format(unitPrice * returnQuantity)
                        val totalWeight = FontWeights.totalWeight
                        val totalColor: Long
                        if (returnQuantity > 0) {
                            // Each color branch has its own group key, which keeps the slot table
                            // consistent when a row switches between selected and unselected.
                            composer.startReplaceGroup(1132122)
                            totalColor = composer.consume(ColorSchemes.localColors).contentColor
                        } else {
                            composer.startReplaceGroup(1133441)
                            totalColor = composer.consume(ColorSchemes.localColors).mutedColor
                        }
                        composer.endReplaceGroup()
                        TextComponent.text(
                            totalText,
                            null,
                            totalColor,
                            0L,
                            totalWeight,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            196608,
                            0,
                            131034
                        )
                        // Closes the row node opened for this sale row.
                        composer.endNode()
                        // The quantity stepper only shows for selected rows sold more than once
                        composer.startReplaceGroup(1831559294)
                        // The stepper is bounded by 1..quantity, so quantity 3 allows 1 to 3, and
                        // its callback is ReturnRowAction with code 1. The enclosing replace group
                        // opens even when nothing is shown, so the slot layout stays the same
                        // whether the stepper is shown or hidden.
                        if (returnQuantity > 0 && quantity > 1) {
                            val quantityText = returnQuantity.toString()
                            val range = IntRange(1, quantity)
                            composer.startReplaceGroup(-1633490746)
                            val quantityChanged = composer.changed(state) or composer.changedInstance(row)
                            var onQuantity = composer.rememberedValue()
                            if (quantityChanged || onQuantity === Composer.Empty) {
                                onQuantity = ReturnRowAction(row, state, 1)
                                composer.updateRememberedValue(onQuantity)
                            }
                            composer.endReplaceGroup()
                            QuantityFields.stepper(
                                "İade adedi",
                                quantityText,
                                returnQuantity,
                                range,
                                onQuantity as (Int) -> Unit,
                                composer,
                                6
                            )
                        }
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if ((flags and 0x11) != 16 || !composer.skipping) {
                    // DeviceStateAction with code 2 is remembered without keys, so it is built on
                    // the first composition and reused for as long as this group stays in place.
                    composer.startReplaceGroup(5004770)
                    var onDeviceChange = composer.rememberedValue()
                    if (onDeviceChange === Composer.Empty) {
                        onDeviceChange = DeviceStateAction(state, 2)
                        composer.updateRememberedValue(onDeviceChange)
                    }
                    composer.endReplaceGroup()
                    DeviceLists.deviceList(items, onDeviceChange as (Any?) -> Unit, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if ((flags and 0x11) != 16 || !composer.skipping) {
                    // Same as variant 2 except that DeviceStateAction is built with code 3.
                    composer.startReplaceGroup(5004770)
                    var onDeviceChange = composer.rememberedValue()
                    if (onDeviceChange === Composer.Empty) {
                        onDeviceChange = DeviceStateAction(state, 3)
                        composer.updateRememberedValue(onDeviceChange)
                    }
                    composer.endReplaceGroup()
                    DeviceLists.deviceList(items, onDeviceChange as (Any?) -> Unit, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if ((flags and 0x11) != 16 || !composer.skipping) {
                    // state is a Boolean here, and true shows a spinner in place of the label; the
                    // two branches use separate group keys.
                    if (state.value as Boolean) {
                        composer.startReplaceGroup(-1846593836)
                        ProgressIndicator.spinner(
                            androidx.compose.foundation.layout.d_2.m(Modifier, 22),
                            0L,
                            2,
                            0L,
                            0,
                            composer,
                            390,
                            26
                        )
                    } else {
                        composer.startReplaceGroup(-1846591491)
                        // Empty items gives a fixed label; otherwise MessageTypes.format builds
                        // one from the text and items.size, so two items pass 2.
                        val label = if (items.isEmpty()) "Uygula" else MessageTypes.format(" Cihazı Güncelle", items.size)
                        TextComponent.text(
                            label,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            131070
                        )
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}

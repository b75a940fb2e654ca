/*
 * Supplies composable content for a shop app's screens as one function object, where a fixed index
 * chooses which body runs on each invoke. Every body follows the same pattern: skip when the
 * composer reports nothing changed, otherwise read the three captured MutableState values and pass
 * them to shared widgets. Callbacks are cached in the composition's slot table with
 * rememberedValue/updateRememberedValue, so children receive the same lambda instance across
 * recompositions. Two bodies emit a Column or Row layout node by hand and must close it with
 * endNode after their children.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import node.ComposeUiNodeSetters as ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.LabelValueRow
import components.repairIcon
import format.CodeVisualTransformation
import app.shop.formatLira
import format.formatSignedLira
import forms.FormActionLambdas
import forms.addressLabel
import forms.codeLabel
import forms.codePlaceholder
import forms.nameLabel
import forms.phoneLabel
import forms.scanIcon
import forms.titleLabel
import inputs.OptionChips
import layout.insetsPadding
import listings.ListingLambdas
import listings.SelectionOption
import lists.ListLambdas
import lists.StateLambdas
import material.Button
import material.IconButton
import material.LocalColorScheme
import material.OutlinedButton
import material.OutlinedTextField
import material.Text
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.network.FilterPanel
import pro.elde.app.features.network.ListingFacets
import pro.elde.app.features.network.ListingFilters
import app.repair.JobStatusFilter
import repair.TextSetterLambdas
import repair.newRepairButtonLabel
import repairs.RepairListLambdas
import theme.DEFAULT_COLOR_NEG
import theme.DEFAULT_COLOR_POS
import widgets.EmptyState
import widgets.LazyColumn

/**
 * Each instance serves one body, chosen by idx; the three states mean different things per body
 * and are cast to that body's expected types, so passing the wrong kind of state fails with a
 * ClassCastException at composition time.
 */
class ProductScreenLambdas(val idx: Int, val s0: MutableState<*>, val s1: MutableState<*>, val s2: MutableState<*>) : Function3<Any?, Any?, Any?, Any?> {
   /**
    * Called by the Compose runtime with the composer in p2 and the change flags in p3; it always
    * returns Unit because the body's effect is the UI it records into the composer.
    */
   override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
      val composer = p2 as Composer
      // Bit flags describing which inputs changed; only bits 0 and 4 are tested by every body
      // below.
      val changed = (p3 as Number).toInt()
      // Indexes 0 to 6 have their own bodies; any other value, negative ones included, falls
      // through to the title-and-code form in the else branch.
      when (idx) {
         0 -> {
            // When the masked flags equal 16 and the composer allows skipping, the previous output
            // is kept and nothing below is read, so state reads here do not happen on skipped
            // passes.
            if ((changed and 0x11) == 16 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               // The average purchase cost is looked up by product id in the stock state's map; a
               // missing entry means no cost is known and selects the hint branch below.
               val avgCost = (s1.value as StockState).avgCosts[(s2.value as Product).id]
               if (avgCost != null) {
                  // Distinct replace-group keys keep the two branches' slots apart, so switching
                  // between "cost known" and "cost missing" replaces the content instead of
                  // reusing mismatched slots.
                  composer.startReplaceGroup(142852799)
                  LabelValueRow("Alış (ortalama)", avgCost.formatLira(), null, false, composer, 6, 12)
                  val selling = (s2.value as Product).sellingPriceTl
                  if (selling != null) {
                     val s = selling.toDouble()
                     val profit = (s - avgCost).formatSignedLira()
                     // Example: selling 150 with average cost 100 gives profit +50 and the
                     // positive color; selling 80 gives -20 and the negative color; equal prices
                     // count as positive.
                     val color = if (s >= avgCost) DEFAULT_COLOR_POS else DEFAULT_COLOR_NEG
                     LabelValueRow("Adet başı kâr", profit, color, false, composer, 6, 8)
                     // Profit on stock is per-unit profit times quantity on hand, so with the +50
                     // example and 3 units it shows +150; it is only shown when a selling price
                     // exists.
                     LabelValueRow("Stoktakilerin kârı", ((s - avgCost) * (s2.value as Product).qtyOnHand).formatSignedLira(), null, false, composer, 6, 12)
                  }
                  composer.endReplaceGroup()
               } else {
                  // No cost is known, so a single hint line in the scheme's onSurfaceVariant color
                  // replaces the three value rows.
                  composer.startReplaceGroup(281716516)
                  Text(
                     "Alış fiyatı girilmemiş. Düzenle'den ekleyebilirsiniz.",
                     null,
                     composer.consume(LocalColorScheme).onSurfaceVariant,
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
                     131066
                  )
                  composer.endReplaceGroup()
               }

               // The edit callback is rebuilt when composer.changed reports a different s0 object,
               // so a new state instance is never paired with a stale callback.
               composer.startReplaceGroup(5004770)
               val stateChanged = composer.changed(s0)
               var onClick = composer.rememberedValue()
               if (stateChanged || onClick === Composer.Empty) {
                  onClick = StateActions(s0, 0)
                  composer.updateRememberedValue(onClick)
               }
               val onEdit = onClick as () -> Unit
               composer.endReplaceGroup()
               // The edit button is emitted after either branch, so it appears whether or not a
               // cost is known.
               OutlinedButton(onEdit, null, false, null, null, null, editCostButtonLabel, composer, 805306368, 510)
            }
         }
         1 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               // The list fills the screen with 16dp horizontal padding plus the insets padding
               // applied afterwards.
               val modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp).insetsPadding()
               // The list content is remembered with no key, so the ListLambdas built on first
               // composition is reused; it holds the state objects themselves, so later value
               // changes still reach it.
               composer.startReplaceGroup(-1746271574)
               var content = composer.rememberedValue()
               if (content === Composer.Empty) {
                  content = ListLambdas(0, s0, s1, s2)
                  composer.updateRememberedValue(content)
               }
               val listContent = content as LazyListScope.() -> Unit
               composer.endReplaceGroup()
               LazyColumn(modifier, null, null, null, null, null, false, null, listContent, composer, 805306368, 510)
            }
         }
         2 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               // Reading filters and facets here subscribes this body to both states, so a change
               // to either recomposes the filter panel.
               val filters = s0.value as ListingFilters
               val facets = s1.value as ListingFacets
               // The filter-change callback is created once and writes back into s0 through
               // StateLambdas, closing the loop with the read above.
               composer.startReplaceGroup(5004770)
               var onChange = composer.rememberedValue()
               if (onChange === Composer.Empty) {
                  onChange = StateLambdas(s0, 7)
                  composer.updateRememberedValue(onChange)
               }
               val onFiltersChange = onChange as (ListingFilters) -> Unit
               composer.endReplaceGroup()
               // s2 supplies both the query text shown by the panel and the state that the panel's
               // action callback acts on.
               val query = s2.value as String
               composer.startReplaceGroup(5004770)
               var action = composer.rememberedValue()
               if (action === Composer.Empty) {
                  action = ListingLambdas(s2, 8)
                  composer.updateRememberedValue(action)
               }
               val onAction = action as () -> Unit
               composer.endReplaceGroup()
               FilterPanel(filters, facets, onFiltersChange, false, query, onAction, composer, 196992, 8)
            }
         }
         3 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               // This list uses 16dp content padding and 8dp spacing between items instead of the
               // modifier padding used by the list in body 1.
               val contentPadding = PaddingValues(16.dp)
               val spacing = Arrangement.spacedBy(8.dp)
               // As in body 1, the content is built once per slot, here with list variant 1 over
               // the same three states.
               composer.startReplaceGroup(-1746271574)
               var content = composer.rememberedValue()
               if (content === Composer.Empty) {
                  content = ListLambdas(1, s0, s1, s2)
                  composer.updateRememberedValue(content)
               }
               val listContent = content as LazyListScope.() -> Unit
               composer.endReplaceGroup()
               LazyColumn(null, null, contentPadding, spacing, null, null, false, null, listContent, composer, 805331328, 491)
            }
         }
         4 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               // Options are built from every SelectionOption entry in declaration order, each
               // paired with its label for the chips.
               val options = SelectionOption.entries.map { Pair(it, it.label) }
               val selected = s0.value as SelectionOption
               composer.startReplaceGroup(-1746271574)
               // Both s0 and s1 are keys, so replacing either state object rebuilds the selection
               // callback; s2 is captured but not a key.
               val keysChanged = composer.changed(s0) or composer.changed(s1)
               var onSelect = composer.rememberedValue()
               if (keysChanged || onSelect === Composer.Empty) {
                  onSelect = ListLambdas(2, s0, s1, s2)
                  composer.updateRememberedValue(onSelect)
               }
               val onOptionSelected = onSelect as (SelectionOption) -> Unit
               composer.endReplaceGroup()
               OptionChips(options, selected, false, onOptionSelected, composer, 0, 4)
            }
         }
         5 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               val horizontalAlignment = Alignment.CenterHorizontally
               val fillWidth = Modifier.fillMaxWidth()
               // The column centers its children horizontally and stacks them from the top; the
               // modifier below makes it full width.
               val measurePolicy = columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 48)
               val compositeKeyHash = composer.compoundKeyHash
               val localMap = composer.currentCompositionLocalMap
               val materialized = composer.materializeModifier(fillWidth)
               val factory = ComposeUiNode.Constructor
               // Emit the column's layout node
               composer.startReusableNode()
               // On first composition a new layout node is created; on later passes the existing
               // node is reused and only its changed properties are updated.
               if (composer.inserting) {
                  composer.createNode(factory)
               } else {
                  composer.useNode()
               }
               Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
               Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
               val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
               // The composite key hash is written only when inserting or when it differs from the
               // remembered copy, avoiding a redundant node update on each recomposition.
               if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                  composer.updateRememberedValue(compositeKeyHash)
                  composer.apply(compositeKeyHash, setCompositeKeyHash)
               }
               // The modifier is applied last, after measure policy and locals, matching the order
               // the other node setters use.
               Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
               val icon = repairIcon()
               val filter = s0.value as JobStatusFilter
               // The title and subtitle depend only on whether the filter is OPEN; any other
               // filter value shows the past-repairs title with an empty subtitle.
               val title = if (filter == JobStatusFilter.OPEN) "Açık tamir yok" else "Geçmiş tamir yok"
               EmptyState(
                  icon,
                  title,
                  if (s0.value as JobStatusFilter == JobStatusFilter.OPEN) "Müşteri cihazı bıraktığında “Tamir Al” ile kaydedin." else "",
                  null,
                  composer,
                  0
               )
               composer.startReplaceGroup(1943165528)
               // The new-repair button appears only for the OPEN filter when the s1 string is
               // empty; for example, any typed text in s1 hides it even with OPEN selected.
               if (s0.value as JobStatusFilter == JobStatusFilter.OPEN && (s1.value as String).length == 0) {
                  composer.startReplaceGroup(5004770)
                  var onClick = composer.rememberedValue()
                  if (onClick === Composer.Empty) {
                     onClick = RepairListLambdas(s2, 23)
                     composer.updateRememberedValue(onClick)
                  }
                  val onNewRepair = onClick as () -> Unit
                  composer.endReplaceGroup()
                  Button(onNewRepair, null, false, null, null, null, null, null, newRepairButtonLabel, composer, 805306374, 510)
               }
               composer.endReplaceGroup()
               // Closes the column node begun by startReusableNode; every child above, including
               // the optional button, becomes a child of this column.
               composer.endNode()
            }
         }
         6 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               // Three stacked full-width fields edit name, phone and address, each bound two-way
               // to its own state through a remembered TextSetterLambdas.
               val name = s0.value as String
               val fillWidth = Modifier.fillMaxWidth()
               // Names get word capitalization, phone gets a phone keyboard, and the address gets
               // sentence capitalization.
               val nameKeyboard = KeyboardOptions(capitalization = KeyboardCapitalization.Words)
               composer.startReplaceGroup(5004770)
               var nameSetter = composer.rememberedValue()
               if (nameSetter === Composer.Empty) {
                  nameSetter = TextSetterLambdas(s0, 13)
                  composer.updateRememberedValue(nameSetter)
               }
               val onNameChange = nameSetter as (String) -> Unit
               composer.endReplaceGroup()
               OutlinedTextField(
                  name, onNameChange, fillWidth, false, false, null, nameLabel, null, null, null, null, null, null, false,
                  null, nameKeyboard, null, true, 0, 0, null, null, composer, 1573296, 12779520, 8224696
               )
               val phone = s1.value as String
               val phoneKeyboard = KeyboardOptions(keyboardType = KeyboardType.Phone)
               composer.startReplaceGroup(5004770)
               var phoneSetter = composer.rememberedValue()
               if (phoneSetter === Composer.Empty) {
                  phoneSetter = TextSetterLambdas(s1, 14)
                  composer.updateRememberedValue(phoneSetter)
               }
               val onPhoneChange = phoneSetter as (String) -> Unit
               composer.endReplaceGroup()
               OutlinedTextField(
                  phone, onPhoneChange, fillWidth, false, false, null, phoneLabel, null, null, null, null, null, null, false,
                  null, phoneKeyboard, null, true, 0, 0, null, null, composer, 1573296, 12779520, 8224696
               )
               val address = s2.value as String
               val addressKeyboard = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences)
               composer.startReplaceGroup(5004770)
               var addressSetter = composer.rememberedValue()
               if (addressSetter === Composer.Empty) {
                  addressSetter = TextSetterLambdas(s2, 15)
                  composer.updateRememberedValue(addressSetter)
               }
               val onAddressChange = addressSetter as (String) -> Unit
               composer.endReplaceGroup()
               // The address field differs from the other two in one boolean argument and in its
               // flag values; the rest of the call matches them.
               OutlinedTextField(
                  address, onAddressChange, fillWidth, false, false, null, addressLabel, null, null, null, null, null, null, false,
                  null, addressKeyboard, null, false, 0, 0, null, null, composer, 1573296, 196608, 8355768
               )
            }
         }
         else -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               // The title field sits above a row holding the code field and a scan button; s0 is
               // the title, s1 the code, s2 the scan target.
               val title = s0.value as String
               val fillWidth = Modifier.fillMaxWidth()
               val titleKeyboard = KeyboardOptions(capitalization = KeyboardCapitalization.Words)
               composer.startReplaceGroup(5004770)
               var titleSetter = composer.rememberedValue()
               if (titleSetter === Composer.Empty) {
                  titleSetter = TextSetterLambdas(s0, 19)
                  composer.updateRememberedValue(titleSetter)
               }
               val onTitleChange = titleSetter as (String) -> Unit
               composer.endReplaceGroup()
               OutlinedTextField(
                  title, onTitleChange, fillWidth, false, false, null, titleLabel, null, null, null, null, null, null, false,
                  null, titleKeyboard, null, true, 0, 0, null, null, composer, 1573296, 12779520, 8224696
               )
               val verticalAlignment = Alignment.CenterVertically
               // The row starts its children at the left and centers them vertically, with no
               // modifier of its own.
               val measurePolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
               val compositeKeyHash = composer.compoundKeyHash
               val localMap = composer.currentCompositionLocalMap
               val materialized = composer.materializeModifier(Modifier)
               val factory = ComposeUiNode.Constructor
               // Emit the row's layout node
               composer.startReusableNode()
               if (composer.inserting) {
                  composer.createNode(factory)
               } else {
                  composer.useNode()
               }
               Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
               Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
               val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
               if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                  composer.updateRememberedValue(compositeKeyHash)
                  composer.apply(compositeKeyHash, setCompositeKeyHash)
               }
               Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
               // The code is shown through CodeVisualTransformation, which changes only how it is
               // displayed while s1 keeps the raw text.
               val code = s1.value as String
               val transformation = CodeVisualTransformation
               val codeStyle = TextStyle(fontSize = 22.sp, letterSpacing = 3.sp)
               // Code entry uses uppercase letters, an ASCII keyboard and no autocorrect, with a
               // large, letter-spaced text style.
               val codeKeyboard = KeyboardOptions(
                  capitalization = KeyboardCapitalization.Characters,
                  autoCorrectEnabled = false,
                  keyboardType = KeyboardType.Ascii
               )
               require(1.0f > 0.0) { "invalid weight; must be greater than zero" }
               // A weight of 1 with fill makes the code field take all row width left after the
               // scan button is measured.
               val weight = LayoutWeightElement(1.0f, true)
               composer.startReplaceGroup(5004770)
               var codeSetter = composer.rememberedValue()
               if (codeSetter === Composer.Empty) {
                  codeSetter = TextSetterLambdas(s1, 20)
                  composer.updateRememberedValue(codeSetter)
               }
               val onCodeChange = codeSetter as (String) -> Unit
               composer.endReplaceGroup()
               OutlinedTextField(
                  code, onCodeChange, weight, false, false, codeStyle, codeLabel, codePlaceholder, null, null, null, null, null,
                  false, transformation, codeKeyboard, null, true, 0, 0, null, null, composer, 14155824, 12804096, 8208152
               )
               composer.startReplaceGroup(5004770)
               var scanAction = composer.rememberedValue()
               if (scanAction === Composer.Empty) {
                  // The scan callback is remembered once and acts on s2 through FormActionLambdas.
                  scanAction = FormActionLambdas(s2, 2)
                  composer.updateRememberedValue(scanAction)
               }
               val onScan = scanAction as () -> Unit
               composer.endReplaceGroup()
               IconButton(onScan, null, false, null, scanIcon, composer, 196614, 30)
               // Closes the row node so the code field and scan button are its only children.
               composer.endNode()
            }
         }
      }

      // Returning Unit satisfies the Function3 signature; callers use only the composition side
      // effects.
      return Unit
   }
}

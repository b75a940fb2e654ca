/*
 * Draws the bulk reprice form's three parts, each over states owned by the caller: the amount
 * inputs chosen by the reprice type, the device filters with the rounding step, and the preview of
 * the changed prices. Every typed amount or rate is passed through sanitizePriceInput on each
 * change but kept as a string, so parsing it is left to the caller. The segmented row's labels
 * come from discountTypeOptions, in the order PERCENT, AMOUNT, TARGET_MARGIN.
 */
package app.shop.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import B0.s_2.Companion.content
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.shop.DeviceCondition
import app.shop.FormatUtils
import app.ui.sanitizePriceInput
import pro.elde.app.features.stock.RepriceRow

/** The reprice kinds of the form's segmented row, with their labels. */
val discountTypeOptions: List<Pair<DiscountType, String>> = listOf(
    DiscountType.PERCENT to "Yüzde",
    DiscountType.AMOUNT to "Tutar",
    DiscountType.TARGET_MARGIN to "Kur",
)

/**
 * Four steps, in lira. A chip is selected only when roundingStep equals its value exactly, so a
 * step outside this list leaves all chips unselected.
 */
private val roundingSteps = listOf(1, 10, 50, 100)

/**
 * The amount of a bulk reprice: a percent or a lira amount with its direction, or the old and new
 * exchange rate whose change moves the prices.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun RepriceAmountFields(
    preview: Pair<*, *>?,
    type: MutableState<DiscountType>,
    oldRate: MutableState<String>,
    newRate: MutableState<String>,
    decrease: MutableState<Boolean>,
    value: MutableState<String>,
) {
    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // TARGET_MARGIN swaps the direction and amount inputs for the two rate fields. The states
        // of the hidden inputs are not reset, so switching back shows their earlier values.
        if (type.value == DiscountType.TARGET_MARGIN) {
            RateField(ScreenComposables.oldRateEntry, ScreenComposables.rate41Entry, oldRate)
            RateField(ScreenComposables.newRateEntry, ScreenComposables.rate42Entry, newRate)
            // The rates' change, as the percent that will be sent.
            if (preview != null) {
                // Only the pair's second value is shown, through its toString. For example, a
                // Double 5.0 reads "Fiyatlar %5.0 değişecek". A null preview hides the line.
                Text("Fiyatlar %${preview.second} değişecek", style = MaterialTheme.typography.bodySmall)
            }
        } else {
            // The first commit's "Zam" / "İndirim" segments (ShopSectionContent kind 0).
            SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
                // decrease is passed through an unchecked cast to MutableState<Any?> and drawn
                // inside the segmented row's scope with the current composer.
                ShopSectionContent(decrease as MutableState<Any?>, 0).invoke(this, currentComposer, 0)
            }
            // One field serves both PERCENT and AMOUNT; only its label changes with the type, and
            // the same string state is kept across that switch.
            OutlinedTextField(
                value = value.value,
                onValueChange = { value.value = sanitizePriceInput(it) },
                label = { Text(if (type.value == DiscountType.PERCENT) "Oran (%)" else "Tutar (₺)") },
                placeholder = content(ScreenComposables.zeroRateEntry),
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
private fun RateField(label: Any, placeholder: Any, state: MutableState<String>) {
    // Like the amount field, each change is sanitized before it is stored. The label and
    // placeholder are handed to content as they are.
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = sanitizePriceInput(it) },
        label = content(label),
        placeholder = content(placeholder),
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        modifier = Modifier.fillMaxWidth(),
    )
}

/** Which devices a bulk reprice takes (condition, brand) and the step its prices are rounded to. */
@Composable
fun RepriceDeviceFilters(
    condition: MutableState<DeviceCondition?>,
    conditionMenuOpen: MutableState<Boolean>,
    brand: MutableState<String?>,
    brands: List<String>,
    brandMenuOpen: MutableState<Boolean>,
    roundingStep: MutableIntState,
) {
    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Box {
            TextButton(onClick = { conditionMenuOpen.value = true }) {
                Text("Durum: ")
                // Text returns Unit, so the let is non-null whenever a condition is set, and the
                // elvis branch draws allRatesEntry only when the condition is null.
                condition.value?.let { Text(it.label) } ?: content(ScreenComposables.allRatesEntry)()
            }
            // The menu lists null first, then every DeviceCondition. Picking either one stores it
            // and closes the menu, and null clears the filter.
            DropdownMenu(expanded = conditionMenuOpen.value, onDismissRequest = { conditionMenuOpen.value = false }) {
                (listOf(null) + DeviceCondition.entries).forEach { c ->
                    DropdownMenuItem(text = c?.let { { Text(it.label) } } ?: content(ScreenComposables.allRatesEntry), onClick = {
                        condition.value = c
                        conditionMenuOpen.value = false
                    })
                }
            }
        }
        Box {
            TextButton(onClick = { brandMenuOpen.value = true }) {
                Text("Marka: ")
                // The same fallback as for the condition applies: allRatesEntry is drawn only
                // while no brand is chosen.
                brand.value?.let { Text(it) } ?: content(ScreenComposables.allRatesEntry)()
            }
            // The brands are listed as given, after the null choice. The list is not deduplicated
            // or sorted here, so a repeated brand shows twice.
            DropdownMenu(expanded = brandMenuOpen.value, onDismissRequest = { brandMenuOpen.value = false }) {
                (listOf(null) + brands).forEach { b ->
                    DropdownMenuItem(text = b?.let { { Text(it) } } ?: content(ScreenComposables.allRatesEntry), onClick = {
                        brand.value = b
                        brandMenuOpen.value = false
                    })
                }
            }
        }
        // The label stands above the steps, so that the four chips fit a phone's width.
        Text("Yuvarla", style = MaterialTheme.typography.bodyMedium)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Tapping a chip only sets the step; tapping the selected chip again leaves it
            // selected.
            roundingSteps.forEach { step ->
                FilterChip(
                    selected = roundingStep.intValue == step,
                    onClick = { roundingStep.intValue = step },
                    label = { Text("$step ₺") },
                )
            }
        }
    }
}

/** The devices whose price the reprice moves, each with its price before and after. */
@Composable
fun RepricePreviewList(changed: List<RepriceRow>, previewing: MutableState<Boolean>, rows: MutableState<List<RepriceRow>>) {
    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // The spinner shows only for a preview that has no rows yet, so rows from an earlier
        // preview stay on screen without it.
        if (previewing.value && rows.value.isEmpty()) {
            CircularProgressIndicator(Modifier.padding(8.dp))
        }
        // The empty message waits until previewing ends, so it does not flash during loading. The
        // message and the rows below follow changed, while rows only decides the spinner.
        if (!previewing.value && changed.isEmpty()) {
            Text("Fiyatı değişecek cihaz yok.", color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        changed.forEach { row ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(row.model, Modifier.weight(1f), maxLines = 1)
                // Both prices go through FormatUtils.formatLira, so the old and new values are
                // shown in the same format.
                Text("${FormatUtils.formatLira(row.oldPrice)} → ${FormatUtils.formatLira(row.newPrice)}")
            }
        }
    }
}

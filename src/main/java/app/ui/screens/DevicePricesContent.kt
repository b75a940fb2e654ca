/*
 * Renders either an editable price form or a collapsible history header, and the meaning of the
 * two MutableState<*> parameters depends on section. For section 0 both must hold String values:
 * the purchase and sale price texts, which the fields edit in place. For any other section both
 * must hold Boolean values: the first is the header's expanded flag, and the second is a flag that
 * the "see all" button raises. The casts are unchecked, so the caller must pass state types that
 * match the section.
 */
package app.ui.screens

import app.ui.screens.PriceInputField as labeledTextField
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.ExpandIcon

/**
 * Draws one of two device detail sections, picked by [section]:
 * 0 shows the price fields, any other value the device history header.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DevicePricesContent(
    showPurchasePrice: Boolean,
    purchasePriceState: MutableState<*>,
    salePriceState: MutableState<*>,
    section: Int,
) {
    when (section) {
        0 -> {
            Column(
                Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // When showPurchasePrice is false, the purchase field is left out entirely rather
                // than shown disabled.
                if (showPurchasePrice) {
                    val purchasePrice = purchasePriceState as MutableState<String>
                    labeledTextField("Alış · sadece siz", purchasePrice.value, true, {
                        purchasePrice.value = it
                    })
                }

                // Edits write straight into the caller's state objects, so the caller reads the
                // current texts from those same objects.
                val salePrice = salePriceState as MutableState<String>
                labeledTextField("Satış fiyatı", salePrice.value, onChange = {
                    salePrice.value = it
                })
            }
        }

        else -> {
            // In this section the first state is the header's expanded flag.
            val expanded = purchasePriceState as MutableState<Boolean>

            // The whole row is the tap target. Nothing in this function reads the expanded flag
            // back, so what expanding shows is up to the caller.
            Row(
                Modifier.fillMaxWidth()
                    .clickable { expanded.value = !expanded.value }
                    .padding(horizontal = 18.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Cihaz geçmişi", Modifier.weight(1f))

                Icon(ExpandIcon, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            }

            // In this section, showPurchasePrice controls the divider and the "see all" button
            // rather than a price field.
            if (showPurchasePrice) {
                HorizontalDivider(
                    Modifier.padding(start = 18.dp),
                    color = MaterialTheme.colorScheme.outlineVariant
                )
                // The second flag is only ever set to true here, and this function never sets it
                // back to false.
                TextButton(
                    onClick = { (salePriceState as MutableState<Boolean>).value = true },
                    modifier = Modifier.padding(horizontal = 6.dp)
                ) {
                    Text("Tümünü gör")
                }
            }
        }
    }
}

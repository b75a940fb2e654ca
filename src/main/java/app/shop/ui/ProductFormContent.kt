/*
 * Returns a composable lambda whose content is chosen by mode: 0 shows a row of two equal-width
 * buttons, 1 shows a pair of actions driven by a loading flag, and 2 or any other value shows a
 * condition and description form. The three states hold different types per mode, and each branch
 * casts them: a Product, then Booleans, then DeviceCondition and Strings. A value of the wrong
 * type throws ClassCastException during composition. Every write goes back into the same states,
 * so readers recompose.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shop.DeviceCondition
import app.ui.screens.ConditionDetailField
import app.ui.screens.ConditionSelector
import pro.elde.app.features.accessories.Product
import x0.E3_2
import x0.r3_2

/**
 * Builds one of the product screen content blocks; [mode] selects which block is shown,
 * the three states are read and written by that block.
 */
fun productFormContent(
    mode: Int,
    first: MutableState<Any?>,
    second: MutableState<Any?>,
    third: MutableState<Any?>,
): @Composable () -> Unit = {
    when (mode) {
        // Both buttons take weight(1f), so they split the row width left after the 12dp gap
        // equally.
        0 -> Row(
            e0.d_2.m(Modifier.fillMaxWidth()).padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = N0.c_2.W,
        ) {
            E3_2.h({ first.value = true }, Modifier.weight(1f).height(52.dp)) { Text("İletişim") }
            // The second action is only available while the product is in stock
            val inStock = (second.value as Product).stock > 0
            // With a stock of 0, inStock is false, and that value is passed as the third argument.
            E3_2.b({ third.value = true }, Modifier.weight(1f).height(52.dp), inStock) { Text("Satın Al") }
        }

        // The first action writes false into first, and the second writes true into third; second
        // is read only as a Boolean loading flag.
        1 -> {
            E3_2.i({ first.value = false }, Modifier.padding(horizontal = 6.dp)) { Text("İptal") }
            Z3.m_2.d()
            val loading = second.value as Boolean
            // While loading is true, this action gets false and its label switches to "...".
            E3_2.i({ third.value = true }, Modifier.padding(horizontal = 6.dp), !loading) {
                Text(if (second.value as Boolean) "..." else "Onay")
            }
        }

        2 -> Column(
            Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = N0.c_2.Z,
        ) {
            // Picking an option writes it into first, and the next recomposition re-evaluates the
            // USED check below.
            ConditionSelector(
                listOf(DeviceCondition.NEW to "Sıfır", DeviceCondition.USED to "2. El"),
                first.value as DeviceCondition,
            ) { first.value = it }
            // Switching back to NEW hides the detail field, but second keeps its last text.
            if (first.value as DeviceCondition == DeviceCondition.USED) {
                ConditionDetailField(second.value as String) { second.value = it }
            }
            r3_2.b(
                third.value as String,
                { third.value = it },
                Modifier.fillMaxWidth(),
                label = { Text("Ürün Açıklaması") },
                singleLine = true,
            )
        }

        else -> Column(
            Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = N0.c_2.Z,
        ) {
            // Unlike mode 2, this form shows the detail field whatever condition is selected and
            // adds a placeholder to the description.
            ConditionSelector(
                listOf(DeviceCondition.NEW to "Sıfır", DeviceCondition.USED to "2. El"),
                first.value as DeviceCondition,
            ) { first.value = it }
            ConditionDetailField(second.value as String) { second.value = it }
            r3_2.b(
                third.value as String,
                { third.value = it },
                Modifier.fillMaxWidth(),
                label = { Text("Ürün Açıklaması") },
                placeholder = { Text("...") },
                singleLine = true,
            )
        }
    }
}

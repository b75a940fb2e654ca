package app.sales.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.shop.FormatUtils
import app.shop.DeviceCondition
import pro.elde.app.core.Device
import pro.elde.app.features.accessories.ProductSaleRow

/**
 * The receipt's accessory lines in the return form: how many of each line come back (none up to its units still sold).
 * A line without an entry in [selection] comes back whole, as the return's selection counts it.
 */
@Composable
@Suppress("UNCHECKED_CAST")
internal fun AccessoryReturnList(accessories: List<ProductSaleRow>, selection: MutableState<Map<String, Int>>) {
    // The first commit's section (app/shop/ui2/ReturnSectionContent, kind 1): "Fişteki aksesuarları da iade et", then
    // each line with its checkbox, its total and, sold more than once, its "İade adedi".
    val section = remember(accessories, selection) { app.shop.ui2.ReturnSectionContent(ArrayList(accessories), selection as MutableState<Any?>, 1) }
    Column { section(this, currentComposer, 0) }
}

/**
 * The returned phone: back to stock or to service, as used, its battery health checked on return and a note. The
 * battery health and the condition start from the device (loaded by the form's effect).
 */
@Composable
internal fun DeviceReturnOptions(
    toService: MutableState<Boolean>,
    device: MutableState<Device?>,
    asUsed: MutableState<Boolean>,
    batteryHealth: MutableState<String>,
    note: MutableState<String>,
) {
    Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("Servise gönder", modifier = Modifier.weight(1f))
        Switch(checked = toService.value, onCheckedChange = { toService.value = it })
    }
    Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("İkinci el olarak stoğa al", modifier = Modifier.weight(1f))
        Switch(checked = asUsed.value, onCheckedChange = { asUsed.value = it }, enabled = device.value?.condition != DeviceCondition.USED)
    }
    OutlinedTextField(
        value = batteryHealth.value,
        onValueChange = { @Suppress("UNCHECKED_CAST") app.admin.review.StateSetterLambda(batteryHealth as MutableState<Any?>, 15)(it) },
        modifier = Modifier.fillMaxWidth(),
        label = B0.s_2.content(SalesContentLambda.BATTERY_HEALTH_LABEL),
        suffix = B0.s_2.content(SalesContentLambda.PERCENT_LABEL),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
    )
    OutlinedTextField(
        value = note.value,
        onValueChange = { note.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = B0.s_2.content(SalesContentLambda.NOTE_LABEL),
    )
}

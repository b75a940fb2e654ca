/*
 * Draws form-card bodies and an option list, each writing user edits straight back into
 * MutableState holders the caller owns, so the values outlive these composables and recomposition
 * redraws from them. The repair and send-to-service cards show a date field only while their
 * checkbox state is true. The device-label card either shows the chosen label with a clear button
 * or offers a button that raises a picker flag. OptionListContent only wraps optionItems in a
 * padded, spaced lazy list.
 */
package app.reports.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.repair.JobSource as DeviceType
import app.ui.FormFields.CheckboxRow
import app.ui.DateField
import app.ui.DeviceField
import app.ui.InputField
import app.ui.toDisplayCode as formatLabel
import java.time.LocalDate

/**
 * Tam ekran diyalogdaki seçenek listesini çizer.
 */
@Composable
internal fun ColumnScope.OptionListContent(
    selection: MutableState<*>,
    options: State<List<*>>,
    dialogVisible: MutableState<*>,
    target: MutableState<*>,
) {
    // Reading options.value during composition subscribes this composable to that State, so a new
    // list recomposes it and rebuilds the lazy list.
    val entries = options.value
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The entries and the three state holders are passed through unchanged, and every list
        // item comes from optionItems.
        optionItems(entries, selection, dialogVisible, target)
    }
}

/**
 * Tamir kaydı ekranındaki form kartının içeriğini çizer.
 */
@Composable
internal fun ColumnScope.RepairFormContent(
    estimate: MutableState<String>,
    deposit: MutableState<String>,
    isDeliveryExpected: MutableState<Boolean>,
    pending: MutableState<LocalDate>,
) {
    // Tahmini ücret
    InputField("Tahmini ücret", null, estimate.value, { estimate.value = it }, null)

    // Kapora
    InputField("Kapora", "alındıysa", deposit.value, { deposit.value = it }, null)

    // Teslim beklentisi
    CheckboxRow("Tahmini teslim", isDeliveryExpected.value) { isDeliveryExpected.value = it }

    // Seçiliyse tarih alanını göster
    if (isDeliveryExpected.value) {
        // Unchecking the box only hides this field and never resets pending, so checking it again
        // shows the date that was last picked.
        DateField(pending.value) { pending.value = it }
    }
}

/**
 * Cihaz bilgisi ve etiket seçimini içeren form kartı.
 */
@Composable
internal fun ColumnScope.DeviceLabelFormContent(
    deviceType: MutableState<DeviceType>,
    deviceDetail: MutableState<String>,
    label: MutableState<String?>,
    showLabelPicker: MutableState<Boolean>,
) {
    // Type and detail changes arrive through two separate lambdas, and each one writes only its
    // own state, so editing one never touches the other.
    DeviceField(
        deviceType.value,
        deviceDetail.value,
        { deviceType.value = it },
        { deviceDetail.value = it }
    )

    // Copying into a local makes the null check below smart-cast to String, which a mutable state
    // property cannot do.
    val selectedLabel = label.value
    if (selectedLabel != null) {
        // While a label is set, the close button writes null, and the next recomposition replaces
        // this row with the picker button.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("Etiket", modifier = Modifier.weight(1f))
            Text(formatLabel(selectedLabel), fontWeight = FontWeight.SemiBold)
            // Seçili etiketi kaldır
            IconButton(onClick = { label.value = null }) {
                Icon(Icons.Outlined.Close, contentDescription = null)
            }
        }
    } else {
        // This branch only sets showLabelPicker to true and nothing here sets it back to false, so
        // whoever reads the flag decides when the picker closes.
        TextButton(onClick = { showLabelPicker.value = true }) {
            Text("Etiket seç")
        }
    }
}

/**
 * Servise gönderme sayfasındaki form kartının içeriğini çizer.
 */
@Composable
internal fun ColumnScope.SendToServiceFormContent(
    deviceType: MutableState<DeviceType>,
    deviceDetail: MutableState<String>,
    isReturnExpected: MutableState<Boolean>,
    returnDate: MutableState<LocalDate>,
) {
    // This uses the same split wiring as the device-label card, with one lambda per state.
    DeviceField(
        deviceType.value,
        deviceDetail.value,
        { deviceType.value = it },
        { deviceDetail.value = it }
    )

    // isReturnExpected is the only thing that decides whether the date field below is composed.
    CheckboxRow("Tahmini dönüş", isReturnExpected.value) { isReturnExpected.value = it }

    // Seçiliyse tarih alanını göster
    if (isReturnExpected.value) {
        // As with the repair form, unchecking keeps the value in returnDate.
        DateField(returnDate.value) { returnDate.value = it }
    }
}

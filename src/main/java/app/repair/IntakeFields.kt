package app.repair

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

/** The service intake dialog's field groups (ServiceIntakeDialog): each state an outlined field, one under another. */
@Composable
private fun IntakeFields(vararg states: MutableState<TextFieldValue>) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (state in states) {
            OutlinedTextField(state.value, { state.value = it }, Modifier.fillMaxWidth())
        }
    }
}

/** Two fields: the customer's name and contact, or the complaint and its note. */
@Composable
internal fun ItemRow(first: MutableState<TextFieldValue>, second: MutableState<TextFieldValue>) = IntakeFields(first, second)

/** The device's fields: model, serial, status, condition, accessories. */
@Composable
internal fun OperatorSplitSheetContent(
    model: MutableState<TextFieldValue>,
    serial: MutableState<TextFieldValue>,
    status: MutableState<TextFieldValue>,
    condition: MutableState<TextFieldValue>,
    accessories: MutableState<TextFieldValue>,
) = IntakeFields(model, serial, status, condition, accessories)

/** The state on arrival: its note and the photos added ("Fotoğraf ekle"), kept as their addresses. */
@Composable
internal fun OperatorSplitSheetContent2(photos: SnapshotStateList<String>, note: MutableState<TextFieldValue>) {
    val pickPhotos = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        uris.map { it.toString() }.filterNot { it in photos }.forEach { photos.add(it) }
    }
    IntakeFields(note)
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = { pickPhotos.launch("image/*") }) { Text("Fotoğraf ekle") }
        if (photos.isNotEmpty()) Text("${photos.size} fotoğraf", color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** Four fields: the fee's, or the repair's. */
@Composable
internal fun RepairForm(
    first: MutableState<TextFieldValue>,
    second: MutableState<TextFieldValue>,
    third: MutableState<TextFieldValue>,
    fourth: MutableState<TextFieldValue>,
) = IntakeFields(first, second, third, fourth)

/*
 * Draws the field groups of the service intake form. Each composable reads and writes
 * MutableStates that the caller owns and keeps, so nothing here holds state of its own. Text is
 * filtered as it is typed, so the states only ever hold accepted characters. The model picker and
 * the tag scanner only get their flags set here, and the caller shows them. The fee and repair
 * groups hand their states on to the report forms unchanged.
 */
package app.repair

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.reports.ui.DeviceLabelFormContent
import app.reports.ui.RepairFormContent
import app.ui.FormFields
import java.time.LocalDate
import pro.elde.app.core.CatalogModel

/** The service intake's card contents as the first commit's ServiceIntakeDialog lays them out, each in its section's card. */

private fun phoneInput(text: String) = text.filter { it.isDigit() || it in "+ " }.take(16)

/** Müşteri: the name and the phone. */
@Composable
@JvmName("customerRow")
internal fun ItemRow(name: MutableState<String>, phone: MutableState<String>) {
    // The name is stored as typed, with no trimming or filtering.
    OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = { Text("Ad Soyad") }, singleLine = true)
    // phoneInput keeps only digits, '+' and spaces, up to 16 characters, so "+90 (555) 123" is
    // stored as "+90 555 123".
    OutlinedTextField(
        phone.value, { phone.value = phoneInput(it) }, Modifier.fillMaxWidth(), label = { Text("Telefon") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone), singleLine = true,
    )
}

/** Şikâyet: the issue chips and the note. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
@JvmName("complaintRow")
internal fun ItemRow(issues: MutableState<List<String>>, note: MutableState<String>) {
    // The chips wrap onto new lines, 8dp apart.
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (category in IssueCategories.categories) {
            // Each category is cast to String, so a non-String entry would throw here.
            val name = category as String
            val selected = name in issues.value
            // The selected value is read at composition, so a tap removes the name if it was
            // chosen or adds it to the end of the list otherwise. The list therefore keeps the
            // order in which issues were picked.
            FilterChip(selected = selected, onClick = { issues.value = if (selected) issues.value - name else issues.value + name }, label = { Text(name) })
        }
    }
    OutlinedTextField(note.value, { note.value = it }, Modifier.fillMaxWidth(), label = { Text("Not (isteğe bağlı)") })
}

/** Cihaz: the model (a tap opens the picker), the IMEI, whether the screen passcode was taken. */
@Composable
internal fun OperatorSplitSheetContent(
    showModelPicker: MutableState<Boolean>,
    selectedModel: MutableState<CatalogModel?>,
    imei: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") showImeiScanner: MutableState<Boolean>,
    passcodeReceived: MutableState<Boolean>,
) {
    // A tap anywhere on the row sets only the flag, and the caller shows the picker when it sees
    // the flag.
    Row(Modifier.fillMaxWidth().clickable { showModelPicker.value = true }.padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("Model", Modifier.weight(1f))
        val model = selectedModel.value
        // With no model chosen, it shows "Seçin" in the primary colour as a prompt. Otherwise it
        // shows "brand name" in the muted colour.
        Text(
            model?.let { "${it.brand} ${it.name}" } ?: "Seçin",
            color = if (model == null) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
    // Only digits are kept, up to 15, so pasting "35-1234 5678 9012 34" stores "351234567890123".
    OutlinedTextField(
        imei.value, { imei.value = it.filter(Char::isDigit).take(15) }, Modifier.fillMaxWidth(), label = { Text("IMEI (isteğe bağlı)") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), singleLine = true,
    )
    FormFields.CheckboxRow("Ekran şifresi müşteriden alındı", passcodeReceived.value) { passcodeReceived.value = it }
}

/** Gelişteki durumu: the note on arrival and the photos added ("Fotoğraf ekle"). */
@Composable
internal fun OperatorSplitSheetContent2(photos: SnapshotStateList<Uri>, note: MutableState<String>) {
    // The launcher is registered during composition. Images already in the list are skipped, so
    // picking the same photo again does not add it twice.
    val pickPhotos = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        uris.filterNot { it in photos }.forEach { photos.add(it) }
    }
    OutlinedTextField(note.value, { note.value = it }, Modifier.fillMaxWidth(), label = { Text("Aksesuar, çizik, kırık …") })
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = { pickPhotos.launch("image/*") }) { Text("Fotoğraf ekle") }
        // The count appears only once at least one photo has been added.
        if (photos.isNotEmpty()) Text("${photos.size} fotoğraf", color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** Ücret: the first commit's RepairFormContent (estimate, deposit, the expected delivery and its day). */
@Composable
@JvmName("feeForm")
internal fun ColumnScope.RepairForm(estimate: MutableState<String>, deposit: MutableState<String>, hasDueDate: MutableState<Boolean>, dueDate: MutableState<LocalDate>) =
    RepairFormContent(estimate, deposit, hasDueDate, dueDate)

/** Tamir: the first commit's DeviceLabelFormContent (where it is repaired, the vendor, the tag). */
@Composable
@JvmName("repairForm")
internal fun ColumnScope.RepairForm(location: MutableState<JobSource>, vendor: MutableState<String>, tag: MutableState<String?>, showTagScanner: MutableState<Boolean>) =
    DeviceLabelFormContent(location, vendor, tag, showTagScanner)

/*
 * Builds the edit sheet for one label: a confirm dialog that saves through SaveLabelAction, then a
 * scrollable column with field sections, a live preview chip, an optional visibility section, a
 * delete row and any error text. The caller owns every MutableState, so the dialog, the fields and
 * the save action all read and write the same label, busy and error values.
 */
package app.belrotix.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.labeledit.SaveLabelAction
import app.ui.labelDeleteRow as ShopLabelEditorContent
import app.ui.labelFields as LabelSectionContent
import app.ui.InfoText
import app.ui.LabelChip as LabelText
import app.ui.SectionBody
import pro.elde.app.features.belrotix.LabelStore
import pro.elde.app.features.belrotix.ShopLabel
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun EditLabelSheetContent(
    onDismiss: () -> Unit,
    scope: CoroutineScope,
    store: LabelStore,
    labelState: MutableState<ShopLabel>,
    busyState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    showInternalNote: Boolean,
    isDeleteConfirmed: MutableState<Boolean>,
) {
    val label = labelState.value
    // A name made only of spaces gives false here and disables the confirm button.
    val canSave = label.name.isNotBlank()
    val busy = busyState.value
    val onConfirm =
        remember(scope, store, labelState, onDismiss) {
            SaveLabelAction(scope, store, onDismiss, busyState, labelState, errorState)
        }
    app.ui.LabelComposables.ConfirmDialog(
        title = "Etiketi Düzenle",
        confirmText = "Kaydet",
        confirmEnabled = canSave,
        busy = busy,
        onDismiss = onDismiss,
        onConfirm = onConfirm,
    )
    val scrollState = rememberScrollState()
    // The padding modifiers come after verticalScroll, so the keyboard and navigation-bar insets
    // become part of the scrolled content and the lowest field can be scrolled above the keyboard.
    Column(
        modifier =
            Modifier
                .verticalScroll(scrollState)
                .imePadding()
                .navigationBarsPadding()
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp),
    ) {
        SectionBody(null, LabelSectionContent(labelState, 9))
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                "Önizleme",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(Modifier.width(8.dp))
            // The preview uses the label read at the top of the function, so it shows each edit on
            // the next recomposition.
            LabelText(label)
        }
        if (showInternalNote) {
            Spacer(Modifier.height(16.dp))
            SectionBody(null, LabelSectionContent(labelState, 10))
            InfoText(
                "Açıksa bu etiket Nova Ağı'nda diğer işletmelere de görünür (ör. Yurtdışı, Kutulu). " +
                    "Müşteri adı, kapora gibi iç notları kapalı tutun.",
            )
        }
        Spacer(Modifier.height(16.dp))
        // The delete row gets busyState and the caller's isDeleteConfirmed, so its confirmation
        // step is held outside this composable.
        SectionBody(null, ShopLabelEditorContent(3, busyState, isDeleteConfirmed))
        InfoText("Silinince tüm cihaz ve ürünlerden kalkar.")
        val error = errorState.value
        // The error stays on screen until something else clears errorState, because nothing here
        // resets it.
        if (error != null) {
            Text(
                error,
                Modifier.padding(16.dp),
                color = MaterialTheme.colorScheme.error,
            )
        }
    }
}

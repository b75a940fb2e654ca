/*
 * Renders the body of a label-picking sheet as a callable object: the constructor captures
 * caller-owned states and the label store, and invoke draws a confirm dialog followed by a
 * scrolling column of label input, existing labels and any error. The selection in
 * selectedLabelIds is reported outward only on confirm, through onSelect followed by onDismiss.
 */
package app.belrotix.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.common.ConfirmDialog
import app.reports.ui.ShopLabelContent
import app.ui.InfoText
import app.ui.SectionTitle
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.features.belrotix.LabelStore
import pro.elde.app.features.belrotix.ShopLabel
import palette.ShopLabelColor as LabelCategory
import labels.LabelState as BelroTixState

class LabelSheetContent(
    private val onDismiss: () -> Unit,
    private val onSelect: (Set<String>) -> Unit,
    private val selectedLabelIds: MutableState<Set<String>>,
    private val showHint: Boolean,
    private val labels: ArrayList<ShopLabel>,
    private val style: State<String?>,
    private val scope: CoroutineScope,
    private val store: LabelStore,
    private val shopId: String,
    private val focusRequester: FocusRequester,
    private val selectedCategory: MutableState<LabelCategory>,
    private val queryText: MutableState<String>,
    private val errorMessage: MutableState<String?>,
    private val labelsState: MutableState<BelroTixState>,
    private val editingLabel: MutableState<Any?>
) {

    @Composable
    operator fun invoke(sheetScope: ColumnScope) {
        // Keyed on both callbacks, so the lambda is rebuilt only when one changes; it reads
        // selectedLabelIds when run, not when remembered, so confirm reports the selection current
        // at tap time.
        val onConfirm = remember(onSelect, onDismiss) {
            {
                // The selection is handed over before onDismiss runs.
                onSelect(selectedLabelIds.value)
                onDismiss()
            }
        }

        ConfirmDialog(
            title = "Etiketler",
            confirmText = "Bitti",
            onConfirm = onConfirm,
            onDismiss = onDismiss
        )

        // Scrolling plus navigation-bar and keyboard insets keep the input and the bottom rows
        // reachable while the keyboard is open.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .navigationBarsPadding()
                .imePadding()
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp)
        ) {
            // The style State is passed as is and also as its current value, with null replaced by
            // an empty string.
            SectionTitle(null) { ShopLabelContent(queryText, selectedCategory, selectedLabelIds, errorMessage, style, scope, focusRequester, style.value.orEmpty(), store, showHint) }

            // This hint reads labelsState, while the list section below checks the labels
            // constructor argument; the hint shows only when the state has no labels and showHint
            // is false.
            if (labelsState.value.labels.isEmpty() && !showHint) {
                InfoText(text = "Örnek: Yurtdışı, Kayıtlı, Vitrin, Garantili, Kozmetik kusurlu")
            }

            if (labels.isNotEmpty()) {
                Spacer(Modifier.height(16.dp))
                // Passes the same selectedLabelIds state that onConfirm reads, together with
                // editingLabel.
                SectionTitle(null) { B0.s_2.content(LabelListContent(labels, selectedLabelIds, editingLabel, 0))() }
                InfoText(text = "Düzenlemek ya da silmek için etiketi sola kaydırın.")
            }

            // Read once into a local so the null check and the Text use the same message, drawn in
            // the theme's error colour.
            val error = errorMessage.value
            if (error != null) {
                Text(
                    text = error,
                    modifier = Modifier.padding(16.dp),
                    color = MaterialTheme.colorScheme.error
                )
            }
        }
    }
}

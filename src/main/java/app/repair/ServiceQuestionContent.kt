/*
 * Draws one of two text-entry layouts for a service question, chosen by kind. Kind 0 shows a
 * prompt, a question about which service took the device, above a full-width single-line field
 * spaced 8dp apart. Any other kind shows a muted hint, an 8dp spacer and a single-line field with
 * a description placeholder. Both fields display the constructor's text and hand each edit to an
 * updater built over the shared label state. The field therefore shows a new value only when the
 * caller recomposes this content with new text.
 */
package app.repair

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.service.ServiceFieldUpdater
import app.shop.ui4.ThemeComposables
import app.belrotix.edit.LabelFieldUpdater

/** Servis sorusu içeriği: servis adı ya da serbest açıklama alanı. */
class ServiceQuestionContent(
    private val text: String,
    private val label: MutableState<*>,
    private val kind: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Any kind other than 0, negative values included, falls into the description branch.
        when (kind) {
            0 -> {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(text = "Cihazı hangi servise verdiniz?")
                    // Keyless remember builds the updater once and keeps it across recompositions,
                    // so a different label state passed later at the same call site still reaches
                    // the first one.
                    val onValueChange = remember { ServiceFieldUpdater(label, 16) }
                    TextField(
                        value = text,
                        onValueChange = onValueChange,
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = RepairContents.servicePlaceholder,
                        singleLine = true,
                    )
                }
            }
            else -> {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = "Kısa bir açıklama yazın; cihaz geçmişinde görünür.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    // This column uses Arrangement.Top rather than spacedBy, so the gap between
                    // hint and field comes only from this spacer.
                    Spacer(modifier = Modifier.height(8.dp))
                    // Same keyless remember as the service branch, with a different updater type
                    // and code.
                    val onValueChange = remember { LabelFieldUpdater(label, 10) }
                    // Unlike the service field, this one has no fillMaxWidth modifier, so it keeps
                    // the TextField's default width.
                    TextField(
                        value = text,
                        onValueChange = onValueChange,
                        placeholder = ThemeComposables.descriptionPlaceholder as @Composable () -> Unit,
                        singleLine = true,
                    )
                }
            }
        }
    }
}

/*
 * Draws one row of a lazy list of choices: it takes the choice at the given index, decides whether
 * that row shows as selected and passes both, with a remembered click action, to
 * ColorFilterSection. The Int index parameter of invoke shadows the constructor's MutableState, so
 * this.index is the state handed to OptionClickAction.
 */
package app.features.branchstock

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.branches.ui.ColorFilterSection

internal class OptionItemLambda(
    private val choices: List<String>,
    private val isSelected: Boolean,
    private val currentSelection: String,
    private val onSelectionChange: (String) -> Unit,
    private val index: MutableState<*>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // The composer's own check on scope is merged into the flags only when those low bits of
        // changed are clear; otherwise changed is kept as given.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Starts true and is cleared unless this row matches; e.g. choices [A, B],
        // currentSelection B, isSelected false: row 1 stays selected and row 0 does not.
        var selected = true
        if (composer.shouldExecute(parametersChanged = (dirty and 0x93) != 146, flags = dirty and 1)) {
            val choice = this.choices[index]
            composer.startReplaceGroup(1217450398)
            val otherSelected = this.isSelected
            val selection = this.currentSelection
            // "Diğer" seçiliyse hiçbir liste öğesi seçili görünmez
            if (otherSelected || selection != choice) {
                selected = false
            }
            composer.startReplaceGroup(-1224400529)
            val onChange = this.onSelectionChange
            val invalid = composer.changed(onChange) or composer.changed(selection) or composer.changed(choice)
            var onClick = composer.rememberedValue()
            // The click action is rebuilt when the callback, selection or choice changed or
            // nothing is remembered yet, so it never holds an old selection.
            if (invalid || onClick === Composer.Empty) {
                onClick = OptionClickAction(onChange, selection, choice, this.index)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            ColorFilterSection(
                choice,
                selected,
                onClick as () -> Unit,
                composer,
                0
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}

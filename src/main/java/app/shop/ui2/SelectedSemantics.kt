package app.shop.ui2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Semantics block for a row, set from whether the row is checked. */
internal class SelectedSemantics(private val selected: Boolean) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Applies the selected flag to this row's semantics.
        u1.t_2.i(semantics, selected)
    }
}

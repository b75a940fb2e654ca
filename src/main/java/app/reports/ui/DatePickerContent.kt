/*
 * Shows a Material 3 DatePicker bound to the given state, with its mode toggle hidden, as a
 * composable lambda over a column scope that can fill a content slot.
 */
package app.reports.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
class DatePickerContent(
    private val state: DatePickerState,
    private val variant: Int,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        DatePicker(state = state, showModeToggle = false)
    }
}

package app.components

import androidx.compose.runtime.Composable
import components.BadgeTone
import components.StatusBadge

/**
 * A count pill at the end of a section header (SalesInfoContent): kind 3 the reserved phones, kind 4 those at the
 * service.
 */
class CountLabel(val count: Int, val kind: Int) {
    @Composable
    fun Content() {
        if (kind == 3) StatusBadge("$count ayrılmış", BadgeTone.WARNING) else StatusBadge("$count serviste")
    }
}

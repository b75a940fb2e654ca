/*
 * Describes a tab with an optional label and icon, a selection flag and a value function; the
 * secondary constructor supplies a fixed label, an assessment icon and an unselected state.
 */
package app.reports.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Assessment
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

class TabEntry(
    val label: String?,
    val value: (Any?) -> Any?,
    val icon: (@Composable RowScope.() -> Unit)?,
    val selected: Boolean
) {
    constructor(value: (Any?) -> Any?) : this(
        "Satış",
        value,
        { Icon(Icons.Outlined.Assessment, contentDescription = null) },
        false
    )
}

package components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** The form card under the components name GuarantorCardContent imports: app.ui's FormCard. */
@Composable
fun FormCard(content: @Composable ColumnScope.() -> Unit) = app.ui.FormCard(content)

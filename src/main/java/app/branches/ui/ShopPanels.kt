@file:JvmName("ShopPanels")

package app.branches.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.SectionBody
import app.ui.SectionTitle

/** The hint under a card of the label print sheet (the compiled LabelPrintScreen's ShopPanels.panelText): the shared SectionBody. */
@Composable
fun panelText(text: String) = SectionBody(text)

/** A panel as app/labels/ScreenActionDispatcher's case 0 opens it: [title] over [content] on a full-screen sheet whose close button calls [onAction]. */
@Composable
fun panelWithAction(title: String, onAction: Function0<*>, content: Any) {
    val body = x0.content1<ColumnScope>(content)
    SectionTitle(title, { onAction() }) { body() }
}

/** A panel's on/off switch as the compiled-form panels call it (app/labels/LabelSectionContent's case 0): [onChange] gets the new value. */
fun panelToggle(checked: Boolean, enabled: Boolean, onChange: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) {
    @Suppress("UNCHECKED_CAST") val change = onChange as (Boolean) -> Any?
    (@Composable { androidx.compose.material3.Switch(checked = checked, onCheckedChange = { change(it) }, enabled = enabled) }
        as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
}

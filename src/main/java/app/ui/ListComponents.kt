package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A titled list as ExportContent draws it: [ReportComponents.showSectionRows] with the rows first, in compiled form. */
object ListComponents {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun showTitledList(items: List<*>, title: String, subtitle: String?, composer: Composer, changed: Int) {
        val f: @Composable () -> Unit = { ReportComponents.showSectionRows(title, subtitle, items as List<@Composable (Modifier) -> Unit>) }
        (f as (Composer, Int) -> Unit)(composer, 0)
    }
}

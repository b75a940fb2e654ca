package filters

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The listing filter sheet's two header buttons' texts (app/ui/actions/ComposeSectionLambda.kt, kind 2). */
object FilterSheetSlots {
    val resetButtonContent: @Composable RowScope.() -> Unit = { Text("Temizle") }
    val doneButtonContent: @Composable RowScope.() -> Unit = { Text("Bitti") }
}

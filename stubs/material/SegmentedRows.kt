// Facade: material.SegmentedRows: show(modifier, space, content, composer, changed) is Material 3's
// SingleChoiceSegmentedButtonRow in compiled form. Hands on to androidx.compose.material3.
package material

import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SegmentedRows {
    @JvmStatic
    fun show(modifier: Modifier?, space: Any?, content: Any, composer: Composer, changed: Int) = x0.compose(composer) {
        SingleChoiceSegmentedButtonRow(modifier ?: Modifier, (space as? Number)?.toFloat()?.takeIf { it > 0f }?.dp ?: SegmentedButtonDefaults.BorderWidth,
            x0.content1<SingleChoiceSegmentedButtonRowScope>(content))
    }
}

// Facade: material.SingleChoiceSegmentedButtonRow is Material 3's SingleChoiceSegmentedButtonRow in
// compiled form (modifier, space, content, composer, changed), as material.SegmentedRows.show.
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun SingleChoiceSegmentedButtonRow(modifier: Modifier?, space: Any?, content: Any, composer: Composer, changed: Int) =
    SegmentedRows.show(modifier, space, content, composer, changed)

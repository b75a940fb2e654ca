// Facade: app.image.ImageMeasurePolicy is the measure policy of Compose's foundation Image (a private lambda in
// 1.7.3): a leaf that takes the minimum size of its constraints (the paint modifier sizes it).
package app.image

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object ImageMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        layout(constraints.minWidth, constraints.minHeight) {}
}

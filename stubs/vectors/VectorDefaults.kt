// Facade: vectors.VectorDefaults holds Compose's DefaultFillType as an Int (androidx.compose.ui.graphics.vector).
package vectors

object VectorDefaults {
    @JvmField val defaultFillType: Int = if (androidx.compose.ui.graphics.vector.DefaultFillType == androidx.compose.ui.graphics.PathFillType.EvenOdd) 1 else 0
}

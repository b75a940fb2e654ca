// Facade: a1.VectorDefaults.fillType is Compose's DefaultFillType (androidx.compose.ui.graphics.vector).
package a1

object VectorDefaults {
    @JvmField val fillType: Int = if (androidx.compose.ui.graphics.vector.DefaultFillType == androidx.compose.ui.graphics.PathFillType.EvenOdd) 1 else 0
}

// Facade: a1.G_2.a is Compose's DefaultFillType (androidx.compose.ui.graphics.vector).
package a1

object G_2 {
    @JvmField val a: Int = if (androidx.compose.ui.graphics.vector.DefaultFillType == androidx.compose.ui.graphics.PathFillType.EvenOdd) 1 else 0
}

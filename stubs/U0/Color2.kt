// Facade: U0.Color2.DEFAULT_FILL is Compose's Color.Black as a packed value, the icons' default fill.
package U0

object Color2 {
    @JvmField val DEFAULT_FILL: Long = androidx.compose.ui.graphics.Color.Black.value.toLong()
}

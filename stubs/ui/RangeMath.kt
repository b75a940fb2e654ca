// Facade: ui.RangeMath is Kotlin's RangesKt under a readable name: clamp is coerceIn.
package ui

object RangeMath {
    @JvmStatic fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}

// Facade: app.compose.graphics.ColorValue(value) boxes a packed colour into a real androidx.compose.ui.graphics.Color.
@file:JvmName("ColorValueKt")

package app.compose.graphics

fun ColorValue(value: Long): Any = androidx.compose.ui.graphics.Color(value.toULong())

// Name: a1.f_2 is Compose's ImageVector under a short name (Kotlin uses it fully qualified).
package a1

typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector

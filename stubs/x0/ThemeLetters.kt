// Facade: the R8 letters under which Kotlin files read the real Material 3 ColorScheme and Typography
// (declaration order: colours s onSurfaceVariant, q onSurface, w error, F surfaceContainer; styles h titleMedium, k bodyMedium,
// l bodySmall, m labelLarge). Each hands on to the real property.
package x0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography

val ColorScheme.q get() = onSurface
val ColorScheme.s get() = onSurfaceVariant
val ColorScheme.w get() = error
val ColorScheme.F get() = surfaceContainer
val Typography.h get() = titleMedium
val Typography.k get() = bodyMedium
val Typography.l get() = bodySmall
val Typography.m get() = labelLarge

// Facade: layout.insetsPadding() is Compose's Modifier.systemBarsPadding().
@file:JvmName("InsetsPaddingKt")

package layout

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

fun Modifier.insetsPadding(): Modifier = systemBarsPadding()

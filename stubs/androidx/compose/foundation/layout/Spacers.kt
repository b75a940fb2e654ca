// Facade: Compose's Spacer(modifier) as the compiled-form Kotlin calls it, with the caller's composer and changed flags
// (app/ui/screens/ShopCallbacks.kt); see e0.d_2.d.
@file:JvmName("SpacersFacade")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun Spacer(modifier: Modifier, composer: Composer, changed: Int) = e0.d_2.d(composer, modifier)

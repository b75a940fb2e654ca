// Facade: app.material.TopBars: Material 3 under made-up names; topBar is material3 TopAppBar (compiled form). Hands on to androidx.compose.material3 (through
// the shared compiled-form shapes in x0).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.material

import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object TopBars {
    @JvmStatic
    fun topBar(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Any?, windowInsets: Any?, colors: TopAppBarColors?,
        composer: Composer, changed: Int, default: Int
    ) = x0.topBar(title, modifier, navigationIcon, actions, colors, null, composer)
}

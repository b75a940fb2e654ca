// Facade: material.TopAppBar: Material 3 under made-up names; TopAppBar is material3 TopAppBar (compiled form). Hands on to androidx.compose.material3 (through
// the shared compiled-form shapes in x0).
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun TopAppBar(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Any?, windowInsets: Any?, colors: Any?,
        composer: Composer, changed: Int, default: Int
) = x0.topBar(title, modifier, navigationIcon, actions, colors, null, composer)

// Facade: x0.C_2 is Material 3's AppBarKt under a short name, in compiled form: a is MediumTopAppBar
// (title, modifier, navigationIcon, actions, collapsedHeight, expandedHeight, windowInsets, colors,
// scrollBehavior), c is TopAppBar. Hands on to androidx.compose.material3.
@file:OptIn(ExperimentalMaterial3Api::class)

package x0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object C_2 {
    @JvmStatic
    fun a(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, collapsedHeight: Any?, expandedHeight: Any?, windowInsets: Any?,
        colors: Any?, scrollBehavior: Any?, composer: Composer, changed: Int, default: Int,
    ) = compose(composer) {
        MediumTopAppBar(content(title), modifier ?: Modifier, slot(navigationIcon) ?: {}, actions?.let { content1<RowScope>(it) } ?: {},
            colors = colors as? TopAppBarColors ?: TopAppBarDefaults.mediumTopAppBarColors(), scrollBehavior = scrollBehavior as? TopAppBarScrollBehavior)
    }

    @JvmStatic
    fun c(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Any?, windowInsets: Any?, colors: Any?,
        composer: Composer, changed: Int, default: Int,
    ) = topBar(title, modifier, navigationIcon, actions, colors, null, composer)
}

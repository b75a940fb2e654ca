// Facade: Y3.E0_2 is navigation-compose's NavGraphBuilder.composable under a short name: a(builder, route,
// content) adds a composable destination whose content (a composable lambda of the files, (scope, entry,
// composer, changed)) is run with the one Composer type. Hands on to androidx.navigation.compose.composable.
@file:Suppress("UNCHECKED_CAST")

package Y3

import B0.s_2
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object E0_2 {
    @JvmStatic
    fun a(builder: NavGraphBuilder, route: String, content: Any) = builder.composable(route) { entry ->
        (content as (Any?, Any?, Any?, Any?) -> Any?)(this, entry, s_2.wrap(currentComposer), 0)
    }
}

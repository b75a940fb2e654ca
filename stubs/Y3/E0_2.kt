// Facade: Y3.E0_2 is navigation-compose's NavGraphBuilder.composable under a short name: a(builder, route,
// content) adds a composable destination whose content (a composable lambda of the files, (scope, entry,
// composer, changed)) is run with the one Composer type (a composable lambda through its own invoke). Hands on to androidx.navigation.compose.composable.
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(ComposeCompilerApi::class)

package Y3

import B0.s_2
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object E0_2 {
    @JvmStatic
    fun a(builder: NavGraphBuilder, route: String, content: Any) = builder.composable(route) { entry ->
        val c = s_2.wrap(currentComposer)
        if (content is ComposableLambda) content.invoke(this, entry, c, 0) else (content as (Any?, Any?, Any?, Any?) -> Any?)(this, entry, c, 0)
    }
}

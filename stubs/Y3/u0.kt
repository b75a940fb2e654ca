// Facade: Y3.u0 is a merged class under a short name: a() is the material icon getter
// Icons.Outlined.Description; c(destination) is NavDestination.hierarchy (the destination and its parents).
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Description
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

object u0 {
    @JvmStatic fun a(): ImageVector = Icons.Outlined.Description
    @JvmStatic fun c(destination: NavDestination): Sequence<NavDestination> = destination.hierarchy
}

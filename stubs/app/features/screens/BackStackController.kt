// Facade: app.features.screens.BackStackController is androidx navigation's NavController under a made-up name; popEntry
// is its private popEntryFromBackStack(entry, saveState, savedState), reached through the bridge the Kotlin compiler made
// for it (NavController.access$popEntryFromBackStack, which the library's own pop-back-stack lambda calls).
package app.features.screens

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

typealias BackStackController = NavController

private val popEntryBridge = NavController::class.java.getMethod(
    "access\$popEntryFromBackStack", NavController::class.java, NavBackStackEntry::class.java,
    Boolean::class.javaPrimitiveType, ArrayDeque::class.java,
)

fun BackStackController.popEntry(entry: NavBackStackEntry, saveState: Boolean, savedState: ArrayDeque<*>) {
    popEntryBridge.invoke(null, this, entry, saveState, savedState)
}

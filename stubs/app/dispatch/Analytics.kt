// Facade: app.dispatch.Analytics is navigation's NavController under a made-up name (by use: it is the screens'
// navController, handed to EventDispatcher(NavController), and opens routes). Java calls its navigate/open helpers
// (Kotlin's navigate(route) with defaults); they hand on to androidx.navigation.NavController.navigate(route).
package app.dispatch

import androidx.navigation.NavController

object Analytics {
    @JvmStatic fun navigate(navController: NavController, route: String) = navController.navigate(route)

    @JvmStatic fun open(navController: NavController, route: String) = navController.navigate(route)
}

// Facade: D2.z_2 is navigation's NavHostController under a short name; R8's static helper a(controller,
// route) is navigate(route) with no options. Kotlin files that name the type alias their import to
// androidx.navigation.NavHostController. Hands on to androidx.navigation.NavController.navigate.
package D2

import androidx.navigation.NavController

object z_2 {
    @JvmStatic fun a(controller: NavController, route: String) = controller.navigate(route)
}

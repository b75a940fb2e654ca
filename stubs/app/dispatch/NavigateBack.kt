// Facade: navigateBack() is what the files call on their NavController (app.dispatch.Analytics, FetchDeviceAction.kt)
// to leave a screen whose device was not found; hands on to NavController.popBackStack().
package app.dispatch

import androidx.navigation.NavController

fun NavController.navigateBack() {
    popBackStack()
}

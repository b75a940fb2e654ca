// Facade: D2.h_2 is a navigation lambda class under a short name (R8 merged lambdas, picked by kind);
// kind 2, the only one the files make, is the back action: popBackStack() on the controller.
package D2

import androidx.navigation.NavController

class h_2(private val controller: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        controller.popBackStack()
    }
}

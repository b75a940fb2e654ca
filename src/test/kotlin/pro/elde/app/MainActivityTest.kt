/*
 * Starts MainActivity on the Robolectric host with no one signed in and checks that the
 * ShopViewModel taken from the activity's own ViewModelProvider settles on SIGNED_OUT.
 */
package pro.elde.app

import androidx.lifecycle.ViewModelProvider
import app.shop.LoadState
import host.Screen
import host.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.core.ShopViewModel

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsItsRootAndTheSessionGateFindsNoSession() {
        Screen(MainActivity::class.java).use { screen ->
            screen.frame()
            // The root made the view models and AppInitializer set the session watch going.
            val vm = ViewModelProvider.create(screen.activity)[ShopViewModel::class]
            // The check draws a frame before each read of loadState, and the assert holds only if
            // waitUntil sees SIGNED_OUT.
            assertTrue(waitUntil { screen.frame(); vm.stateFlow.value.loadState == LoadState.SIGNED_OUT })
        }
    }
}

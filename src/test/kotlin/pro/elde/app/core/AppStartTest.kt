package pro.elde.app.core

import androidx.lifecycle.ViewModelProvider
import app.shop.LoadState
import host.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.MainActivity

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun theStartLoadsTheSignedInUsersShops() {
        val shopId = runBlocking {
            CoreBackend.signIn("+905550000701")
            CoreBackend.acceptLegal()
            CoreBackend.createShop("Açılış")
        }
        Screen(MainActivity::class.java).use { screen ->
            val vm = ViewModelProvider.create(screen.activity)[ShopViewModel::class]
            assertEquals(true, host.waitUntil { screen.frame(); vm.stateFlow.value.loadState == LoadState.READY })
            assertEquals(shopId, vm.stateFlow.value.shop?.id)
        }
    }
}

package pro.elde.app.core

import app.shop.LoadState
import io.github.jan.supabase.auth.status.SessionStatus
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShopViewModelTest {
    @Test
    fun loadsTheSignedInOwnersShops() = runBlocking {
        CoreBackend.signIn("+905550000101")
        CoreBackend.acceptLegal()
        val shopId = CoreBackend.createShop("Kadıköy Şube")
        val vm = ShopViewModel()
        // coroutineScope returns only after refreshShops, and any coroutine it launches in this
        // scope, has finished, so the state read next is settled.
        coroutineScope { refreshShops(vm) }
        val state = vm.stateFlow.value
        assertEquals(LoadState.READY, state.loadState)
        assertEquals(listOf(shopId), state.shops.map { it.id })
        assertEquals(shopId, state.shop?.id)
        assertTrue(state.shop!!.isOwner)
        // Because the legal texts were accepted before the refresh, legalStatus stays null.
        assertNull(state.legalStatus)
    }

    @Test
    fun aUserWithoutAShopIsSentToSetup() = runBlocking {
        CoreBackend.signIn("+905550000102")
        CoreBackend.acceptLegal()
        val vm = ShopViewModel()
        coroutineScope { refreshShops(vm) }
        assertEquals(LoadState.NEEDS_SHOP, vm.stateFlow.value.loadState)
    }

    @Test
    fun legalDocumentsMustBeAcceptedFirst() = runBlocking {
        CoreBackend.signIn("+905550000103")
        val vm = ShopViewModel()
        coroutineScope { refreshShops(vm) }
        // Without acceptLegal, the refresh fills legalStatus with at least one entry, which
        // legalAccepted must then clear.
        assertTrue(vm.stateFlow.value.legalStatus!!.entries.isNotEmpty())
        vm.legalAccepted()
        assertNull(vm.stateFlow.value.legalStatus)
    }

    @Test
    fun readsTheShopsAccess() = runBlocking {
        CoreBackend.signIn("+905550000104")
        val shopId = CoreBackend.createShop("Erişim")
        val vm = ShopViewModel()
        coroutineScope { refreshShops(vm) }
        refreshShopAccess(vm, shopId)
        val access = vm.access.value!!
        assertEquals("trial", access.state)
        // A newly created shop reports the state "trial" and may be written to.
        assertTrue(access.canWrite)
    }

    @Test
    fun noSessionShowsTheSignIn() {
        // The getter is read only for its side effect, and its value is dropped.
        CoreBackend.server
        val vm = ShopViewModel()
        // The session status is handed in directly, together with the application, instead of
        // coming from a sign-out.
        vm.onSessionStatus(SessionStatus.NotAuthenticated(isSignOut = true), RuntimeEnvironment.getApplication())
        assertEquals(LoadState.SIGNED_OUT, vm.stateFlow.value.loadState)
    }
}

package pro.elde.app.core

import androidx.lifecycle.viewModelScope
import app.shop.LoadState
import app.shop.NetworkStarter
import app.shop.SupabaseClients
import host.Backend
import host.waitUntil
import io.github.jan.supabase.auth.OtpType
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.OTP
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShopViewModelTest {
    @Test
    fun signedInUserCreatesABusinessAndReadsItBackFromItsShops() {
        val server = Backend.server
        val vm = ShopViewModel()
        vm.viewModelScope.launch { NetworkStarter(vm, RuntimeEnvironment.getApplication())() }
        assertTrue(waitUntil { vm.stateFlow.value.loadState == LoadState.SIGNED_OUT })

        val phone = "+905551112233"
        runBlocking {
            SupabaseClients.supabase.auth.signInWith(OTP) { this.phone = phone }
            SupabaseClients.supabase.auth.verifyPhoneOtp(OtpType.Phone.SMS, phone, server.lastCode(phone)!!)
        }
        assertTrue(waitUntil { vm.stateFlow.value.loadState == LoadState.NEEDS_SHOP })

        runBlocking {
            SupabaseClients.supabase.postgrest.rpc("create_shop", buildJsonObject { put("p_name", "Elde Test") })
        }
        vm.refresh(true)
        assertTrue(waitUntil { vm.stateFlow.value.loadState == LoadState.READY })
        assertEquals(listOf("Elde Test"), vm.stateFlow.value.shops.map { it.name })
        assertTrue(vm.stateFlow.value.shop!!.isOwner)
    }
}

package app.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.sales.ui.SalesViewModel
import app.shop.CatalogViewModel
import app.shop.LoadState
import home.HomeContentLambda
import host.Screen
import kotlinx.coroutines.runBlocking
import labelsui.LabelsScreens
import navui.AppBars
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.core.CoreBackend
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel
import pro.elde.app.features.belrotix.LabelStore
import ui.AppContent

/** The root, and under it the shell as the gate's last branch draws it (LabelsHost with the home content, then the bottom bar). */
class ShellActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppContent()
            val vm: ShopViewModel = viewModel()
            val state by vm.stateFlow.collectAsState()
            if (state.loadState == LoadState.READY) {
                val composer = B0.s_2.wrap(currentComposer)
                val home = HomeContentLambda(vm, viewModel<StockViewModel>(), viewModel<CatalogViewModel>(), viewModel<SalesViewModel>(), viewModel<ProductsViewModel>(), 9)
                LabelsScreens.LabelsHost(state.shop?.name, viewModel<LabelStore>(), J0.f_2.d(-1889392678, home, composer), composer, 448)
                AppBars.BottomBar(vm, composer, 0)
            }
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    @Test
    fun theTabsSwitchBackReturnsToStockAndTheOfflineBannerFollowsTheNetwork() {
        runBlocking {
            CoreBackend.signIn("+905550001601")
            CoreBackend.acceptLegal()
            CoreBackend.createShop("Kabuk")
        }
        Screen(ShellActivity::class.java).use { screen ->
            assertEquals(true, screen.waitForText("Özet"))
            // The five tabs, in the bar's order.
            listOf("Stok", "Satışlar", "Ağ", "Tara", "Özet").forEach { assertNotNull(it, screen.find(it)) }
            screen.tap("Satışlar")
            assertEquals(2, screen.texts().count { it == "Satışlar" })
            // Back leaves another tab for the stock tab.
            screen.activity.onBackPressedDispatcher.onBackPressed()
            screen.frame()
            assertEquals(2, screen.texts().count { it == "Stok" })
            assertEquals(1, screen.texts().count { it == "Satışlar" })
            // The banner shows while the device is offline, and goes when it is back.
            assertNull(screen.find("İnternet yok"))
            screen.setOnline(false)
            assertEquals(true, host.waitUntil { screen.frame(); screen.find("İnternet yok") != null })
            screen.setOnline(true)
            assertEquals(true, host.waitUntil { screen.frame(); screen.find("İnternet yok") == null })
        }
    }
}

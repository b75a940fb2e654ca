/*
 * Builds the detail screen for one device from a navigation back stack entry. It reads the id
 * argument, prepares a back callback and two EditOrSellAction callbacks, and passes them with both
 * view models to DeviceDetailScreen. Each callback is rebuilt only when its changed flag is true
 * or no stored value exists yet; otherwise the earlier object is reused.
 */
package app.shop.ui4

import B0.l_2
import B0.s_2
import androidx.navigation.NavBackStackEntry as f_2
import D2.h_2
import androidx.navigation.NavHostController as z_2
import W.m_2
import app.ui.DeviceDetailScreen
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel

/**
 * Content of the device detail destination: reads the `id` route argument
 * and remembers the back and action callbacks before drawing the screen.
 */
class EntryDetailScreen(
    val appCore: ShopViewModel,
    val preferences: StockViewModel,
    val repository: z_2,
) : Function4<m_2, f_2, s_2, Int, Unit> {

    override fun invoke(p1: m_2, p2: f_2, p3: s_2, p4: Int) {
        val it = p2
        val composer_current = p3
        val bundle = it.arguments
        // A missing bundle and a missing id both give an empty string, and that empty id is still
        // passed to DeviceDetailScreen and to both EditOrSellAction instances.
        val id = bundle?.getString("id") ?: ""
        composer_current.a0(5004770)
        val device = repository
        val changed = composer_current.j(device)
        var rememberedValue2 = composer_current.O()
        val empty = l_2.a
        // The h_2 object is replaced only when changed is true or O() returns the l_2.a object.
        if (changed || rememberedValue2 === empty) {
            rememberedValue2 = h_2(device, 2)
            composer_current.l0(rememberedValue2)
        }
        val onBack = rememberedValue2 as () -> Unit
        composer_current.q(false)
        composer_current.a0(-1746271574)
        val device2 = appCore
        // Kotlin's Boolean or does not short-circuit, so all three checks run on every call even
        // when the first one is already true.
        val changed2 = composer_current.j(device2) or composer_current.j(device) or composer_current.h(id)
        var rememberedValue3 = composer_current.O()
        if (changed2 || rememberedValue3 === empty) {
            rememberedValue3 = EditOrSellAction(device2, device, id, 0)
            composer_current.l0(rememberedValue3)
        }
        val ownName = rememberedValue3 as () -> Unit
        composer_current.q(false)
        composer_current.a0(-1746271574)
        val device3 = appCore
        val changed3 = composer_current.j(device3) or composer_current.j(device) or composer_current.h(id)
        var rememberedValue4 = composer_current.O()
        if (changed3 || rememberedValue4 === empty) {
            // The two EditOrSellAction instances differ only in their last constructor argument: 0
            // goes to ownName and 1 goes to lambda, which are the fifth and sixth arguments of
            // DeviceDetailScreen.
            rememberedValue4 = EditOrSellAction(device3, device, id, 1)
            composer_current.l0(rememberedValue4)
        }
        val lambda = rememberedValue4 as () -> Unit
        composer_current.q(false)
        DeviceDetailScreen(id, appCore, preferences, onBack, ownName, lambda, composer_current, 0)
    }
}

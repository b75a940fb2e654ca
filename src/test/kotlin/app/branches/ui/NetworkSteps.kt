package app.branches.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.shop.ui2.NetworkRepository
import host.Screen
import org.junit.Assert.assertTrue
import pro.elde.app.core.CoreBackend

/** Signs in as [phone] and makes a shop of the network in [city]; returns its id. */
suspend fun networkShop(phone: String, name: String, city: String): String {
    CoreBackend.signIn(phone)
    CoreBackend.acceptLegal()
    return CoreBackend.createShop(name).also {
        NetworkRepository.joinNetwork(it, city, null, "05551112233", false, null, null, "Çarşı 1", null, true)
    }
}

/** Opens the network tab and its share sheet, through the share button that carries the mailbox badge [badge] (none when 0). */
fun Screen<*>.openShareSheet(badge: Int) {
    assertTrue(waitForText("Ağ"))
    tap("Ağ")
    fun button() = nodes().firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Ağda paylaşım") &&
            n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } == (if (badge > 0) listOf("$badge") else null)
    }
    assertTrue(host.waitUntil { frame(); button() != null })
    button()!!.config[SemanticsActions.OnClick].action!!()
    assertTrue(waitForText("Ağ kutusu"))
}

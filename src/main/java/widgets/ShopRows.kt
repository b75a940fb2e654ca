package widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import pro.elde.app.core.ShopViewModel

/** The account screen's lines under its shop card and its export note. */
object ShopRows {
    /** The shop's phone and address under its card, as the shop info holds them. */
    @JvmStatic
    fun ShopDetails(session: ShopViewModel, composer: Composer, changed: Int) = x0.compose(composer) {
        val state by session.stateFlow.collectAsState()
        val shop = state.shop
        val line = listOfNotNull(shop?.phone, shop?.address).filter { it.isNotBlank() }.joinToString(" · ")
        if (line.isNotEmpty()) app.ui.SectionBody(line)
    }

    /** The owner's export: purchase prices and profit go into the owner's files only. */
    @JvmStatic
    fun OwnerExportOption(session: ShopViewModel, priceVisible: Boolean?, composer: Composer, changed: Int) = x0.compose(composer) {
        app.ui.SectionBody("Sizin dosyanızda alış fiyatı ve kâr sütunları da yer alır; ekibinizin dosyasında yer almaz.")
    }
}

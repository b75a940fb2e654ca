/*
 * Lays out the scrollable body of an accessory form as a column-scoped composable function object.
 * The constructor captures the product, view model, label store and a set of mutable states, and
 * each call emits the sections in a fixed order. Most states are only passed on to section
 * builders; barcode is the one this class reads itself. Whether a product is present switches the
 * stock hint text.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.InfoText
import app.ui.ScreenComponents
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.belrotix.LabelStore

/**
 * Implements the (ColumnScope, Composer, Int) function type so an instance can be passed where
 * column content is expected. All values are fixed at construction, so showing other values needs
 * a new instance.
 */
class AccessoryPriceStockSection(
    val showCostNote: Boolean,
    val product: Product?,
    val sessionState: S0.q_2,
    val dataSource: ShopViewModel,
    val labelStore: LabelStore,
    val priceState: MutableState<Any?>,
    val discountState: MutableState<Any?>,
    val taxState: MutableState<Any?>,
    val marginState: MutableState<Any?>,
    val stockState: MutableState<Any?>,
    val costState: MutableState<Any?>,
    val profitState: MutableState<Any?>,
    val quantityState: MutableState<Any?>,
    val quantityInput: B0.n0_2,
    val barcodeState: MutableState<Any?>,
    val barcodeInput: MutableState<Any?>,
    val barcode: MutableState<Any?>,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * Reads composer and changed nowhere and reads the captured states directly on each call. The
     * scope is needed only to apply weight(1f).
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int): Unit {
        // Weight comes before verticalScroll so the column fills the parent's remaining height and
        // scrolls inside it instead of measuring its full content height.
        Column(
            modifier = e0.d_2.j(with(scope) { Modifier.weight(1f) }.verticalScroll(rememberScrollState()))
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            InfoText.Section(ScreenLambda(sessionState, product, dataSource, labelStore, priceState, discountState, taxState, marginState, stockState))
            ScreenComponents.PaddedText("Fiyat", modifier = null)
            InfoText.Section(PriceFieldsContent(showCostNote, costState, profitState, 0))
            // The note shows only when showCostNote is true, the same flag given to
            // PriceFieldsContent.
            if (showCostNote) {
                InfoText.Text("Alış fiyatını sadece siz görürsünüz; kâr buna göre hesaplanır.", modifier = null)
            }
            ScreenComponents.PaddedText("Stok", modifier = null)
            InfoText.Section(ScreenContent(product, quantityState, quantityInput, 3))
            // A null product selects the first hint, and any non-null product selects the second.
            InfoText.Text(text = if (product == null) "Adet sonra \"Mal geldi\" ile arttırılır, sattıkça kendiliğinden düşer." else "Adedi ürün sayfasından \"Mal geldi\" ya da \"Adedi düzelt\" ile değiştirin.", modifier = null)
            Spacer(modifier = Modifier.height(16.dp))
            InfoText.Section(SellScreenContent2(0, barcodeState, barcodeInput))
            InfoText.Text("Kutudaki barkodu kaydederseniz Aksesuarlar listesinde barkodla arayıp bulabilirsiniz.", modifier = null)
            // A null value hides the message line. Any string is drawn in the theme's error
            // colour.
            val message = barcode.value as String?
            if (message != null) {
                Text(text = message, modifier = Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
            }
            Spacer(modifier = Modifier.height(24.dp))
            return Unit
        }
    }
}

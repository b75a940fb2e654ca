/*
 * Draws a shop's guarantor card as a function object called with a composer. invoke builds a
 * composable body and runs it with the composer and change flags it is given. The body shows a
 * hint text when the shop has no guarantor. For the shop's owner it also shows a button that sets
 * the shared guarantorState to true.
 */
package app.shop.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Button as ButtonComponent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.FormCard
import pro.elde.app.core.Shop
import x0.W4_2.a as LocalTypography
import x0.n0_2.a as ThemeLocal

// Variant 0 draws the card body; any other variant wraps that body in a FormCard.
internal class GuarantorSection(
    private val hasGuarantor: Boolean,
    private val shop: Shop,
    private val guarantorState: MutableState<Boolean>,
    private val variant: Int,
) : Function3<Any, Composer?, Int, Unit> {
    @Suppress("UNCHECKED_CAST") // the body below is a composable lambda drawn with the composer given
    override fun invoke(
        p1: Any,
        p2: Composer?,
        p3: Int,
    ) {
        val body: @Composable () -> Unit = {
        when (variant) {
            0 -> {
                // The hint appears only while hasGuarantor is false. With a guarantor and a
                // non-owner viewer, variant 0 draws nothing.
                if (!hasGuarantor) {
                    TextComponent(
                        "Henüz kefiliniz yok. Tanıdığınız, güvendiğiniz işletmeleri ekleyin; profilinizde \"kefilli\" rozeti görünür.",
                        col = ThemeLocal.current.s,
                        style = LocalTypography.current.k,
                    )
                }
                // Only the owner gets the add button. The button's click is the one place this
                // class writes guarantorState.
                if (shop.isOwner) {
                    // remember without keys keeps the first lambda across recompositions, so
                    // clicks write to the state captured at first composition.
                    val guarantorState = guarantorState
                    ButtonComponent(
                        onClick =
                            remember {
                                { guarantorState.value = true }
                            },
                    ) {
                        TextComponent("Kefil ekle")
                    }
                }
            }
            else -> {
                // The nested instance is built with variant 0, so FormCard's content takes the
                // first branch instead of wrapping itself again.
                FormCard(GuarantorSection(hasGuarantor, shop, guarantorState, 0) as @Composable ColumnScope.() -> Unit)
            }
        }
        }
        (body as (Composer, Int) -> Unit)(p2!!, p3)
    }
}

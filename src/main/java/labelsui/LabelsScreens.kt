package labelsui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import pro.elde.app.features.belrotix.LabelStore

/** The label screens that the gate (app/auth/ScreenContentLambda.kt) draws around the home content. */
object LabelsScreens {
    /**
     * The home content under the shop's name and label store; the store is the one view model of the
     * screen's owner that ShopSyncer loads and rememberLabelStore() answers, so the content draws as it is.
     */
    @JvmStatic
    fun LabelsHost(shopName: String?, store: LabelStore, content: ComposableLambda, composer: Composer, changed: Int) {
        content.invoke(B0.s_2.wrap(composer), 0)
    }
}

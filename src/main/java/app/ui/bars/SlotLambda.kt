package app.ui.bars

import androidx.compose.runtime.Composer

/** A top bar's actions slot (its RowScope) drawing the screen's [actions] (ShopContentLambda, kind 2). */
@Suppress("UNUSED_PARAMETER")
class SlotLambda(private val actions: (Composer, Int) -> Unit, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = actions(composer as Composer, 0)
}

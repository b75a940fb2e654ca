/*
 * Row-scope slot that shows label.text through Text. It skips its group instead when the changed
 * bits under mask 17 equal 16 and the composer allows skipping.
 */
package app.shop.ui2

import androidx.compose.foundation.layout.RowScope
import x0.Text
import androidx.compose.runtime.Composer

class ButtonTextLambda(
    val label: ButtonLabelInfo,
    val text: Int
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 17) != 16 || !composer.skipping) {
            Text(
                text = label.text,
                composer = composer,
                changed = 0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

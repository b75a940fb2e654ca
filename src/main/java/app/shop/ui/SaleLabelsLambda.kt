package app.shop.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState

/** [SaleLabels] as the compiled-form callers hand it to a composable lambda (LabelPrintScreen: the generated count, mode 1). */
class SaleLabels(private val count: MutableIntState, private val mode: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        (@Composable { SaleLabels(mode, count) } as (Composer, Int) -> Unit)(composer, 0)
}

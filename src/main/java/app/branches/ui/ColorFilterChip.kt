package app.branches.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * A chip of the colour list as its compiled-form item lambda (app/features/branchstock/OptionItemLambda.kt) calls it:
 * [ToggleOption] with the composer handed on.
 */
internal fun ColorFilterSection(text: String, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
    (@Composable { ToggleOption(text, selected, onClick) } as (Composer, Int) -> Unit)(composer, 0)

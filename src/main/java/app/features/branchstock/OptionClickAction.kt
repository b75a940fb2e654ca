package app.features.branchstock

import androidx.compose.runtime.MutableState

/** A colour chip's click (OptionItemLambda): the typed-colour field ([expanded]) closes and [choice] is picked. */
internal class OptionClickAction(
    private val onChange: (String) -> Unit,
    private val current: String,
    private val choice: String,
    private val expanded: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (expanded as MutableState<Boolean>).value = false
        onChange(choice)
    }
}

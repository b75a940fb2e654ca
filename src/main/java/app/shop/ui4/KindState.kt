package app.shop.ui4

/**
 * What the compiled lambdas of the add form and its hosts read from the screen that holds the form: [handler] hears the
 * form's two flags (it is [listener] too), and [requiresConfirmation] makes leaving ask first (a confirm dialog) instead of
 * running the action at once. The plain form's side of it is navigation.UnsavedChangesGuard.
 */
class KindState(
    @JvmField val handler: ((Boolean, Boolean) -> Unit)?,
    @JvmField val requiresConfirmation: Boolean,
) {
    @JvmField val listener = handler

    /** The kind the form adds (ProductKindScreens.KindChipRow switches it). */
    @JvmField val kind: androidx.compose.runtime.MutableState<ProductKind> = androidx.compose.runtime.mutableStateOf(ProductKind.DEVICE)
}

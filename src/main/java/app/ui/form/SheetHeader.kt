package app.ui.form

import androidx.compose.runtime.Composable

/** A sheet's header bar (Vazgeç · title · action) as the sell sheet names it: accessories.dialogs.ConfirmDialog. */
@Composable
fun SheetHeader(title: String, actionText: String, onDismiss: () -> Unit, onAction: () -> Unit) =
    accessories.dialogs.ConfirmDialog(title = title, message = actionText, onCancel = onDismiss, onConfirm = onAction)

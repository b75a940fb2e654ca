package state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import pro.elde.app.core.Shop

// The states that ui/focus/PropertyAccessor reads through bound property references (its cases 1 to 10).

/** A shop form's fields: name, address, phone and a note, each a state the form's text fields edit. */
class FormFields {
    var name by mutableStateOf("")
    var address by mutableStateOf("")
    var phone by mutableStateOf("")
    var note by mutableStateOf("")
}

/** Deleting a shop: the shops to pick from, the one picked, and whether the delete is running. */
class ShopDeleterState {
    var shops by mutableStateOf(emptyList<Shop>())
    var selectedShop by mutableStateOf<Shop?>(null)
    var isDeleting by mutableStateOf(false)
}

/** A dialog's three actions: confirm, cancel, and dismiss (a tap outside or back). */
class ActionLambdaHolder(val onConfirm: () -> Unit, val onCancel: () -> Unit, val onDismiss: () -> Unit)

package app.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The phone / accessory picker ([accessories.dialogs.CountPickerRow]) at its own width. */
@Composable
fun CountPickerRow(showAccessories: Boolean, phones: Int, accessoryCount: Int, onChange: (Boolean) -> Unit) =
    accessories.dialogs.CountPickerRow(showAccessories, phones, accessoryCount, onChange, Modifier)

package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The device form's model row as ShopScreenContent's variant 0 calls it ([ModelRow]): [title] the chosen model, a tap opens the picker. */
fun SelectableField(title: String, onClick: () -> Unit, composer: Composer, changed: Int) =
    (@Composable { ModelRow(title.ifBlank { null }, onClick) } as (Composer, Int) -> Unit)(composer, 0)

/** The device form's storage choice as ShopScreenContent's variant 0 calls it ([StorageDropdown]): [selected] in GB, one of [options]. */
@Suppress("UNCHECKED_CAST")
fun IndexSelector(selected: Int?, options: List<*>, onChange: (Int?) -> Unit, composer: Composer, changed: Int) =
    (@Composable { StorageDropdown(selected, options as List<Int>, onChange) } as (Composer, Int) -> Unit)(composer, 0)

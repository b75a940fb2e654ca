package pro.elde.app.features.belrotix

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel

/** The screens' label store: the one LabelStore of the screen's view-model owner. */
@Composable
fun rememberLabelStore(): LabelStore = viewModel()

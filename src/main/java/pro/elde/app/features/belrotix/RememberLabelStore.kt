package pro.elde.app.features.belrotix

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

/** The screens' label store: the one LabelStore of the activity, also inside a navigation route (whose own owner would make an empty one). */
@Composable
fun rememberLabelStore(): LabelStore = viewModel(LocalContext.current as ViewModelStoreOwner)

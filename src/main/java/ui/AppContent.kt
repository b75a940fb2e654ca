package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.shop.LoadState
import pro.elde.app.core.ShopViewModel

/**
 * The app's root, which MainActivity shows: the gate that the last branch of
 * app/auth/ScreenContentLambda.kt draws, fed by the app's own view models. A spinner while the
 * session loads; the gate's screens are joined here as they come into the build.
 */
@Composable
fun AppContent() {
    val vm: ShopViewModel = viewModel()
    val state by vm.stateFlow.collectAsState()
    Box(Modifier.fillMaxSize()) {
        if (state.loadState == LoadState.LOADING) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}

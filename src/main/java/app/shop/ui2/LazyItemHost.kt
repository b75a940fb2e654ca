/*
 * Chooses which composable to show inside a lazy list item from an integer kind. Kind 0 shows the
 * shop screens and kind 1 the verification content. Any other value shows the license status.
 */
package app.shop.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.branches.ui.ShopScreens
import app.branches.ui.VerificationContent as ShopVerificationScreen
import app.paywall.licenseStatus
import pro.elde.app.core.ShopViewModel

internal class LazyItemHost(
  private val kind: Int,
  private val viewModel: ShopViewModel,
) {
  @Composable
  operator fun LazyItemScope.invoke() {
    when (kind) {
      // The second argument gets its view model from the current composition owner.
      0 -> ShopScreens(viewModel, viewModel(), null) {}
      1 -> ShopVerificationScreen(viewModel)
      else -> licenseStatus(viewModel)
    }
  }
}

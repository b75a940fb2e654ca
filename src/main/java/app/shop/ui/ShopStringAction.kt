/*
 * Adapts a ShopViewModel into a String callback that shows the text as a message; every kind value
 * does the same.
 */
package app.shop.ui

import pro.elde.app.core.ShopViewModel

class ShopStringAction(val viewModel: ShopViewModel, val kind: Int) : (String) -> Unit {
    override fun invoke(msg: String) {
        when (kind) {
            0 -> viewModel.showMessage(msg)
            1 -> viewModel.showMessage(msg)
            else -> viewModel.showMessage(msg)
        }
    }
}

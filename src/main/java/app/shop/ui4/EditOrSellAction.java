/*
 * Callback that opens the edit or the sell route for one item, unless the view model reports
 * read-only access, in which case it calls checkSubscription and does not navigate. The branch
 * fixed at construction picks the route prefix, and the item id is appended unchanged.
 */
package app.shop.ui4;

import app.dispatch.Analytics;
import androidx.navigation.NavController;
import app.lazy.UnitValue;
import pro.elde.app.core.ShopViewModel;

public final class EditOrSellAction implements functions.Callback {
    public final int branch;
    public final ShopViewModel session;
    public final NavController navigator;
    public final String itemId;

    public EditOrSellAction(ShopViewModel shopViewModel, NavController navigationState, String str, int i) {
        this.branch = i;
        this.session = shopViewModel;
        this.navigator = navigationState;
        this.itemId = str;
    }

    @Override // functions.Callback
    public final Object invoke() {
        // Only 0 selects edit; any other branch value, including negatives, takes the sell route.
        switch (this.branch) {
            case 0:
                ShopViewModel shopViewModel = this.session;
                if (shopViewModel.isReadOnlyAccess()) {
                    shopViewModel.checkSubscription();
                } else {
                    // With itemId "A1" the route is "edit/A1"; a null id yields "edit/null"
                    // through string concatenation.
                    String route = "edit/" + this.itemId;
                    Analytics.navigate(this.navigator, route);
                }
                return UnitValue.INSTANCE;
            default:
                ShopViewModel shopViewModel2 = this.session;
                if (shopViewModel2.isReadOnlyAccess()) {
                    shopViewModel2.checkSubscription();
                } else {
                    String route = "sell/" + this.itemId;
                    Analytics.navigate(this.navigator, route);
                }
                return UnitValue.INSTANCE;
        }
    }
}

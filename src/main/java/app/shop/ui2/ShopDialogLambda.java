/*
 * Compose content lambda that renders ShopScreens.networkShopScreen with the stored view models,
 * network shop state and completion callback. It forwards the caller's changed mask with its
 * lowest bit set. Both kind branches make the identical call, so kind does not change what is
 * drawn.
 */
package app.shop.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.branches.ui.ShopScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.core.StockViewModel;

public final class ShopDialogLambda implements Function2 {
    public final int kind;
    public final ShopViewModel client;
    public final StockViewModel repo;
    public final NetworkShop shopState;
    public final Function0 onDone;
    /**
     * The caller's Compose changed mask, ORed with 1 before updateChangedFlags; for example, 4
     * becomes 5.
     */
    public final int changed;

    public ShopDialogLambda(ShopViewModel client, StockViewModel repo, NetworkShop shopState, Function0 onDone, int changed, int kind) {
        this.kind = kind;
        this.client = client;
        this.repo = repo;
        this.shopState = shopState;
        this.onDone = onDone;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Argument order is client, repo, shopState, onDone, then composer and mask.
                ShopScreens.networkShopScreen(this.client, this.repo, this.shopState, this.onDone, composer, i);
                break;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ShopScreens.networkShopScreen(this.client, this.repo, this.shopState, this.onDone, composer, i);
                break;
        }
        return Unit.INSTANCE;
    }
}

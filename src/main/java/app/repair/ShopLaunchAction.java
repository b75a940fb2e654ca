/*
 * Runs one of two start-up steps when invoked with no arguments. Each builds a new object from the
 * shop and four shared MutableState values, then hands it with the scope to I7.A_2.v. Variant 0
 * first clears resetState and builds a ShopRefresher. Any other variant builds a CreateInvite and
 * passes resetState into it instead of clearing it.
 */
package app.repair;

import app.shop.ui3.CreateInvite;

import pro.elde.app.core.Shop;

public final class ShopLaunchAction implements n6.a_2 {
    public final int variant;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState resetState;
    public final Shop shop;
    public final androidx.compose.runtime.MutableState liveRowId;
    public final androidx.compose.runtime.MutableState modelName;
    public final androidx.compose.runtime.MutableState authToken;
    public final androidx.compose.runtime.MutableState jobsState;

    public ShopLaunchAction(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState resetState, Shop shop, androidx.compose.runtime.MutableState liveRowId, androidx.compose.runtime.MutableState modelName, androidx.compose.runtime.MutableState authToken, androidx.compose.runtime.MutableState jobsState, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.resetState = resetState;
        this.shop = shop;
        this.liveRowId = liveRowId;
        this.modelName = modelName;
        this.authToken = authToken;
        this.jobsState = jobsState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // resetState is set to null before the ShopRefresher is built, so anything reading
                // it sees null from this point on.
                this.resetState.setValue(null);
                ShopRefresher fileExtractor = new ShopRefresher(this.shop, this.liveRowId, this.modelName, this.authToken, this.jobsState, null);
                I7.A_2.v(this.scope, null, fileExtractor, 3);
                return Y5.A_2.a;
            default:
                // CreateInvite takes resetState first and shop last, while ShopRefresher takes
                // shop first. Both receive null in the position right after jobsState.
                CreateInvite fileExtractor2 = new CreateInvite(this.resetState, this.liveRowId, this.modelName, this.authToken, this.jobsState, null, this.shop);
                I7.A_2.v(this.scope, null, fileExtractor2, 3);
                return Y5.A_2.a;
        }
    }
}

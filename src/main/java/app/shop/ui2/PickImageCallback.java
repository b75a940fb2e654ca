/*
 * Receives a picked image Uri and, when it is not null, hands an upload lambda to I7.A_2.v in the
 * captured scope; a null Uri starts nothing. $switching 0 uploads through
 * ShopPhotoUploadCoroutineKt.shopPhotoUploadCoroutine and any other value through
 * UploadShopPhotoKt.UploadShopPhoto, both with the same context, shop, view model and two states.
 */
package app.shop.ui2;

import android.content.Context;
import android.net.Uri;

import app.shop.ui3.UploadShopPhotoKt;

import pro.elde.app.core.Shop;
import pro.elde.app.core.ShopViewModel;

public final class PickImageCallback implements n6.k_2 {
    /**
     * Uses the same routing values as PermissionResultCallback, which shares both upload targets.
     */
    public final int $switching;
    public final kotlinx.coroutines.CoroutineScope $progress$delegate;
    public final Context $context;
    public final Shop $this_ShopErrorList;
    public final ShopViewModel $viewModel;
    public final androidx.compose.runtime.MutableState $uploading$delegate;
    public final androidx.compose.runtime.MutableState $m$delegate;

    public PickImageCallback(kotlinx.coroutines.CoroutineScope coroutineScope, Context context, Shop shop, ShopViewModel shopViewModel, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, int i) {
        this.$switching = i;
        this.$progress$delegate = coroutineScope;
        this.$context = context;
        this.$this_ShopErrorList = shop;
        this.$viewModel = shopViewModel;
        this.$uploading$delegate = mutableState;
        this.$m$delegate = mutableState2;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.$switching) {
            case 0:
                // The cast fails if the result is neither a Uri nor null.
                Uri uri = (Uri) object;
                if (uri != null) {
                    // The lambda ignores its scope argument and passes only the continuation to
                    // the upload, which also receives the two captured states.
                    I7.A_2.v(this.$progress$delegate, null, (kotlin.jvm.functions.Function2) (scope, k) -> ShopPhotoUploadCoroutineKt.shopPhotoUploadCoroutine(this.$context, uri, this.$this_ShopErrorList, this.$viewModel, this.$uploading$delegate, this.$m$delegate, (kotlin.coroutines.Continuation) k), 3);
                }
                return Y5.A_2.a;
            default:
                Uri uri2 = (Uri) object;
                if (uri2 != null) {
                    I7.A_2.v(this.$progress$delegate, null, (kotlin.jvm.functions.Function2) (scope, k) -> UploadShopPhotoKt.UploadShopPhoto(this.$context, uri2, this.$this_ShopErrorList, this.$viewModel, this.$uploading$delegate, this.$m$delegate, (kotlin.coroutines.Continuation) k), 3);
                }
                return Y5.A_2.a;
        }
    }
}

/*
 * Handles a Boolean permission result for a pending shop photo upload. On a grant it reads the Uri
 * held in $editPermissions$delegate and, if one is set, hands an upload lambda to I7.A_2.v in the
 * captured scope. A refusal or an empty Uri does nothing. $switching 0 uploads through
 * ShopPhotoUploadCoroutineKt.shopPhotoUploadCoroutine and any other value through
 * UploadShopPhotoKt.UploadShopPhoto, with the same arguments.
 */
package app.shop.ui2;

import android.content.Context;
import android.net.Uri;

import app.shop.ui3.UploadShopPhotoKt;

import pro.elde.app.core.Shop;
import pro.elde.app.core.ShopViewModel;

public final class PermissionResultCallback implements n6.k_2 {
    public final int $switching;
    /**
     * Holds the Uri to upload, not permission data; it is read only when the result arrives.
     */
    public final androidx.compose.runtime.MutableState $editPermissions$delegate;
    public final kotlinx.coroutines.CoroutineScope $progress$delegate;
    public final Context $context;
    public final Shop $this_ShopErrorList;
    public final ShopViewModel $viewModel;
    public final androidx.compose.runtime.MutableState $uploading$delegate;
    public final androidx.compose.runtime.MutableState $m$delegate;

    public PermissionResultCallback(androidx.compose.runtime.MutableState mutableState, kotlinx.coroutines.CoroutineScope coroutineScope, Context context, Shop shop, ShopViewModel shopViewModel, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, int i) {
        this.$switching = i;
        this.$editPermissions$delegate = mutableState;
        this.$progress$delegate = coroutineScope;
        this.$context = context;
        this.$this_ShopErrorList = shop;
        this.$viewModel = shopViewModel;
        this.$uploading$delegate = mutableState2;
        this.$m$delegate = mutableState3;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.$switching) {
            case 0:
                // A null or non-Boolean result fails on the cast or the unboxing.
                if (((Boolean) object).booleanValue()) {
                    Uri uri = (Uri) this.$editPermissions$delegate.getValue();
                    if (uri != null) {
                        // The Uri is read once into a local, so the upload keeps using it even if
                        // the state changes later. The lambda ignores its scope argument and
                        // forwards only the continuation.
                        I7.A_2.v(this.$progress$delegate, null, (kotlin.jvm.functions.Function2) (scope, k) -> ShopPhotoUploadCoroutineKt.shopPhotoUploadCoroutine(this.$context, uri, this.$this_ShopErrorList, this.$viewModel, this.$uploading$delegate, this.$m$delegate, (kotlin.coroutines.Continuation) k), 3);
                    }
                }
                return Y5.A_2.a;
            default:
                if (((Boolean) object).booleanValue()) {
                    Uri uri2 = (Uri) this.$editPermissions$delegate.getValue();
                    if (uri2 != null) {
                        I7.A_2.v(this.$progress$delegate, null, (kotlin.jvm.functions.Function2) (scope, k) -> UploadShopPhotoKt.UploadShopPhoto(this.$context, uri2, this.$this_ShopErrorList, this.$viewModel, this.$uploading$delegate, this.$m$delegate, (kotlin.coroutines.Continuation) k), 3);
                    }
                }
                return Y5.A_2.a;
        }
    }
}

/*
 * Handles a Boolean camera-permission result for one of three photo screens. On a grant it calls
 * that screen's camera opener with the stored context, launcher and selection state. On a refusal
 * it writes a fixed message into the $map$delegate state so the screen can show it. $switching
 * picks the screen, and every branch uses the same captured values.
 */
package app.shop.ui2;

import android.content.Context;

import app.branches.ui.ShopFormScreens;
import app.branches.ui.ShopVerificationScreen;
import app.ui.ShopInfoScreen;

public final class CameraPermissionCallback implements n6.k_2 {
    /**
     * 0 routes to ShopFormScreens, 1 to ShopVerificationScreen, and any other value to
     * ShopInfoScreen.
     */
    public final int $switching;
    public final Context $context;
    public final c.i $formatter$delegate;
    public final androidx.compose.runtime.MutableState $selected$delegate;
    public final androidx.compose.runtime.MutableState $map$delegate;

    public CameraPermissionCallback(Context context, c.i launcher, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, int i) {
        this.$switching = i;
        this.$context = context;
        this.$formatter$delegate = launcher;
        this.$selected$delegate = mutableState;
        this.$map$delegate = mutableState2;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.$switching) {
            case 0:
                // The argument must be a non-null Boolean; anything else fails on the cast or the
                // unboxing.
                if (((Boolean) object).booleanValue()) {
                    ShopFormScreens.openCamera(this.$context, this.$formatter$delegate, this.$selected$delegate);
                } else {
                    // The denial text is the same in every branch.
                    this.$map$delegate.setValue("Kamera izni verilmedi. Fotoğrafı galeriden seçebilirsiniz.");
                }
                return Y5.A_2.a;
            case 1:
                if (((Boolean) object).booleanValue()) {
                    ShopVerificationScreen.launchCameraCapture(this.$context, this.$formatter$delegate, this.$selected$delegate);
                } else {
                    this.$map$delegate.setValue("Kamera izni verilmedi. Fotoğrafı galeriden seçebilirsiniz.");
                }
                return Y5.A_2.a;
            default:
                if (((Boolean) object).booleanValue()) {
                    ShopInfoScreen.capturePhoto(this.$context, this.$formatter$delegate, this.$selected$delegate);
                } else {
                    this.$map$delegate.setValue("Kamera izni verilmedi. Fotoğrafı galeriden seçebilirsiniz.");
                }
                return Y5.A_2.a;
        }
    }
}

/*
 * Runs a camera capture behind a permission check as a no-argument callback. The kind number given
 * at construction picks which screen's capture helper runs: one each for 0, 1 and 2, and a fourth
 * for any other value. Each branch first passes "android.permission.CAMERA" to Y3.w7_2.b. A result
 * of 0 starts the chosen helper with the context, requestLauncher and photoState; any other result
 * only calls permissionLauncher.a with that permission name. Every branch returns Unit.INSTANCE.
 */
package app.shop.ui2;

import android.content.Context;
import kotlin.Unit;
import app.branches.ui.ShopFormScreens;
import app.branches.ui.ShopVerificationScreen;
import app.dratevo.ui.PhotoPickerKt;
import app.ui.ShopInfoScreen;
import kotlin.jvm.functions.Function0;

public final class CameraPermissionAction implements Function0
{
    /**
     * Picks the branch in invoke; every value other than 0, 1 and 2 takes the default branch, so
     * kind 3 and kind -1 behave alike.
     */
    public final int kind;
    public final Context context;
    public final c.i permissionLauncher;
    /**
     * Passed to whichever capture helper runs, together with photoState; permissionLauncher is
     * used only when the check does not return 0.
     */
    public final c.i requestLauncher;
    public final androidx.compose.runtime.MutableState photoState;

    public CameraPermissionAction(Context context, c.i permissionLauncher, c.i requestLauncher, androidx.compose.runtime.MutableState photoState, int kind)
    {
        this.kind=kind;
        this.context=context;
        this.permissionLauncher=permissionLauncher;
        this.requestLauncher=requestLauncher;
        this.photoState=photoState;
    }

    @Override
    public final Object invoke()
    {
        switch(this.kind){
            case 0:
            {
                if(Y3.w7_2.b(this.context,"android.permission.CAMERA")==0){
                    ShopFormScreens.openCamera(this.context,this.requestLauncher, this.photoState);
                } else {
                    // No capture helper is called in this branch during this invocation;
                    // permissionLauncher.a receives the permission name, with null as its second
                    // argument.
                    this.permissionLauncher.a("android.permission.CAMERA", null);
                }
                return Unit.INSTANCE;
            }
            case 1:
            {
                if(Y3.w7_2.b(this.context,"android.permission.CAMERA")==0){
                    ShopVerificationScreen.launchCameraCapture(this.context,this.requestLauncher, this.photoState);
                } else {
                    this.permissionLauncher.a("android.permission.CAMERA", null);
                }
                return Unit.INSTANCE;
            }
            case 2:
            {
                if(Y3.w7_2.b(this.context,"android.permission.CAMERA")==0){
                    PhotoPickerKt.launchCamera(this.context,this.requestLauncher, this.photoState);
                } else {
                    this.permissionLauncher.a("android.permission.CAMERA", null);
                }
                return Unit.INSTANCE;
            }
            default:
            {
                if(Y3.w7_2.b(this.context,"android.permission.CAMERA")==0){
                    ShopInfoScreen.capturePhoto(this.context,this.requestLauncher, this.photoState);
                } else {
                    this.permissionLauncher.a("android.permission.CAMERA", null);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Keeps a caller-owned camera-permission flag in step with the system each time the observed
 * lifecycle resumes, so a grant made while the screen was away is picked up. Once the permission
 * is found granted, the observer also clears the caller's pending-request flag.
 */
package app.scan;

import Y3.w7_2;

import android.content.Context;

public final class CameraPermissionObserver implements androidx.lifecycle.s_2 
{
    public final androidx.compose.runtime.MutableState cameraGranted;
    public final Context context;
    public final androidx.compose.runtime.MutableState requestPending;
    
    public CameraPermissionObserver(final Context context, final androidx.compose.runtime.MutableState cameraGranted, final androidx.compose.runtime.MutableState requestPending) {
        this.context = context;
        this.cameraGranted = cameraGranted;
        this.requestPending = requestPending;
    }
    
    @Override
    public final void e(final androidx.lifecycle.u_2 source, final androidx.lifecycle.o_2 event) {
        // All lifecycle events other than ON_RESUME are ignored.
        if (event == androidx.lifecycle.o_2.ON_RESUME) {
            // The flag is true only when the check returns 0, so it can also fall back to false if
            // the permission was revoked.
            this.cameraGranted.setValue((Object)((w7_2.b(this.context, "android.permission.CAMERA") == 0) ? Boolean.TRUE : Boolean.FALSE));
            // A denial leaves requestPending unchanged, so a request still in flight stays marked.
            if ((boolean)this.cameraGranted.getValue()) {
                this.requestPending.setValue((Object)Boolean.FALSE);
            }
        }
    }
}

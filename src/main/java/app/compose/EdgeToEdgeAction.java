/*
 * A no-argument callback with three modes chosen at construction. Mode 0 adjusts the window of an
 * enclosing dialog, mode 1 adjusts the hosting activity's window, and mode 2 runs a wrapped
 * callback only under a condition. Both window modes pick a system-bar controller by API level and
 * set light status and navigation bars from the flag, but in opposite directions.
 */
package app.compose;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import app.branches.ui.SystemBarsController;
import app.callbacks.Callback;
import app.lazy.UnitValue;
import app.ui.dialog.DialogHost;
import app.ui.insets.LegacyBarsController;
import app.ui.insets.ModernBarsController;
import app.ui.insets.ThirtyBarsController;

public final class EdgeToEdgeAction implements Callback {

    public final int mode;

    public final Object target;

    public final boolean flag;

    /**
     * The mode comes straight from the caller, and target holds the view whose dialog or activity
     * window is changed.
     */
    public EdgeToEdgeAction(View view, int i, boolean z) {
        this.mode = i;
        this.target = view;
        this.flag = z;
    }

    /**
     * This constructor always selects mode 2, with the callback to run stored as the target.
     */
    public EdgeToEdgeAction(Callback callback, boolean z) {
        this.mode = 2;
        this.flag = z;
        this.target = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                View view = (View) this.target;
                // Works only when the view's direct parent is a DialogHost that has a window;
                // otherwise nothing changes and unit is returned.
                ViewParent parent = view.getParent();
                DialogHost dialogHost = parent instanceof DialogHost ? (DialogHost) parent : null;
                if (dialogHost != null) {
                    Window window = dialogHost.getWindow();
                    if (window != null) {
                        // 16 is SOFT_INPUT_ADJUST_RESIZE, so the window resizes for the keyboard.
                        // A dim amount of 0 removes the dimming behind the dialog.
                        window.setSoftInputMode(16);
                        window.setDimAmount(0.0f);
                        int i = Build.VERSION.SDK_INT;
                        // API 35 and above get ModernBarsController, 30 to 34 get
                        // ThirtyBarsController, and older versions get LegacyBarsController; for
                        // example, SDK 33 selects ThirtyBarsController.
                        SystemBarsController thirtyBarsController = i >= 35 ? new ModernBarsController(window) : i >= 30 ? new ThirtyBarsController(window) : new LegacyBarsController(window);
                        boolean z = this.flag;
                        thirtyBarsController.setLightStatusBars(z);
                        thirtyBarsController.setLightNavigationBars(z);
                    }
                }
                return UnitValue.INSTANCE;
            case 1:
                Context context = ((View) this.target).getContext();
                // Acts only when the view's context is itself an Activity; a wrapped context
                // leaves the window untouched.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    Window window2 = activity.getWindow();
                    if (window2 != null) {
                        int i2 = Build.VERSION.SDK_INT;
                        SystemBarsController thirtyBarsController2 = i2 >= 35 ? new ModernBarsController(window2) : i2 >= 30 ? new ThirtyBarsController(window2) : new LegacyBarsController(window2);
                        // Unlike mode 0, the flag is inverted here: flag true turns light bars
                        // off, where mode 0 would turn them on.
                        boolean z2 = !this.flag;
                        thirtyBarsController2.setLightStatusBars(z2);
                        thirtyBarsController2.setLightNavigationBars(z2);
                    }
                }
                return UnitValue.INSTANCE;
            default:
                Callback callback = (Callback) this.target;
                // The callback runs only while the flag is false; with the flag true, the call
                // does nothing.
                if (!this.flag) {
                    callback.invoke();
                }
                return UnitValue.INSTANCE;
        }
    }
}

/*
 * Captures every argument of one PosComposables.ConfirmDialog call, so that the call can be
 * replayed later as a two-argument composable callback that takes a composer and a changed value.
 */
package app.shop.ui;

import accessories.dialogs.PosComposables;

public final class FormFieldInvoker implements n6.n_2 {
    /**
     * Passed on with bit 0 set, so 0 becomes 1 and 6 becomes 7. The changed value given to invoke
     * is read and then dropped.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final n6.a_2 onCancel;
    public final n6.a_2 onConfirm;
    public final String primaryLabel;
    public final String secondaryLabel;
    public final String tertiaryLabel;

    public FormFieldInvoker(String str, String str2, boolean enabled, boolean visible, String str3, n6.a_2 callback, n6.a_2 callback2, int changed, int defaults) {
        this.primaryLabel = str;
        this.secondaryLabel = str2;
        this.isEnabled = enabled;
        this.isVisible = visible;
        this.tertiaryLabel = str3;
        this.onConfirm = callback;
        this.onCancel = callback2;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        B0.s_2 composer = (B0.s_2) composerObject;
        ((Number) changedObject).intValue();
        // defaultFlags goes through unchanged, and the call's only result is the shared unit value
        // Y5.A_2.a.
        PosComposables.ConfirmDialog(this.primaryLabel, this.secondaryLabel, this.isEnabled, this.isVisible, this.tertiaryLabel, this.onConfirm, this.onCancel, composer, B0.b_2.B(this.changedFlags | 1), this.defaultFlags);
        return Y5.A_2.a;
    }
}

/*
 * Forwards a text, an enabled flag and two callbacks to the guarantee confirmation dialog for kind
 * 0, or to the code scanner for any other kind. Both use the composer from the first invoke
 * argument.
 */
package app.shop.ui2;

import app.ui.FormSectionsKt;

public final class SaveTask implements n6.n_2 {
    public final String text;
    public final boolean enabled;
    public final n6.a_2 onDismiss;
    public final n6.k_2 onConfirm;
    public final int kind;

    public SaveTask(String text, boolean enabled, n6.a_2 onDismiss, n6.k_2 onConfirm, int changedFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                ((Number) p2).intValue();
                B0.s_2 composer = (B0.s_2) p1;
                int changed = B0.b_2.B(385);
                // The two branches pass different constants to B0.b_2.B, 385 here and 3511 for the
                // scanner. The four stored values go to both targets unchanged and in the same
                // order.
                GuaranteeScreensKt.showConfirmGuarantee(this.text, this.enabled, this.onDismiss, this.onConfirm, composer, changed);
                return Y5.A_2.a;
            }
            default: {
                ((Number) p2).intValue();
                B0.s_2 composer = (B0.s_2) p1;
                int changed = B0.b_2.B(3511);
                FormSectionsKt.CodeScanner(this.text, this.enabled, this.onDismiss, this.onConfirm, composer, changed);
                return Y5.A_2.a;
            }
        }
    }
}

/*
 * Captures the arguments of a label form. When invoked with a B0.s_2 and an Integer, it passes
 * them unchanged to LabelComposables.labelForm and returns Y5.A_2.a. Both branches of invoke make
 * the same call, so kind does not change what is drawn. The Integer is only type-checked, and its
 * value never reaches labelForm.
 */
package app.belrotix.ui;

import java.util.HashMap;

import app.ui.LabelComposables;

import pro.elde.app.features.belrotix.LabelStore;

public final class LabelFormLambda implements n6.n_2 {

    public final HashMap options;
    public final String title;
    public final n6.k_2 onConfirm;
    public final androidx.compose.ui.Modifier modifier;
    public final LabelStore labelStore;
    public final int kind;

    /**
     * options, title, callback, modifier and labelStore are kept as the given references; the map
     * is not copied, so later changes to it are seen on the next invoke.
     */
    public LabelFormLambda(HashMap options, String title, n6.k_2 callback, androidx.compose.ui.Modifier modifier, LabelStore labelStore, int flags, int kind) {
        this.kind = kind;
        this.options = options;
        this.title = title;
        this.onConfirm = callback;
        this.modifier = modifier;
        this.labelStore = labelStore;
    }

    @Override
    public final Object invoke(Object callback, Object changed) {
        if (kind != 0) {
            B0.s_2 composer = (B0.s_2) callback;
            ((Integer) changed).getClass();
            // A null second argument throws NullPointerException, and a non-Integer one throws
            // ClassCastException, before labelForm runs. The last argument is always
            // B0.b_2.B(32769), where 32769 is 0x8001, bits 15 and 0.
            LabelComposables.labelForm(
                    this.options,
                    this.title,
                    this.onConfirm,
                    this.modifier,
                    this.labelStore,
                    composer,
                    B0.b_2.B(32769)
            );
            
            return Y5.A_2.a;
        }
        B0.s_2 composer = (B0.s_2) callback;
        ((Integer) changed).getClass();
        LabelComposables.labelForm(
                this.options,
                this.title,
                this.onConfirm,
                this.modifier,
                this.labelStore,
                composer,
                B0.b_2.B(32769)
        );

        return Y5.A_2.a;
    }
}

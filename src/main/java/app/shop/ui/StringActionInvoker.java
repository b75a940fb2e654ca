/*
 * Replays one text-field composable call from stored arguments: kind 0 draws
 * PosComposables.DigitField and kind 1 draws FormFields.InputField. The changed value given to
 * invoke is read and then dropped.
 */
package app.shop.ui;

import accessories.dialogs.PosComposables;

import app.ui.FormFields;

public final class StringActionInvoker implements n6.n_2 {
    public final int kind;
    public final String first;
    public final String fifth;
    public final androidx.compose.ui.Modifier fourth;
    public final String second;
    public final int sixth;
    public final n6.k_2 third;

    /**
     * The changed argument is not stored. sixth keeps defaults, and invoke passes it together with
     * the fixed flags 391.
     */
    public StringActionInvoker(String str, String str2, n6.k_2 function1, androidx.compose.ui.Modifier modifier, String str3, int changed, int defaults) {
        this.kind = 0;
        this.first = str;
        this.second = str2;
        this.third = function1;
        this.fourth = modifier;
        this.fifth = str3;
        this.sixth = defaults;
    }

    /**
     * Here sixth keeps changed, which invoke passes on with bit 0 set, so 6 becomes 7.
     */
    public StringActionInvoker(String str, String str2, String str3, n6.k_2 function1, androidx.compose.ui.Modifier modifier, int changed) {
        this.kind = 1;
        this.first = str;
        this.second = str2;
        this.fifth = str3;
        this.third = function1;
        this.fourth = modifier;
        this.sixth = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.kind;
        Y5.A_2 unit = Y5.A_2.a;
        switch (i) {
            case 0:
                B0.s_2 composer = (B0.s_2) composerObject;
                ((Number) changedObject).intValue();
                PosComposables.DigitField(this.first, this.second, this.third, this.fourth, this.fifth, composer, B0.b_2.B(391), this.sixth);
                return unit;
            default:
                B0.s_2 composer2 = (B0.s_2) composerObject;
                ((Number) changedObject).intValue();
                // fifth goes in third position and the callback in fourth, so the slot names do
                // not follow the InputField argument order.
                FormFields.InputField(this.first, this.second, this.fifth, this.third, this.fourth, composer2, B0.b_2.B(this.sixth | 1));
                return unit;
        }
    }
}

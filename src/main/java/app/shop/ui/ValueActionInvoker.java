/*
 * Replays either a category chip or a checkbox row from stored arguments, chosen by kind.
 * checkedChange holds a no-argument callback for the chip and a one-argument callback for the
 * checkbox, and invoke casts it to match.
 */
package app.shop.ui;

import pro.elde.app.features.accessories.ProductCategory;
import accessories.dialogs.PosComposables;

import app.ui.FormFields;

public final class ValueActionInvoker implements n6.n_2 {
    public final int kind;
    public final kotlin.Function checkedChange;
    public final boolean clicked;
    public final Object first;
    public final int sixth;

    /**
     * The changed argument is dropped and index is kept in sixth, so the chip call uses the fixed
     * flags 1.
     */
    public ValueActionInvoker(ProductCategory labelVariant, int index, boolean selected, n6.a_2 callback, int changed) {
        this.kind = 0;
        this.first = labelVariant;
        this.sixth = index;
        this.clicked = selected;
        this.checkedChange = callback;
    }

    /**
     * Here sixth keeps changed, which is passed on with bit 0 set, so 4 becomes 5.
     */
    public ValueActionInvoker(String str, boolean checked, n6.k_2 function1, int changed) {
        this.kind = 1;
        this.first = str;
        this.clicked = checked;
        this.checkedChange = function1;
        this.sixth = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.kind;
        Y5.A_2 unit = Y5.A_2.a;
        kotlin.Function handler = this.checkedChange;
        switch (i) {
            case 0:
                ProductCategory labelVariant = (ProductCategory) this.first;
                B0.s_2 composer = (B0.s_2) composerObject;
                ((Number) changedObject).intValue();
                // A handler that is not an n6.a_2 would throw ClassCastException at this cast.
                PosComposables.CategoryChip(labelVariant, this.sixth, this.clicked, (n6.a_2) handler, composer, B0.b_2.B(1));
                return unit;
            default:
                B0.s_2 composer2 = (B0.s_2) composerObject;
                ((Number) changedObject).intValue();
                FormFields.CheckboxRow((String) this.first, this.clicked, (n6.k_2) handler, composer2, B0.b_2.B(this.sixth | 1));
                return unit;
        }
    }
}

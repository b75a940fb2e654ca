/*
 * Draws one row per label in the captured list through LabelComposables.labelRow, with a call to
 * x0.E3_2.e between rows. For each label it checks whether the label's id is in the Set held by
 * selectedLabels and prepares two LabelToggleAction objects. The kind 0 action toggles the id in
 * selectedLabels, and the kind 1 action writes the whole label into visibilityState. Each a0 call
 * is closed by a q(false) call before the next step.
 */
package app.belrotix.ui;

import java.util.ArrayList;
import java.util.Set;

import app.ui.LabelComposables;

import pro.elde.app.features.belrotix.ShopLabel;

/**
 * Kind 0 lists label rows with toggles and separators.
 */
public final class LabelListContent implements n6.n_2 {

    public final ArrayList labels;
    public final androidx.compose.runtime.MutableState selectedLabels;
    public final androidx.compose.runtime.MutableState visibilityState;
    public final int kind;

    public LabelListContent(ArrayList labels, androidx.compose.runtime.MutableState selectedLabels, androidx.compose.runtime.MutableState visibilityState, int kind) {
        this.kind = kind;
        this.labels = labels;
        this.selectedLabels = selectedLabels;
        this.visibilityState = visibilityState;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        B0.s_2 composer2 = (B0.s_2) object;
        // Example: changed = 6 gives 6 & 3 = 2, so if E() is also true the body calls U() and
        // returns without drawing any row. changed = 7 gives 3 and always draws.
        if ((((Number) changed).intValue() & 3) == 2 && composer2.E()) {
            composer2.U();
            return Y5.A_2.a;
        }
        ArrayList list2 = labels;
        int index = 0;

        for (Object label : list2) {
            int i = index + 1;
            // index starts at 0 and only grows, so this is reached only if it overflows past
            // Integer.MAX_VALUE; the branch calls Z5.o_2.o() and then throws NullPointerException.
            if (index < 0) {
                Z5.o_2.o();
                throw null;
            }
            ShopLabel shopLabel = (ShopLabel) label;
            androidx.compose.runtime.MutableState selectedLabels = this.selectedLabels;
            // The set is read once per row, and the result is passed to labelRow as its selection
            // flag.
            boolean contains = ((Set) selectedLabels.getValue()).contains(shopLabel.getId());
            composer2.a0(-1633490746);
            boolean changed2 = composer2.h(shopLabel);
            Object next = composer2.O();
            Object empty = B0.l_2.a;
            // A new action is built only when h(shopLabel) is true or O() returns the B0.l_2.a
            // sentinel. It is then handed to l0; otherwise the object O() returned is reused.
            if (changed2 || next == empty) {
                next = new LabelToggleAction(shopLabel, selectedLabels, 0);
                composer2.l0(next);
            }
            n6.a_2 toggleAction = (n6.a_2) next;
            composer2.q(false);

            composer2.a0(-1633490746);
            boolean changed3 = composer2.h(shopLabel);
            Object next2 = composer2.O();
            if (changed3 || next2 == empty) {
                // With kind 1, running this action replaces visibilityState's value with the whole
                // ShopLabel rather than editing a set.
                next2 = new LabelToggleAction(shopLabel, this.visibilityState, 1);
                composer2.l0(next2);
            }
            n6.a_2 selectAction = (n6.a_2) next2;
            composer2.q(false);

            // labelRow gets the label, its selection flag, the toggle action and the select action
            // in that order, with 0 as the final int.
            LabelComposables.labelRow(shopLabel, contains, toggleAction, selectAction, composer2, 0);

            composer2.a0(1547826574);
            // separator after every row except the last
            if (index < Z5.o_2.g(list2)) {
                androidx.compose.ui.Modifier marginOffset = androidx.compose.foundation.layout.c_2.n(N0.o_2.N, 18, 0.0F, 0.0F, 0.0F, 14);
                x0.l0_2 themeTypography = (x0.l0_2) composer2.l(x0.n0_2.a);
                x0.E3_2.e(marginOffset, 0.0F, themeTypography.B, composer2, 6, 2);
            }
            composer2.q(false);

            // index advances only after the row and its separator check, so it stays equal to the
            // element's position in labels.
            index = i;
        }

        return Y5.A_2.a;
    }
}

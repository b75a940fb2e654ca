package app.belrotix.ui;

import java.util.Set;

import pro.elde.app.features.belrotix.ShopLabel;

/**
 * Kind 0 toggles the label id in a set of ids; any other kind stores the whole label in the
 * state.
 */
public final class LabelToggleAction implements n6.a_2 {

    public final ShopLabel label;
    public final androidx.compose.runtime.MutableState selectedLabels;
    public final int kind;

    public LabelToggleAction(ShopLabel label, androidx.compose.runtime.MutableState selectedLabels, int kind) {
        this.kind = kind;
        this.label = label;
        this.selectedLabels = selectedLabels;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            // adds the label's id to the selection or removes it when already present
            Set set = (Set) selectedLabels.getValue();
            String name = label.getId();
            // Builds a new set rather than mutating, so the state holder sees a changed value.
            selectedLabels.setValue(set.contains(name) ? Z5.H_2.a((Set) selectedLabels.getValue(), name) : Z5.H_2.d((Set) selectedLabels.getValue(), name));
        } else {
            selectedLabels.setValue(label);
        }
        return Y5.A_2.a;
    }
}

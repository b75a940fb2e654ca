/*
 * Holds one of two call targets, chosen by which constructor built it. invoke uses the stored
 * content, changed and flags for that target, and returns Y5.A_2.a.
 */
package app.belrotix.ui;

import java.util.List;

import app.ui.FilterScreenKt;
import app.ui.LabelComposables;

public final class LabelGroupLambda implements n6.n_2 {

    public final Object content;
    public final int flags;
    public final int changed;
    public final int kind;

    /**
     * This constructor sets kind 1; its second int goes to flags and the first to changed, which
     * filterScreen receives as its first argument.
     */
    public LabelGroupLambda(int changed, int changed2, n6.a_2 content) {
        kind = 1;
        this.changed = changed;
        this.content = content;
        this.flags = changed2;
    }

    /**
     * This constructor sets kind 0, and invoke later casts content back to List for labelGroup.
     */
    public LabelGroupLambda(List labels, int changed, int changed2) {
        kind = 0;
        this.content = labels;
        this.changed = changed;
        this.flags = changed2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        if (kind != 0) {
            ((Integer) object2).intValue();
            // flags | 1 always sets bit 0: a stored 6 becomes 7, and a stored 7 stays 7.
            FilterScreenKt.filterScreen(this.changed, (n6.a_2) this.content, (B0.s_2) object, B0.b_2.B(this.flags | 1));
            return Y5.A_2.a;
        }
        ((Integer) object2).getClass();
        LabelComposables.labelGroup((List) this.content, this.changed, (B0.s_2) object, B0.b_2.B(this.flags | 1));
        return Y5.A_2.a;
    }
}

/*
 * A two-argument composable callback that draws one of four UI pieces from its stored payload,
 * chosen by kind: a product stock label, a deal row, a network badge or a label preview. Each
 * branch casts payload to its own type without a check, so payload must match kind.
 */
package app.shop.ui;

import accessories.dialogs.PosComposables;

import app.ui.LabelComposables;

import java.util.List;

import app.shop.ui2.GuaranteeScreensKt;
import pro.elde.app.features.accessories.Product;
import pro.elde.app.features.network.DealRow;
import pro.elde.app.features.network.NetworkScreenKt;

public final class ListItemActionInvoker implements n6.n_2 {
    public final int kind;
    public final Object payload;
    public final int sixth;

    /**
     * The second argument is kind. value goes into sixth, which three branches pass on with bit 0
     * set, so 4 becomes 5.
     */
    public ListItemActionInvoker(int value, int kind, Object obj) {
        this.kind = kind;
        this.payload = obj;
        this.sixth = value;
    }

    /**
     * variant is not stored and kind is fixed at 2, so payload is the callback for the badge
     * branch.
     */
    public ListItemActionInvoker(int value, int variant, n6.a_2 callback) {
        this.kind = 2;
        this.sixth = value;
        this.payload = callback;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.kind;
        Y5.A_2 unit = Y5.A_2.a;
        switch (i) {
            case 0:
                Product product = (Product) this.payload;
                B0.s_2 composer = (B0.s_2) composerObject;
                ((Number) changedObject).intValue();
                PosComposables.StockLabel(product, composer, B0.b_2.B(this.sixth | 1));
                return unit;
            case 1:
                DealRow dealRow = (DealRow) this.payload;
                B0.s_2 composer2 = (B0.s_2) composerObject;
                ((Number) changedObject).intValue();
                GuaranteeScreensKt.showDealRow(dealRow, composer2, B0.b_2.B(this.sixth | 1));
                return unit;
            case 2:
                n6.a_2 callback = (n6.a_2) this.payload;
                B0.s_2 composer3 = (B0.s_2) composerObject;
                ((Number) changedObject).intValue();
                // Here sixth is the badge's first argument rather than flags, and the flags are
                // the fixed value 49.
                NetworkScreenKt.NetworkBoxBadge(this.sixth, callback, composer3, B0.b_2.B(49));
                return unit;
            default:
                B0.s_2 composer4 = (B0.s_2) composerObject;
                ((Number) changedObject).intValue();
                LabelComposables.LabelPreview((List) this.payload, 2, composer4, B0.b_2.B(this.sixth | 1));
                return unit;
        }
    }
}

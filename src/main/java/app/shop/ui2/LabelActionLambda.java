/*
 * Compose content lambda for three panels chosen by kind: kind 0 a listing filter sheet, kind 1 a
 * split payment section, and any other kind a label edit dialog. The generic item, extra and
 * callback fields carry different types per kind, and each branch casts them back. The changed
 * field holds the caller's Compose mask, which is forwarded with its lowest bit set.
 */
package app.shop.ui2;

import app.accessories.ui.PaymentState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import pro.elde.app.features.network.ListingFilters;
import pro.elde.app.features.network.NetworkScreensKt;
import pro.elde.app.features.belrotix.LabelStore;
import pro.elde.app.features.belrotix.ShopLabel;
import app.ui.LabelComposables;
import app.ui.SplitPaymentSection;

public final class LabelActionLambda implements Function2 {
    public final int kind;
    public final Object item;
    public final Object extra;
    public final boolean flag;
    /**
     * Typed as Object so that kind 1 can keep a Double here; the six-argument constructor stores a
     * Function0.
     */
    public final Object callback;
    public final int changed;

    /**
     * Used for kind 0 and for the default label dialog. For kind 0, item must be a ListingFilters
     * and extra a Function1; for the default branch, item must be a ShopLabel and extra a
     * LabelStore.
     */
    public LabelActionLambda(Object item, boolean flag, Object extra, Function0 callback, int changed, int kind) {
        this.kind = kind;
        this.item = item;
        this.flag = flag;
        this.extra = extra;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Always builds kind 1, storing the String in extra and the Double in callback for
     * SplitPaymentSection.render.
     */
    public LabelActionLambda(PaymentState item, String extra, boolean flag, Double d, int changed) {
        this.kind = 1;
        this.item = item;
        this.extra = extra;
        this.flag = flag;
        this.callback = d;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer;
        switch (this.kind) {
            case 0:
                ListingFilters filters = (ListingFilters) this.item;
                Function1 onChange = (Function1) this.extra;
                Function0 onDone = (Function0) this.callback;
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing in 1 sets the lowest bit before normalising; for example, a stored mask of
                // 6 becomes 7.
                i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NetworkScreensKt.FilterSheet(filters, this.flag, onChange, onDone, composer, i);
                break;
            case 1:
                PaymentState payment = (PaymentState) this.item;
                String s = (String) this.extra;
                Double d = (Double) this.callback;
                Composer paymentComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SplitPaymentSection.render(payment, s, this.flag, d, paymentComposer, changed);
                break;
            default:
                ShopLabel label = (ShopLabel) this.item;
                LabelStore store = (LabelStore) this.extra;
                Function0 onClose = (Function0) this.callback;
                Composer labelComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                int labelChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LabelComposables.LabelEditDialog(label, this.flag, store, onClose, labelComposer, labelChanged);
                break;
        }
        return Unit.INSTANCE;
    }
}

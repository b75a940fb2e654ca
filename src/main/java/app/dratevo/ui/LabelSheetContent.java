/*
 * Restart lambda that calls PaymentSection.renderLabelSheet again with the captured list, string
 * and callback. Both values of kind make the identical call, so kind has no effect on what is
 * drawn.
 */
package app.dratevo.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import viewer.PaymentSection;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelSheetContent implements Function2 {
    public final int kind;
    public final List billingInit;
    public final Function0 configureDevice;
    public final String onOnClientMessage;
    public final int paymentInit;

    /**
     * The fourth argument is the saved changed flags and the fifth is kind, which is the reverse
     * of the order in which the fields are declared.
     */
    public LabelSheetContent(List list, String str, Function0 callback, int i, int i7) {
        this.kind = i7;
        this.billingInit = list;
        this.onOnClientMessage = str;
        this.configureDevice = callback;
        this.paymentInit = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.kind;
        Function0 callback = this.configureDevice;
        String str = this.onOnClientMessage;
        List list = this.billingInit;
        switch (i) {
            case 0:
                // The saved flags get their lowest bit set before updateChangedFlags; for
                // paymentInit 6 that gives 7, and a value that is already odd stays the same.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.paymentInit | 1);
                PaymentSection.renderLabelSheet(list, str, callback, composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.paymentInit | 1);
                PaymentSection.renderLabelSheet(list, str, callback, composer, updateChangedFlags2);
                break;
        }
        return unit;
    }
}

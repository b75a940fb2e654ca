/*
 * Restart lambda with the (Composer, Integer) shape that calls one of two composables again with
 * the arguments it captured. The constructor that ran fixes kind. The one taking three Function1
 * callbacks sets 0 and leads to PhotoPickerKt.photoSlot. The one taking Function0, Function1,
 * Function0 sets 1 and leads to PaymentSection.renderPayment. service and registerService are
 * typed as plain Function and cast back in invoke, so kind must match how they were stored.
 */
package app.dratevo.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import viewer.PaymentSection;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabelSheetComposable implements Function2 {
    public final int kind;
    public final LabelItem onOnClientMessage;
    public final boolean selected;
    public final Function service;
    public final Function1 serviceSubscription;
    public final Function registerService;

    /**
     * Sets kind 1 whatever the trailing int holds; renderPayment gets the three callbacks in the
     * order they are received here.
     */
    public LabelSheetComposable(LabelItem labelItem, boolean z3, Function0 callback, Function1 function1, Function0 callback2, int i) {
        this.kind = 1;
        this.onOnClientMessage = labelItem;
        this.selected = z3;
        this.service = callback;
        this.serviceSubscription = function1;
        this.registerService = callback2;
    }

    /**
     * Sets kind 0; serviceSubscription takes the first callback and service the second, so
     * photoSlot gets all three in the order given here.
     */
    public LabelSheetComposable(LabelItem labelItem, boolean z3, Function1 function1, Function1 function12, Function1 function13, int i) {
        this.kind = 0;
        this.onOnClientMessage = labelItem;
        this.selected = z3;
        this.serviceSubscription = function1;
        this.service = function12;
        this.registerService = function13;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object obj3 = this.service;
        Object obj5 = this.registerService;
        LabelItem labelItem = this.onOnClientMessage;
        switch (i) {
            case 0:
                Function1 function1 = (Function1) obj3;
                Function1 function13 = (Function1) obj5;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming Integer is unboxed and dropped; a fixed flag value goes through
                // updateChangedFlags instead.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                PhotoPickerKt.photoSlot(labelItem, this.selected, this.serviceSubscription, function1, function13, composer, updateChangedFlags);
                break;
            default:
                Function0 callback = (Function0) obj3;
                Function0 callback2 = (Function0) obj5;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same pattern as kind 0, with a different fixed flag value for renderPayment.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(3457);
                PaymentSection.renderPayment(labelItem, this.selected, callback, this.serviceSubscription, callback2, composer2, updateChangedFlags2);
                break;
        }
        return unit;
    }
}

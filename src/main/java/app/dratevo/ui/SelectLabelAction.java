/*
 * Click handler that passes its captured LabelItem to the callback and returns Unit, discarding
 * the callback's result. Both values of kind do the same thing.
 */
package app.dratevo.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectLabelAction implements Function0 {
    public final int kind;
    public final Function1 handleMessage;
    public final LabelItem onInitializeFailed;

    public SelectLabelAction(Function1 function1, LabelItem labelItem, int i) {
        this.kind = i;
        this.handleMessage = function1;
        this.onInitializeFailed = labelItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.handleMessage.invoke(this.onInitializeFailed);
                return Unit.INSTANCE;
            default:
                this.handleMessage.invoke(this.onInitializeFailed);
                return Unit.INSTANCE;
        }
    }
}

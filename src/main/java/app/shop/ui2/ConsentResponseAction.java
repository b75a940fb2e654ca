/*
 * Pairs a side action with a Function1 reporter. Each invoke runs action first and only then
 * reports, so the reporter sees the response after the action's effects. If action throws, nothing
 * is reported. The index is final, so one instance reports the same response on every call. Each
 * call returns the shared UnitValue.INSTANCE.
 */
package app.shop.ui2;

import app.function.Callback;
import kotlin.jvm.functions.Function1;
import app.lazy.UnitValue;

/**
 * Runs action, then reports the chosen GuarantorResponse. Index 0 reports MUTUAL, 1 reports ACCEPT,
 * and any other index reports DECLINE.
 */
public final class ConsentResponseAction implements Callback {
    /**
     * Set once in the constructor. Negative values and values above 1 both fall to the DECLINE
     * branch; for example, 2 and -1 each report DECLINE.
     */
    public final int caseIndex;

    public final Callback action;

    /**
     * Receives exactly one GuarantorResponse per invoke, after action has returned.
     */
    public final Function1 callback;

    public ConsentResponseAction(int id, Callback callback, Function1 function1) {
        this.caseIndex = id;
        this.action = callback;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        Function1 function1;
        GuarantorResponse consentResponse;

        switch (this.caseIndex) {
            case 0:
                this.action.invoke();
                function1 = this.callback;
                consentResponse = GuarantorResponse.MUTUAL;
                function1.invoke(consentResponse);

                return UnitValue.INSTANCE;
            case 1:
                this.action.invoke();
                function1 = this.callback;
                consentResponse = GuarantorResponse.ACCEPT;
                function1.invoke(consentResponse);

                return UnitValue.INSTANCE;
            default:
                this.action.invoke();
                function1 = this.callback;
                consentResponse = GuarantorResponse.DECLINE;
                function1.invoke(consentResponse);

                return UnitValue.INSTANCE;
        }
    }
}

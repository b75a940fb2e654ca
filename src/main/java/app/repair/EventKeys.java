/*
 * Builds four shared e_2 values once, during class initialization. Each pairs a fixed int with
 * either a label from RepairLabelContent or a button from RepairScreenButtons, plus the flag
 * false.
 */
package app.repair;

import J0.e_2;

// Composable lambda singletons used by the repair dialogs.
public abstract class EventKeys {
    public static final e_2 eventKey1;
    public static final e_2 eventKey2;
    public static final e_2 eventKey3;
    public static final e_2 eventKey4;
    static {
        RepairLabelContent serviceNameHintLabel = RepairLabelContent.serviceNameHintLabel;
        eventKey1 = new e_2(-1220179441, serviceNameHintLabel, false);
        RepairLabelContent currencyLabel = RepairLabelContent.currencyLabel;
        eventKey2 = new e_2(1623411509, currencyLabel, false);
        Object okButton = RepairScreenButtons.okButton;
        eventKey3 = new e_2(-236563926, okButton, false);
        Object cancelDialogButton = RepairScreenButtons.cancelDialogButton;
        eventKey4 = new e_2(-166916052, cancelDialogButton, false);
    }
}

/*
 * Builds four shared e_2 values once at class initialization, each with a fixed int and the flag
 * false. shopKey1 and shopKey3 wrap RepairScreenButtons entries, and shopKey2 and shopKey4 wrap
 * RepairLabelContent entries.
 */
package app.repair;

import J0.e_2;

// Composable lambda singletons used by the shop screens.
public abstract class ShopKeys {
    public static final e_2 shopKey1;
    public static final e_2 shopKey2;
    public static final e_2 shopKey3;
    public static final e_2 shopKey4;
    static {
        Object sendButton = RepairScreenButtons.sendButton;
        shopKey1 = new e_2(-1104919110, sendButton, false);
        RepairLabelContent noteDefaultLabel = RepairLabelContent.noteDefaultLabel;
        shopKey2 = new e_2(306911664, noteDefaultLabel, false);
        Object returnedButton = RepairScreenButtons.returnedButton;
        shopKey3 = new e_2(-1048667358, returnedButton, false);
        RepairLabelContent operationLabel = RepairLabelContent.operationLabel;
        shopKey4 = new e_2(-525606804, operationLabel, false);
    }
}

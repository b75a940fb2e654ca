/*
 * Holds thirty-four shared e_2 values, built once when the class initializes, plus three aliases
 * that point at existing entries. Each value pairs a fixed int with content taken from
 * RepairLabelContent or RepairScreenButtons and the flag false. Screens read the fields directly:
 * ShopContentComposable passes itemKey6 as its button content, and ShopItemsContent passes
 * itemKey34. Entries are never rebuilt, so every reader shares the same instance.
 */
package app.repair;

import J0.e_2;

// Composable lambda singletons used by the repair screens.
public abstract class ItemKeys {
    /**
     * The fields are declared in the text order of their names (itemKey1, itemKey10, itemKey11 and
     * so on), while the static block assigns them in numeric order. Declaration order has no
     * effect here, because all of them are assigned in that one block.
     */
    public static final e_2 itemKey1;
    public static final e_2 itemKey10;
    public static final e_2 itemKey11;
    public static final e_2 itemKey12;
    public static final e_2 itemKey13;
    public static final e_2 itemKey14;
    public static final e_2 itemKey15;
    public static final e_2 itemKey16;
    public static final e_2 itemKey17;
    public static final e_2 itemKey18;
    public static final e_2 itemKey19;
    public static final e_2 itemKey2;
    public static final e_2 itemKey20;
    public static final e_2 itemKey21;
    public static final e_2 itemKey22;
    public static final e_2 itemKey23;
    public static final e_2 itemKey24;
    public static final e_2 itemKey25;
    public static final e_2 itemKey26;
    public static final e_2 itemKey27;
    public static final e_2 itemKey28;
    public static final e_2 itemKey29;
    public static final e_2 itemKey3;
    public static final e_2 itemKey30;
    public static final e_2 itemKey31;
    public static final e_2 itemKey32;
    public static final e_2 itemKey33;
    public static final e_2 itemKey34;
    public static final e_2 itemKey4;
    public static final e_2 itemKey5;
    public static final e_2 itemKey6;
    public static final e_2 itemKey7;
    public static final e_2 itemKey8;
    public static final e_2 itemKey9;
    static {
        Object repairPickupButton = RepairScreenButtons.repairPickupButton;
        itemKey1 = new e_2(1938618245, repairPickupButton, false);
        RepairLabelContent customerLabel = RepairLabelContent.customerLabel;
        itemKey2 = new e_2(-1918883056, customerLabel, false);
        RepairLabelContent serviceIcon = RepairLabelContent.serviceIcon;
        itemKey3 = new e_2(-1696971375, serviceIcon, false);
        Object repairPickupTextButton = RepairScreenButtons.repairPickupTextButton;
        itemKey4 = new e_2(343544804, repairPickupTextButton, false);
        Object itemLayout = RepairScreenButtons.itemLayout;
        itemKey5 = new e_2(-1452317458, itemLayout, false);
        // itemKey6 is what ShopContentComposable passes together with its SaveIntakeAction click
        // handler.
        Object saveButton = RepairScreenButtons.saveButton;
        itemKey6 = new e_2(959882098, saveButton, false);
        RepairLabelContent fullNameLabel = RepairLabelContent.fullNameLabel;
        itemKey7 = new e_2(1396979263, fullNameLabel, false);
        // The local is named pickupLabel but holds RepairLabelContent.phoneLabel, so itemKey8 is
        // built from phoneLabel.
        RepairLabelContent pickupLabel = RepairLabelContent.phoneLabel;
        itemKey8 = new e_2(-1175046552, pickupLabel, false);
        RepairLabelContent imeiLabel = RepairLabelContent.imeiLabel;
        itemKey9 = new e_2(-1923254424, imeiLabel, false);
        RepairLabelContent scanIcon = RepairLabelContent.scanIcon;
        itemKey10 = new e_2(421586312, scanIcon, false);
        RepairLabelContent noteLabel = RepairLabelContent.noteLabel;
        itemKey11 = new e_2(-971422585, noteLabel, false);
        RepairLabelContent damageNoteLabel = RepairLabelContent.damageNoteLabel;
        itemKey12 = new e_2(-104400217, damageNoteLabel, false);
        RepairLabelContent removeLabel = RepairLabelContent.removeLabel;
        itemKey13 = new e_2(-1138946270, removeLabel, false);
        Object scanBarcodeButton = RepairScreenButtons.scanBarcodeButton;
        itemKey14 = new e_2(-622537795, scanBarcodeButton, false);
        // itemKey15 is also exposed below as actionLabel.
        Object deleteCloseButton = RepairScreenButtons.deleteCloseButton;
        itemKey15 = new e_2(1526583189, deleteCloseButton, false);
        Object continueSaveButton = RepairScreenButtons.continueSaveButton;
        itemKey16 = new e_2(1912445591, continueSaveButton, false);
        RepairLabelContent deleteConfirmLabel = RepairLabelContent.deleteConfirmLabel;
        itemKey17 = new e_2(-1944501604, deleteConfirmLabel, false);
        RepairLabelContent receiptLabel = RepairLabelContent.receiptLabel;
        itemKey18 = new e_2(389858730, receiptLabel, false);
        // The local serviceStartButton holds RepairScreenButtons.startRepairButton, which becomes
        // the content of itemKey19.
        Object serviceStartButton = RepairScreenButtons.startRepairButton;
        itemKey19 = new e_2(-1467044329, serviceStartButton, false);
        Object readyButton = RepairScreenButtons.readyButton;
        itemKey20 = new e_2(-474023808, readyButton, false);
        Object notifyButton = RepairScreenButtons.notifyButton;
        itemKey21 = new e_2(-1376152088, notifyButton, false);
        Object deliverButton = RepairScreenButtons.deliverButton;
        itemKey22 = new e_2(-1040935841, deliverButton, false);
        RepairLabelContent callIcon = RepairLabelContent.callIcon;
        itemKey23 = new e_2(2089635420, callIcon, false);
        RepairLabelContent whatsAppLabel = RepairLabelContent.whatsAppLabel;
        itemKey24 = new e_2(-1825543499, whatsAppLabel, false);
        RepairLabelContent emptyLabel = RepairLabelContent.emptyLabel;
        itemKey25 = new e_2(-1049671359, emptyLabel, false);
        Object cancelButton = RepairScreenButtons.cancelButton;
        itemKey26 = new e_2(1841694976, cancelButton, false);
        RepairLabelContent repairPlaceLabel = RepairLabelContent.repairPlaceLabel;
        itemKey27 = new e_2(-2139416507, repairPlaceLabel, false);
        // itemKey28 and itemKey29 are also exposed below as primaryButtonContent and
        // secondaryButtonContent.
        Object selfServiceButton = RepairScreenButtons.selfServiceButton;
        itemKey28 = new e_2(-1549771207, selfServiceButton, false);
        Object outOfServiceButton = RepairScreenButtons.outOfServiceButton;
        itemKey29 = new e_2(271854256, outOfServiceButton, false);
        Object repairStartTextButton = RepairScreenButtons.repairStartTextButton;
        itemKey30 = new e_2(928675469, repairStartTextButton, false);
        Object cancelTextButton = RepairScreenButtons.cancelTextButton;
        itemKey31 = new e_2(98021835, cancelTextButton, false);
        RepairLabelContent serviceLabel = RepairLabelContent.serviceLabel;
        itemKey32 = new e_2(-1746425498, serviceLabel, false);
        RepairLabelContent serviceNameLabel = RepairLabelContent.serviceNameLabel;
        itemKey33 = new e_2(721985526, serviceNameLabel, false);
        // itemKey34 is the content ShopItemsContent passes with its SaveRepairAction click
        // handler.
        Object deliverTextButton = RepairScreenButtons.deliverTextButton;
        itemKey34 = new e_2(2100332616, deliverTextButton, false);
    }

    /** The repair screen's "Sil ve Kapat" as ActionButtonContent names it. */
    public static final e_2 actionLabel = itemKey15;

    /** "Kendi servisimizde" and "Dış serviste" (where a job is repaired) as app/ui/screens/ShopScreenContent names them. */
    public static final e_2 primaryButtonContent = itemKey28;
    /**
     * The aliases copy references, so actionLabel, primaryButtonContent and secondaryButtonContent
     * are the same objects as itemKey15, itemKey28 and itemKey29. They must stay below the static
     * block, where those fields are already assigned.
     */
    public static final e_2 secondaryButtonContent = itemKey29;
}

/*
 * Holds forty-four shared KeyedLambda constants, each pairing a fixed int with a content object
 * from ActionButtonContent2, SalesDialogContent or ActionContent, along with fourteen aliases that
 * refer to some of those same instances. All of them are created once, in the order written, when
 * the class is first initialised, and callers read them as static fields. The class is abstract
 * and has no instance members, so it works purely as a holder of these constants.
 */
package app.shop.ui;

import composition.KeyedLambda;

public abstract class FlowKeys {

    /**
     * Each construction takes an int that stays fixed for the life of the process, the content to
     * show and false; because the field is static and final, every screen that reads it gets this
     * one instance.
     */
    public static final KeyedLambda keyA = new KeyedLambda(2083667250, ActionButtonContent2.SAVE, false);
    public static final KeyedLambda keyB = new KeyedLambda(1880484646, SalesDialogContent.productNameLabel, false);
    public static final KeyedLambda keyC = new KeyedLambda(1649221927, SalesDialogContent.iPhoneModelLabel, false);
    public static final KeyedLambda keyD = new KeyedLambda(709073423, ActionContent.modelLabel, false);
    public static final KeyedLambda keyE = new KeyedLambda(1567350899, SalesDialogContent.pieceLabel, false);
    public static final KeyedLambda keyF = new KeyedLambda(1191517428, SalesDialogContent.zeroLabel, false);
    public static final KeyedLambda keyG = new KeyedLambda(815317965, ActionContent.barcodeLabel, false);
    public static final KeyedLambda keyH = new KeyedLambda(-1108293139, SalesDialogContent.barcodeScanLabel, false);
    public static final KeyedLambda keyI = new KeyedLambda(-1168335255, SalesDialogContent.cancelLabel, false);
    /**
     * Keys whose content comes from ActionButtonContent2 use its upper-case constants, while
     * SalesDialogContent and ActionContent supply lower-case fields; the KeyedLambda construction
     * is the same in both cases.
     */
    public static final KeyedLambda keyJ = new KeyedLambda(-368688823, ActionButtonContent2.DELETE_AND_CLOSE, false);
    public static final KeyedLambda keyK = new KeyedLambda(2140875211, ActionButtonContent2.CONTINUE_ADDING, false);
    public static final KeyedLambda keyL = new KeyedLambda(854326160, ActionContent.deleteConfirmLabel, false);
    public static final KeyedLambda keyM = new KeyedLambda(809128026, ActionContent.clearSearchAction, false);
    public static final KeyedLambda keyN = new KeyedLambda(1979774110, SalesDialogContent.deleteIcon, false);
    public static final KeyedLambda keyO = new KeyedLambda(1440401157, ActionButtonContent2.EDIT, false);
    public static final KeyedLambda keyP = new KeyedLambda(1928976805, SalesDialogContent.otherLabel, false);
    public static final KeyedLambda keyQ = new KeyedLambda(-187424355, SalesDialogContent.adjustQuantityLabel, false);
    public static final KeyedLambda keyR = new KeyedLambda(-912516294, SalesDialogContent.hideCostLabel, false);
    public static final KeyedLambda keyS = new KeyedLambda(1068686854, SalesDialogContent.copyNewVariantLabel, false);
    public static final KeyedLambda keyT = new KeyedLambda(40035427, SalesDialogContent.defaultLabel, false);
    public static final KeyedLambda keyU = new KeyedLambda(2092798818, SalesDialogContent.sendToBranchLabel, false);
    public static final KeyedLambda keyV = new KeyedLambda(115600575, SalesDialogContent.shareIcon, false);
    public static final KeyedLambda keyW = new KeyedLambda(-970791728, SalesDialogContent.costIcon, false);
    public static final KeyedLambda keyX = new KeyedLambda(2049252013, SalesDialogContent.editIcon, false);
    public static final KeyedLambda keyY = new KeyedLambda(-865881753, SalesDialogContent.showCostLabel, false);
    public static final KeyedLambda keyZ = new KeyedLambda(-129779068, SalesDialogContent.helpIcon, false);
    public static final KeyedLambda keyAa = new KeyedLambda(1841728805, SalesDialogContent.removeFromListLabel, false);
    public static final KeyedLambda keyAb = new KeyedLambda(813077378, ActionContent.archiveIcon, false);
    public static final KeyedLambda keyAc = new KeyedLambda(-536111137, ActionButtonContent2.GOODS_ARRIVED, false);
    public static final KeyedLambda keyAd = new KeyedLambda(316851421, ActionButtonContent2.SELL, false);
    public static final KeyedLambda keyAe = new KeyedLambda(1459483824, ActionButtonContent2.HIDE, false);
    public static final KeyedLambda keyAf = new KeyedLambda(-1827279000, ActionButtonContent2.REMOVE, false);
    public static final KeyedLambda keyAg = new KeyedLambda(964589990, ActionButtonContent2.CANCEL_DEFAULT, false);
    public static final KeyedLambda keyAh = new KeyedLambda(1150073824, SalesDialogContent.salesHistoryNote, false);
    public static final KeyedLambda keyAi = new KeyedLambda(1341567612, SalesDialogContent.zeroValueLabel, false);
    public static final KeyedLambda keyAj = new KeyedLambda(1187605548, SalesDialogContent.plusLabel, false);
    public static final KeyedLambda keyAk = new KeyedLambda(1594633035, SalesDialogContent.pieceUnitLabel, false);
    public static final KeyedLambda keyAl = new KeyedLambda(1571585428, SalesDialogContent.supplierNoteLabel, false);
    public static final KeyedLambda keyAm = new KeyedLambda(306418561, SalesDialogContent.existingStockLabel, false);
    public static final KeyedLambda keyAn = new KeyedLambda(913466730, ActionContent.reasonLabel, false);
    public static final KeyedLambda keyAo = new KeyedLambda(1437727553, ActionButtonContent2.EXIT_SALE, false);
    public static final KeyedLambda keyAp = new KeyedLambda(747896063, ActionButtonContent2.CONTINUE_SALE, false);
    public static final KeyedLambda keyAq = new KeyedLambda(695239898, ActionContent.exitConfirmLabel, false);
    /**
     * keyAr is the last key defined; the aliases below may only refer to keys defined above this
     * point.
     */
    public static final KeyedLambda keyAr = new KeyedLambda(350324153, SalesDialogContent.enteredQuantityNote, false);

    /**
     * The accessory page's top bar and its "Diğer" menu as ShopScreenContent and TeamContentLambda (kind 0) name
     * them: the same lambdas as the keys above.
     */
    public static final KeyedLambda buttonContent = keyO;
    /**
     * Aliases copy the reference and create no new lambda, so compactButtonContent == keyP is
     * true. Java runs static initialisers from top to bottom, so an alias moved above the key it
     * names would read null.
     */
    public static final KeyedLambda compactButtonContent = keyP;
    public static final KeyedLambda primaryText = keyQ;
    public static final KeyedLambda primaryIcon = keyZ;
    /**
     * The secondary pair joins keyS, copyNewVariantLabel, as its text with keyT, defaultLabel, as
     * its icon.
     */
    public static final KeyedLambda secondaryText = keyS;
    public static final KeyedLambda secondaryIcon = keyT;
    /**
     * The stock pair uses sendToBranchLabel from SalesDialogContent as text and archiveIcon from
     * ActionContent as icon.
     */
    public static final KeyedLambda stockText = keyU;
    public static final KeyedLambda stockIcon = keyAb;
    /**
     * The active toggle pairs hideCostLabel with editIcon, and the inactive toggle below pairs
     * showCostLabel with costIcon.
     */
    public static final KeyedLambda activeToggleText = keyR;
    public static final KeyedLambda activeToggleIcon = keyX;
    public static final KeyedLambda inactiveToggleText = keyY;
    public static final KeyedLambda inactiveToggleIcon = keyW;
    /**
     * The closing pair joins removeFromListLabel with deleteIcon.
     */
    public static final KeyedLambda closingText = keyAa;
    public static final KeyedLambda closingIcon = keyN;
}

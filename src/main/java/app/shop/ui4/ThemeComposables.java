/*
 * Holds forty-three numbered ComposableLambda values plus one alias. Each is created once when the
 * class loads by pairing a fixed int key with a lambda object from ScreenContent,
 * ComposableLambdas or ShopComposableLambdas. The content of labels, icons and buttons is reached
 * only through these static fields; the abstract class itself is never instantiated here.
 */
package app.shop.ui4;

import runtime.ComposableLambda;

public abstract class ThemeComposables {
    public static final ComposableLambda themeLambda01 = new ComposableLambda(-1224964469, ScreenContent.emptyContent, false);
    public static final ComposableLambda themeLambda02 = new ComposableLambda(1538706124, ScreenContent.backIcon, false);
    public static final ComposableLambda themeLambda03 = new ComposableLambda(-1774592488, ComposableLambdas.dismissButton, false);
    public static final ComposableLambda themeLambda04 = new ComposableLambda(1209538744, ScreenContent.otherIcon, false);
    public static final ComposableLambda themeLambda05 = new ComposableLambda(-702368331, ScreenContent.changePriceLabel, false);
    public static final ComposableLambda themeLambda06 = new ComposableLambda(-504997294, ScreenContent.iconContent2, false);
    public static final ComposableLambda themeLambda07 = new ComposableLambda(1186726686, ScreenContent.depositRemainderLabel, false);
    /**
     * themeLambda08 wraps ShopComposableLambdas index 1, which builds and caches the bookmark-add
     * vector on its first composition.
     */
    public static final ComposableLambda themeLambda08 = new ComposableLambda(1881732219, ShopComposableLambdas.bookmarkAddIcon, false);
    public static final ComposableLambda themeLambda09 = new ComposableLambda(1599632893, ScreenContent.removeDepositLabel, false);
    public static final ComposableLambda themeLambda10 = new ComposableLambda(-2000328870, ScreenContent.bookmarkRemoveIcon, false);
    /**
     * themeLambda11 wraps index 2, which only draws one fixed text. Any action tied to it must
     * come from the caller.
     */
    public static final ComposableLambda themeLambda11 = new ComposableLambda(2012539100, ShopComposableLambdas.sendToServiceLabel, false);
    public static final ComposableLambda themeLambda12 = new ComposableLambda(-1587422663, ScreenContent.branchIcon, false);
    public static final ComposableLambda themeLambda13 = new ComposableLambda(-1869521989, ScreenContent.sendToBranchLabel, false);
    public static final ComposableLambda themeLambda14 = new ComposableLambda(-1174516456, ScreenContent.iconContent, false);
    public static final ComposableLambda themeLambda15 = new ComposableLambda(-1456615782, ScreenContent.shareAdLabel, false);
    public static final ComposableLambda themeLambda16 = new ComposableLambda(-761610249, ScreenContent.iconContent4, false);
    /**
     * themeLambda17 wraps index 5, a plain text label. It reads nothing beyond the changed flags
     * and the composer's skipping state.
     */
    public static final ComposableLambda themeLambda17 = new ComposableLambda(408508670, ShopComposableLambdas.hideCostLabel, false);
    public static final ComposableLambda themeLambda18 = new ComposableLambda(-836634085, ScreenContent.iconContent5, false);
    public static final ComposableLambda themeLambda19 = new ComposableLambda(-1247533227, ScreenContent.costProfitLabel, false);
    public static final ComposableLambda themeLambda20 = new ComposableLambda(-60003406, ScreenContent.iconContent3, false);
    /**
     * themeLambda21 and themeLambda22 wrap indices 0 and 4: a history text and the SlotIcon image.
     * Index 12 in ChipComposables draws that same image.
     */
    public static final ComposableLambda themeLambda21 = new ComposableLambda(1764245168, ShopComposableLambdas.deviceHistoryLambda, false);
    public static final ComposableLambda themeLambda22 = new ComposableLambda(39228301, ShopComposableLambdas.leadingIconSlot, false);
    public static final ComposableLambda themeLambda23 = new ComposableLambda(265764510, ComposableLambdas.removeAssignmentButton2, false);
    public static final ComposableLambda themeLambda24 = new ComposableLambda(-126282863, ComposableLambdas.undoButton, false);
    public static final ComposableLambda themeLambda25 = new ComposableLambda(948390398, ComposableLambdas.sellButton, false);
    public static final ComposableLambda themeLambda26 = new ComposableLambda(1592530935, ComposableLambdas.cancelButton4, false);
    public static final ComposableLambda themeLambda27 = new ComposableLambda(2070595874, ComposableLambdas.cancelButton5, false);
    public static final ComposableLambda themeLambda28 = new ComposableLambda(1487311783, ScreenContent.stockQuestionLabel, false);
    /**
     * descriptionPlaceholder below is this very instance, so replacing the lambda given here
     * changes both fields.
     */
    public static final ComposableLambda themeLambda29 = new ComposableLambda(356619031, ShopComposableLambdas.examplePlaceholderLabel, false);
    public static final ComposableLambda themeLambda30 = new ComposableLambda(1729314313, ComposableLambdas.removeAssignmentButton, false);
    public static final ComposableLambda themeLambda31 = new ComposableLambda(1039482823, ComposableLambdas.cancelButton2, false);
    /**
     * themeLambda32 wraps index 6, a single question text. It sits among the remove and cancel
     * button lambdas but carries no action itself.
     */
    public static final ComposableLambda themeLambda32 = new ComposableLambda(986826658, ShopComposableLambdas.removeSplitConfirmation, false);
    public static final ComposableLambda themeLambda33 = new ComposableLambda(-542903773, ScreenContent.nameLabel, false);
    public static final ComposableLambda themeLambda34 = new ComposableLambda(-32932404, ScreenContent.phoneLabel, false);
    public static final ComposableLambda themeLambda35 = new ComposableLambda(-1368306133, ScreenContent.depositLabel, false);
    public static final ComposableLambda themeLambda36 = new ComposableLambda(-1290185044, ScreenContent.liraZeroLabel, false);
    public static final ComposableLambda themeLambda37 = new ComposableLambda(-29032708, ScreenContent.liraSymbolLabel, false);
    public static final ComposableLambda themeLambda38 = new ComposableLambda(1488336141, ComposableLambdas.separateButton, false);
    public static final ComposableLambda themeLambda39 = new ComposableLambda(513588239, ComposableLambdas.confirmButton, false);
    public static final ComposableLambda themeLambda40 = new ComposableLambda(-2021239789, ComposableLambdas.saveButton, false);
    public static final ComposableLambda themeLambda41 = new ComposableLambda(-2064133996, ComposableLambdas.removePriceButton, false);
    public static final ComposableLambda themeLambda42 = new ComposableLambda(1446079545, ComposableLambdas.cancelButton3, false);
    public static final ComposableLambda themeLambda43 = new ComposableLambda(1649053530, ScreenContent.priceTypeLabel, false);
    /** themeLambda29 ("ör. teşhir, yedek parça") under the name that the description question (ServiceQuestionContent) reads. */
    public static final ComposableLambda descriptionPlaceholder = themeLambda29;
}

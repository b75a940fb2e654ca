/*
 * Holds sixteen ComposableLambda values, each created once when the class loads from a fixed int
 * key and one lambda object. Fourteen of them wrap ShopComposableLambdas entries, covering indices
 * 11 through 24 once each, and two wrap ComposableLambdas entries. Callers read the static fields
 * directly, and the abstract class is never instantiated here.
 */
package app.shop.ui4;

import runtime.ComposableLambda;

public abstract class ChipComposables {
    /**
     * clearSearchLabel (index 24) draws an icon, not text: it has a content description and a tint
     * taken from the theme's typography object.
     */
    public static final ComposableLambda chipLambda1 = new ComposableLambda(813636198, ShopComposableLambdas.clearSearchLabel, false);
    public static final ComposableLambda chipLambda2 = new ComposableLambda(-1686640159, ShopComposableLambdas.trailingIconSlot, false);
    /**
     * stockCountField (index 18) draws an icon, not an input field, tinted with the theme's
     * primary value and described as "Stok sayımı".
     */
    public static final ComposableLambda chipLambda3 = new ComposableLambda(1610264137, ShopComposableLambdas.stockCountField, false);
    public static final ComposableLambda chipLambda4 = new ComposableLambda(47495872, ShopComposableLambdas.otherLabel, false);
    public static final ComposableLambda chipLambda5 = new ComposableLambda(781149291, ShopComposableLambdas.bulkPriceUpdateLabel, false);
    public static final ComposableLambda chipLambda6 = new ComposableLambda(1278487432, ShopComposableLambdas.infoIconSlot, false);
    public static final ComposableLambda chipLambda7 = new ComposableLambda(-1429342490, ShopComposableLambdas.countHistoryLabel, false);
    /**
     * emptyIconSlot (index 12) draws the same SlotIcon image as index 4, which ThemeComposables
     * wraps.
     */
    public static final ComposableLambda chipLambda8 = new ComposableLambda(-1276211645, ShopComposableLambdas.emptyIconSlot, false);
    public static final ComposableLambda chipLambda9 = new ComposableLambda(-384958945, ComposableLambdas.addDeviceButton, false);
    public static final ComposableLambda chipLambda10 = new ComposableLambda(1208376509, ComposableLambdas.spacer, false);
    public static final ComposableLambda chipLambda11 = new ComposableLambda(193076409, ShopComposableLambdas.sellLabel, false);
    public static final ComposableLambda chipLambda12 = new ComposableLambda(1646986902, ShopComposableLambdas.labelSlot, false);
    public static final ComposableLambda chipLambda13 = new ComposableLambda(-386673036, ShopComposableLambdas.editLabel, false);
    public static final ComposableLambda chipLambda14 = new ComposableLambda(-794754927, ShopComposableLambdas.helpIconSlot, false);
    public static final ComposableLambda chipLambda15 = new ComposableLambda(-1113317027, ShopComposableLambdas.shareListingLabel, false);
    public static final ComposableLambda chipLambda16 = new ComposableLambda(1856976954, ShopComposableLambdas.leadingSlot, false);
}

/*
 * Holds nine ComposableLambda values, each built once when the class loads by pairing a fixed int
 * key with one lambda object from ShopComposableLambdas or ComposableLambdas. Callers read these
 * static fields directly, and the abstract class cannot be created with new.
 */
package app.shop.ui4;

import runtime.ComposableLambda;

public abstract class CardComposables {
    /**
     * Of the ShopComposableLambdas wrapped here, index 8 (emptyContent) draws nothing, so
     * cardLambda4 gives an empty slot. Indices 10, 9 and 7 each draw a single text.
     */
    public static final ComposableLambda cardLambda1 = new ComposableLambda(-444797697, ShopComposableLambdas.newPriceLabel, false);
    public static final ComposableLambda cardLambda2 = new ComposableLambda(-2064163314, ShopComposableLambdas.currencySymbol, false);
    public static final ComposableLambda cardLambda3 = new ComposableLambda(-1900869803, ComposableLambdas.saveButton2, false);
    public static final ComposableLambda cardLambda4 = new ComposableLambda(-1633858015, ShopComposableLambdas.emptyContent, false);
    public static final ComposableLambda cardLambda5 = new ComposableLambda(1886323360, ComposableLambdas.cancelButton6, false);
    public static final ComposableLambda cardLambda6 = new ComposableLambda(-1494562267, ShopComposableLambdas.pickBranchPrompt, false);
    public static final ComposableLambda cardLambda7 = new ComposableLambda(1979761808, ComposableLambdas.hideButton, false);
    public static final ComposableLambda cardLambda8 = new ComposableLambda(-593979692, ComposableLambdas.btkQueryButton, false);
    public static final ComposableLambda cardLambda9 = new ComposableLambda(-585145194, ComposableLambdas.eDevletQueryButton, false);
}

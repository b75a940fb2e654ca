/*
 * Holds three ComposableLambda values built at class load. toolbarLambda3 wraps
 * ShopComposableLambdas index 25, which falls to that switch's default branch and shows "Yok".
 */
package app.shop.ui4;

import runtime.ComposableLambda;

public abstract class ToolbarComposables {
    public static final ComposableLambda toolbarLambda1 = new ComposableLambda(1365101160, ComposableLambdas.okButton, false);
    public static final ComposableLambda toolbarLambda2 = new ComposableLambda(-252339290, ComposableLambdas.cancelButton7, false);
    public static final ComposableLambda toolbarLambda3 = new ComposableLambda(387142673, ShopComposableLambdas.noneLabel, false);
}

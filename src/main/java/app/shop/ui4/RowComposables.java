/*
 * Holds one ComposableLambda, built at class load, that wraps
 * ComposableLambdas.clearSettingsButton.
 */
package app.shop.ui4;

import runtime.ComposableLambda;

public abstract class RowComposables {
    public static final ComposableLambda rowLambda1 = new ComposableLambda(-490314697, ComposableLambdas.clearSettingsButton, false);
}

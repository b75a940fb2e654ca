/*
 * Holds nine ComposableLambda constants, each wrapping one shared ScreenContent or
 * ComposableLambdas instance together with a fixed int and a false flag, so every reader gets the
 * same lambda objects rather than new ones. All of them are created once, in the static
 * initializer, when the class is first loaded.
 */
package app.shop.ui4;

import composables.ComposableLambda;

public abstract class ScreenComposables {
    public static final ComposableLambda allRatesEntry;
    public static final ComposableLambda firstMetricEntry;
    public static final ComposableLambda newRateEntry;
    public static final ComposableLambda oldPricesEntry;
    public static final ComposableLambda oldRateEntry;
    public static final ComposableLambda rate41Entry;
    public static final ComposableLambda rate42Entry;
    public static final ComposableLambda secondMetricEntry;
    public static final ComposableLambda zeroRateEntry;

    static {
        // The ScreenContent indices used here are 5, 0, 1, 2, 3, 6 and 4. The field order doesn't
        // follow index order, so each field's text comes from the INSTANCE it wraps; for example,
        // oldRateEntry wraps index 5, which renders "Eski kur".
        ScreenContent screenContent = ScreenContent.INSTANCE$5;
        oldRateEntry = new ComposableLambda(541273331, screenContent, false);
        ScreenContent screenContent2 = ScreenContent.INSTANCE;
        rate41Entry = new ComposableLambda(-1662164428, screenContent2, false);
        ScreenContent screenContent3 = ScreenContent.INSTANCE$1;
        newRateEntry = new ComposableLambda(-2030752484, screenContent3, false);
        ScreenContent screenContent4 = ScreenContent.INSTANCE$2;
        rate42Entry = new ComposableLambda(-2115561955, screenContent4, false);
        ScreenContent screenContent5 = ScreenContent.INSTANCE$3;
        zeroRateEntry = new ComposableLambda(-220790133, screenContent5, false);
        ScreenContent screenContent6 = ScreenContent.INSTANCE$6;
        allRatesEntry = new ComposableLambda(768621750, screenContent6, false);
        // The two metric entries wrap ComposableLambdas constants rather than ScreenContent
        // instances.
        ComposableLambdas composableLambdas = ComposableLambdas.updateButton;
        firstMetricEntry = new ComposableLambda(-127357913, composableLambdas, false);
        ComposableLambdas composableLambdas2 = ComposableLambdas.cancelButton;
        secondMetricEntry = new ComposableLambda(-1915227735, composableLambdas2, false);
        ScreenContent screenContent7 = ScreenContent.INSTANCE$4;
        oldPricesEntry = new ComposableLambda(-550007121, screenContent7, false);
    }
}

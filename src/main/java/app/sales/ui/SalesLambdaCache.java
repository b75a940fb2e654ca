/*
 * Holds thirteen shared ComposableLambda wrappers, each pairing a fixed key with a content object
 * and the flag false. They are created once, when the class initialises. The field names often
 * differ from what the content draws, so check the wrapped constant before reusing a field.
 */
package app.sales.ui;

import composable.ComposableLambda;

public abstract class SalesLambdaCache {
    public static final ComposableLambda salesListLambda =
            new ComposableLambda(-841725032, ComposableContent.DELETE_LABEL, false);
    public static final ComposableLambda customerListLambda =
            new ComposableLambda(1154205503, ComposableContent.REFUND_LABEL, false);
    public static final ComposableLambda filterLambda =
            new ComposableLambda(-1475730494, ComposableContent.DELETE_CUSTOMER_LABEL, false);
    public static final ComposableLambda searchLambda =
            new ComposableLambda(895986372, ComposableContent.CANCEL_LABEL, false);
    /**
     * Wraps kind 2, the message saying which customer data deletion removes.
     */
    public static final ComposableLambda deleteLambda =
            new ComposableLambda(-1926009782, SalesContentLambda.DELETE_CUSTOMER_MESSAGE, false);
    /**
     * Despite its name, this wraps kind 4, the currency sign text.
     */
    public static final ComposableLambda rangeLambda =
            new ComposableLambda(-800385593, SalesContentLambda.CURRENCY_LABEL, false);
    public static final ComposableLambda footerLambda =
            new ComposableLambda(554959788, ComposableContent.CANCEL_LABEL_2, false);
    /**
     * Wraps kind 0, the battery health label, not an empty-state view.
     */
    public static final ComposableLambda emptyLambda =
            new ComposableLambda(-1445280898, SalesContentLambda.BATTERY_HEALTH_LABEL, false);
    /**
     * Wraps kind 3, the optional note label.
     */
    public static final ComposableLambda titleLambda =
            new ComposableLambda(-41776473, SalesContentLambda.NOTE_LABEL, false);
    /**
     * Wraps kind 1, the percent sign text.
     */
    public static final ComposableLambda dividerLambda =
            new ComposableLambda(-1493664753, SalesContentLambda.PERCENT_LABEL, false);
    /**
     * Wraps kind 7, the payable-to-customer label.
     */
    public static final ComposableLambda summaryLambda =
            new ComposableLambda(2091281654, SalesContentLambda.PAYABLE_TO_CUSTOMER_LABEL, false);
    /**
     * Wraps kind 6. Its first render builds the receipt vector and caches it in
     * DetailScreen.receiptIcon.
     */
    public static final ComposableLambda receiptLambda =
            new ComposableLambda(2048834798, SalesContentLambda.RECEIPT_ICON, false);
    /**
     * Wraps kind 5, the delete-customer question text.
     */
    public static final ComposableLambda totalLambda =
            new ComposableLambda(-964384567, SalesContentLambda.DELETE_CUSTOMER_TITLE, false);
}

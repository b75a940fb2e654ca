/*
 * Holds fourteen shared ComposableLambda wrappers, each pairing a fixed integer key with a content
 * object from SalesContentLambda or ComposableContent and the flag false. Because the fields are
 * static final, they are created once when the class initialises and then reused. The field names
 * do not always describe the content they wrap.
 */
package app.sales.ui;

import composable.ComposableLambda;

public abstract class ReportLambdaCache {
    /**
     * Despite its name, this wraps kind 8 of SalesContentLambda, which draws the themed date-range
     * heading text, not an icon.
     */
    public static final ComposableLambda reportIconLambda =
            new ComposableLambda(-1583254499, SalesContentLambda.DATE_RANGE_HEADER, false);
    public static final ComposableLambda reportNoteLambda =
            new ComposableLambda(-859081831, ComposableContent.LOADING_ITEM, false);
    public static final ComposableLambda reportSearchLambda =
            new ComposableLambda(-1534241957, ComposableContent.APPLY_LABEL, false);
    /**
     * Wraps kind 12, the calendar icon with the reset description, under this field's own key.
     */
    public static final ComposableLambda reportDateLambda =
            new ComposableLambda(1892909334, SalesContentLambda.RESET_RANGE_ICON, false);
    public static final ComposableLambda reportFilterLambda =
            new ComposableLambda(1792947065, SalesContentLambda.DATE_RANGE_LABEL, false);
    /**
     * Only the key and the content object differ between fields. Every wrapper here passes false
     * as its third argument.
     */
    public static final ComposableLambda reportButtonLambda =
            new ComposableLambda(-478127791, ComposableContent.SEARCH_HINT_ITEM, false);
    public static final ComposableLambda reportEmptyLambda =
            new ComposableLambda(-135016231, ComposableContent.LAST_30_DAYS_LABEL, false);
    public static final ComposableLambda reportFooterLambda =
            new ComposableLambda(-936720931, ComposableContent.CANCEL_LABEL_3, false);
    public static final ComposableLambda reportHeaderLambda =
            new ComposableLambda(506087815, ComposableContent.RETRY_LABEL, false);
    public static final ComposableLambda reportRowLambda =
            new ComposableLambda(-1912565963, ComposableContent.RESULT_LIMIT_ITEM, false);
    /**
     * Wraps kind 13, the clear-search icon, and not any count value.
     */
    public static final ComposableLambda reportCountLambda =
            new ComposableLambda(41999323, SalesContentLambda.CLEAR_SEARCH_ICON, false);
    /**
     * Wraps kind 14, which lands in the default case and draws the dialog icon with no content
     * description.
     */
    public static final ComposableLambda reportTotalLambda =
            new ComposableLambda(537124340, SalesContentLambda.DIALOG_ICON, false);
    /**
     * Wraps kind 10, the search placeholder text. That text is the one drawn with its own extra
     * Text arguments.
     */
    public static final ComposableLambda reportRangeLambda =
            new ComposableLambda(-960321771, SalesContentLambda.SEARCH_PLACEHOLDER, false);
    /**
     * Wraps kind 9, the Satışlar title drawn with FontWeight.titleWeight.
     */
    public static final ComposableLambda reportTitleLambda =
            new ComposableLambda(-593316218, SalesContentLambda.SALES_TITLE, false);
}

package app.sales.ui;

import composable.ComposableLambda;

/**
 * Same reuse rule as the sales cache: one wrapper per content, each with its own composition key,
 * and field names that need not match the wrapped content.
 */
public abstract class ReportLambdaCache {
    public static final ComposableLambda reportIconLambda =
            new ComposableLambda(-1583254499, SalesContentLambda.DATE_RANGE_HEADER, false);
    public static final ComposableLambda reportNoteLambda =
            new ComposableLambda(-859081831, ComposableContent.REPORT_NOTE, false);
    public static final ComposableLambda reportSearchLambda =
            new ComposableLambda(-1534241957, ComposableContent.REPORT_SEARCH, false);
    public static final ComposableLambda reportDateLambda =
            new ComposableLambda(1892909334, SalesContentLambda.RESET_RANGE_ICON, false);
    public static final ComposableLambda reportFilterLambda =
            new ComposableLambda(1792947065, SalesContentLambda.DATE_RANGE_LABEL, false);
    public static final ComposableLambda reportButtonLambda =
            new ComposableLambda(-478127791, ComposableContent.REPORT_BUTTON, false);
    public static final ComposableLambda reportEmptyLambda =
            new ComposableLambda(-135016231, ComposableContent.REPORT_EMPTY, false);
    public static final ComposableLambda reportFooterLambda =
            new ComposableLambda(-936720931, ComposableContent.REPORT_FOOTER, false);
    public static final ComposableLambda reportHeaderLambda =
            new ComposableLambda(506087815, ComposableContent.REPORT_HEADER, false);
    public static final ComposableLambda reportRowLambda =
            new ComposableLambda(-1912565963, ComposableContent.REPORT_ROW, false);
    public static final ComposableLambda reportCountLambda =
            new ComposableLambda(41999323, SalesContentLambda.CLEAR_SEARCH_ICON, false);
    public static final ComposableLambda reportTotalLambda =
            new ComposableLambda(537124340, SalesContentLambda.DIALOG_ICON, false);
    public static final ComposableLambda reportRangeLambda =
            new ComposableLambda(-960321771, SalesContentLambda.SEARCH_PLACEHOLDER, false);
    public static final ComposableLambda reportTitleLambda =
            new ComposableLambda(-593316218, SalesContentLambda.SALES_TITLE, false);
}

/*
 * Holds two J0.e_2 values with fixed keys, built from ReportScreenLambda.NoSalesEmptyState and
 * ReportScreenLambda.ListFooterItem.
 */
package app.reports.ui;

public abstract class HeaderComposables
{
	public static final J0.e_2 titleLabel = new J0.e_2(427514691, ReportScreenLambda.NoSalesEmptyState, false);
	public static final J0.e_2 subtitleLabel = new J0.e_2(-2088265103, ReportScreenLambda.ListFooterItem, false);
}

/*
 * Holds three J0.e_2 values with fixed keys. One is built from ButtonContent.exportExcelButton
 * (index 10) and two from ReportScreenLambda instances.
 */
package app.reports.ui;

public abstract class LabelComposables
{
	public static final J0.e_2 exportAllButton = new J0.e_2(1239375548, ButtonContent.exportExcelButton, false);
	public static final J0.e_2 deleteLabel = new J0.e_2(794025638, ReportScreenLambda.ListHeaderItem, false);
	public static final J0.e_2 emptyLabel = new J0.e_2(110079965, ReportScreenLambda.NoStockOutEmptyState, false);
}

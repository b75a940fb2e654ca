/*
 * Builds static J0.e_2 values. Each one is made from a fixed int key, a ButtonContent or
 * ReportScreenLambda instance, and false. The later fields create nothing new: each is an alias of
 * an earlier field, so both names refer to the same object and a reference comparison between them
 * is true.
 */
package app.reports.ui;

public abstract class ButtonComposables
{
	/**
	 * The drawn content comes from the second argument, not from the field name. For example,
	 * summaryLabel carries ReportScreenLambda.ListSpacerItem and countLabel carries
	 * ReportScreenLambda.SaveButton. Every key is a distinct literal.
	 */
	public static final J0.e_2 shareButtonContent = new J0.e_2(-1957797815, ButtonContent.shareButton, false);
	public static final J0.e_2 pdfButtonContent = new J0.e_2(-1698653539, ButtonContent.pdfButton, false);
	public static final J0.e_2 filterIconContent = new J0.e_2(1904770490, ButtonContent.filterIcon, false);
	public static final J0.e_2 excelButtonContent = new J0.e_2(-1515652474, ButtonContent.excelButton, false);
	public static final J0.e_2 shareIconContent = new J0.e_2(-368801181, ButtonContent.shareIcon, false);
	public static final J0.e_2 previousMonthContent = new J0.e_2(-976941678, ButtonContent.previousMonthButton, false);
	public static final J0.e_2 nextMonthContent = new J0.e_2(974223945, ButtonContent.nextMonthButton, false);
	public static final J0.e_2 summaryLabel = new J0.e_2(1383483417, ReportScreenLambda.ListSpacerItem, false);
	public static final J0.e_2 addExpenseContent = new J0.e_2(1553607504, ButtonContent.addExpenseButton, false);
	public static final J0.e_2 tableHeader = new J0.e_2(445633014, ReportScreenLambda.NoExpensesEmptyState, false);
	public static final J0.e_2 rowLabel = new J0.e_2(1215782318, ReportScreenLambda.SwipeDeleteItem, false);
	public static final J0.e_2 totalLabel = new J0.e_2(-1493561069, ReportScreenLambda.DeleteCloseButton, false);
	public static final J0.e_2 averageLabel = new J0.e_2(-46980203, ReportScreenLambda.AverageLabelItem, false);
	public static final J0.e_2 countLabel = new J0.e_2(-1560592627, ReportScreenLambda.SaveButton, false);
	public static final J0.e_2 zeroContent = new J0.e_2(1793145755, ButtonContent.zeroLabel, false);
	public static final J0.e_2 liraContent = new J0.e_2(-1583150101, ButtonContent.liraButton, false);
	public static final J0.e_2 dateLabel = new J0.e_2(-1884386626, ReportScreenLambda.OkButton, false);
	public static final J0.e_2 amountLabel = new J0.e_2(-903431812, ReportScreenLambda.CancelButton, false);
	/** The report's "Sil ve Kapat" as ActionButtonContent names it. */
	public static final J0.e_2 actionLabel = totalLabel;
	/** ScreenSlotContent's names: the month switch's arrows, its dialogs' "Vazgeç" (cases 19, 20), "Gider ekle" (22). */
	public static final J0.e_2 previousMonthIcon = previousMonthContent;
	public static final J0.e_2 nextMonthIcon = nextMonthContent;
	/**
	 * slot19Icon and slot20Icon both alias amountLabel, so the two slots hold one shared instance
	 * that draws ReportScreenLambda.CancelButton.
	 */
	public static final J0.e_2 slot19Icon = amountLabel;
	public static final J0.e_2 slot20Icon = amountLabel;
	public static final J0.e_2 slot22Icon = addExpenseContent;
}

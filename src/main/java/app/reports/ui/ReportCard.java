/*
 * Replays one AccountingReportsKt.AmountRow call with a stored title, amount, optional count and
 * icon. It uses the composer passed to invoke and returns Y5.A_2.a.
 */
package app.reports.ui;

import pro.elde.app.features.reports.AccountingReportsKt;

public final class ReportCard implements n6.n_2
{
	public final int changedFlags;
	public final int defaultFlags;
	public final String title;
	public final double amount;
	public final Integer count;
	public final androidx.compose.ui.graphics.vector.ImageVector icon;
	
	public ReportCard(String title, double amount, Integer count, androidx.compose.ui.graphics.vector.ImageVector icon, int changedFlags, int defaultFlags)
	{
		this.title = title;
		this.amount = amount;
		this.count = count;
		this.icon = icon;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}
	
	@Override
	public Object invoke(Object arg0, Object arg1)
	{
		var composer = (B0.s_2) arg0;
		// changedFlags gets bit 0 set before B0.b_2.B, and defaultFlags is passed through
		// unchanged.
		var flags = B0.b_2.B(changedFlags | 1);
		AccountingReportsKt.AmountRow(title, amount, count, icon, composer, flags, defaultFlags);
		return Y5.A_2.a;
	}
}

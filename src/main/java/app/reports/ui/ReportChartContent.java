/*
 * Draws one AmountRow for an EntryKind, using its label and icon, with the sign of delta flipped,
 * so delta 150.0 shows as -150.0. Count is null and the flags are 0 and 4.
 */
package app.reports.ui;

import pro.elde.app.features.reports.AccountingReportsKt;

public final class ReportChartContent implements n6.n_2
{
	public final EntryKind parent;
	public final double delta;
	
	public ReportChartContent(EntryKind parent, double delta)
	{
		this.parent = parent;
		this.delta = delta;
	}

	@Override
	public Object invoke(Object arg0, Object arg1)
	{
		var composer = (B0.s_2) arg0;
		var flags = ((Number) arg1).intValue();
		
		if((flags & 3) != 2 || !composer.E())
		{
			AccountingReportsKt.AmountRow(parent.label, -delta, null, parent.icon, composer, 0, 4);
		}
		else
		{
			composer.U();
		}
		
		return Y5.A_2.a;
	}
}

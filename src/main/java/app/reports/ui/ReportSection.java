/*
 * Replays one labeled-row call with a stored title, subtitle, label, icon, modifier and color, and
 * chooses the target by variant. Variant 0 calls ReportComponents.showLabeledAmount; any other
 * value calls StockScreens.infoRow with the same arguments. Both paths set bit 0 of changedFlags
 * before B0.b_2.B and pass defaultFlags unchanged. invoke then returns Y5.A_2.a.
 */
package app.reports.ui;

import app.shop.ui4.StockScreens;
import app.ui.ReportComponents;

public final class ReportSection implements n6.n_2
{
	public final int changedFlags;
	public final int defaultFlags;
	/**
	 * Only 0 is matched; 1, -1 or any other value takes the default StockScreens.infoRow path.
	 */
	public final int variant;
	public final String title;
	public final String subtitle;
	public final String label;
	public final androidx.compose.ui.graphics.vector.ImageVector icon;
	public final androidx.compose.ui.Modifier style;
	public final long colorValue;
	
	public ReportSection(String title, String subtitle, String label, androidx.compose.ui.graphics.vector.ImageVector icon, androidx.compose.ui.Modifier style, long colorValue, int changedFlags, int defaultFlags, int variant)
	{
		this.variant = variant;
		this.title = title;
		this.subtitle = subtitle;
		this.label = label;
		this.icon = icon;
		this.style = style;
		this.colorValue = colorValue;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}
	
	@Override
	public Object invoke(Object arg0, Object arg1)
	{
		var variant = this.variant;
		var composer = (B0.s_2) arg0;
		
		switch(variant)
		{
			default:
				var flags = B0.b_2.B(this.changedFlags | 1);
				StockScreens.infoRow(this.title, this.subtitle, this.label, this.icon, this.style, this.colorValue, composer, flags, this.defaultFlags);
				break;
		
			case 0:
				var flags2 = B0.b_2.B(this.changedFlags | 1);
				ReportComponents.showLabeledAmount(this.title, this.subtitle, this.label, this.icon, this.style, this.colorValue, composer, flags2, this.defaultFlags);
				break;
		}
		
		return Y5.A_2.a;
	}
}

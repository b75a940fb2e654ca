/*
 * Captures the arguments of one ReportComponents.showInfoRow call and replays them when invoked
 * with a composer, then returns Y5.A_2.a. All fields are final and set once by the constructor, so
 * each instance always draws the same row.
 */
package app.reports.ui;

import app.ui.ReportComponents;

public final class IconRowContent implements n6.n_2
{
	public final int changedFlags;
	public final int defaultFlags;
	public final String label;
	public final String description;
	public final U0.r_2 color;
	public final androidx.compose.ui.graphics.vector.ImageVector icon;
	public final Integer badge;
	public final boolean enabled;
	public final String contentDescription;
	
	public IconRowContent(String label, String description, U0.r_2 color, androidx.compose.ui.graphics.vector.ImageVector icon, Integer badge, boolean enabled, String contentDescription, int changedFlags, int defaultFlags)
	{
		this.label = label;
		this.description = description;
		this.color = color;
		this.icon = icon;
		this.badge = badge;
		this.enabled = enabled;
		this.contentDescription = contentDescription;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}
	
	@Override
	public Object invoke(Object arg0, Object arg1)
	{
		var composer = (B0.s_2) arg0;
		// Bit 0 is forced on before B0.b_2.B sees the value. For example, changedFlags 6 becomes
		// 7, and 7 stays 7.
		var flags = B0.b_2.B(changedFlags | 1);
		ReportComponents.showInfoRow(label, description, color, icon, badge, enabled, contentDescription, composer, flags, defaultFlags);
		return Y5.A_2.a;
	}
}

/*
 * Draws a titled list by passing items, title, subtitle and the composer to
 * ListComponents.showTitledList, with flags from B0.b_2.B(1). Both switch branches make the same
 * call, so mode does not change the output.
 */
package app.reports.ui;

import app.ui.ListComponents;
import java.util.List;

public final class ExportContent implements n6.n_2
{
	public final int mode;
	public final List items;
	public final String title;
	public final String subtitle;
	
	public ExportContent(List items, String title, String subtitle, int flags, int mode)
	{
		this.mode = mode;
		this.items = items;
		this.title = title;
		this.subtitle = subtitle;
	}

	@Override
	public Object invoke(Object composer, Object updater)
	{
		var mode = this.mode;
		var changed = (B0.s_2) composer;
		
		switch(mode)
		{
			case 0:
				var flags = B0.b_2.B(1);
				ListComponents.showTitledList(items, title, subtitle, changed, flags);
				break;
		
			default:
				var flags2 = B0.b_2.B(1);
				ListComponents.showTitledList(items, title, subtitle, changed, flags2);
				break;
		}
		
		return Y5.A_2.a;
	}
}

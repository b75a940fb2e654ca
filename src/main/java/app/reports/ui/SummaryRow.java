/*
 * Draws one ReportComponents.showInfoRow line for a stored double, chosen by index. Index 0 draws
 * "Kart komisyonu", 1 draws "Ortalama stok yaşı" via formatDays, and any other value draws "30+
 * gündür bekleyen değer". Each branch draws only when the flags guard passes; otherwise it calls
 * composer.U().
 */
package app.reports.ui;

import app.shop.FormatUtils;
import theme.ShopColors;
import app.ui.ReportComponents;

public final class SummaryRow implements n6.n_2
{
	public final int index;
	public final double value;
	
	public SummaryRow(double value, int index)
	{
		this.index = index;
		this.value = value;
	}

	@Override
	public Object invoke(Object arg0, Object arg1)
	{
		var index = this.index;
		var composer = (B0.s_2) arg0;
		var flags = ((Number) arg1).intValue();
		var unit = Y5.A_2.a;
		var value = this.value;
		
		switch(index)
		{
			default:
				if((flags & 3) != 2 || !composer.E())
				{
					var locale = FormatUtils.TURKISH_LOCALE;
					var amount = FormatUtils.formatLira(value);
					// Only this branch passes a color, built from ShopColors' alert color, and it
					// ends with 120 instead of the 124 used by the other two branches.
					ReportComponents.showInfoRow("30+ gündür bekleyen değer", amount, new U0.r_2(ShopColors.INSTANCE.getAlertColor()), null, null, false, null, composer, 6, 120);
				}
				else
				{
					composer.U();
				}

				return unit;

			case 1:
				if((flags & 3) != 2 || !composer.E())
				{
					var days = ReportComponents.formatDays(value);
					ReportComponents.showInfoRow("Ortalama stok yaşı", days, null, null, null, false, null, composer, 6, 124);
				}
				else
				{
					composer.U();
				}

				return unit;

			case 0:
				if((flags & 3) != 2 || !composer.E())
				{
					var locale = FormatUtils.TURKISH_LOCALE;
					var amount = FormatUtils.formatLira(value);
					// The formatted lira amount goes to t.r_2.d together with a U+2212 minus sign,
					// and its result is the displayed value.
					ReportComponents.showInfoRow("Kart komisyonu", t.r_2.d("\u2212", amount), null, null, null, false, null, composer, 6, 124);
				}
				else
				{
					composer.U();
				}

				return unit;
		}
	}
}

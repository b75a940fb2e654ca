/*
 * Draws one section of a ShopReport, chosen by mode: 0 stock age, 1 details, 2 summary, 3
 * overview, 4 top models, and any other value the fastest section. Each call gets the report, the
 * composer from invoke and flags from B0.b_2.B(1). invoke returns Y5.A_2.a.
 */
package app.reports.ui;

import pro.elde.app.features.reports.ReportSectionsKt;
import pro.elde.app.features.reports.ShopReport;

public final class ShopReportAction implements n6.n_2 
{
	/**
	 * Values above 4 or below 0 all reach FastestSection.
	 */
	public final int mode;
	public final ShopReport report;
	
	public ShopReportAction(ShopReport report, int flags, int mode)
	{
		this.mode = mode;
		this.report = report;
	}

	@Override
	public Object invoke(Object arg0, Object arg1)
	{
		var mode = this.mode;
		var changed = (B0.s_2) arg0;
		
		switch(mode)
		{
			case 0:
				var flags = B0.b_2.B(1);
				ReportSectionsKt.StockAgeSection(report, changed, flags);
				break;

			case 1:
				var flags2 = B0.b_2.B(1);
				ReportSectionsKt.DetailsSection(report, changed, flags2);
				break;

			case 2:
				var flags3 = B0.b_2.B(1);
				ReportSectionsKt.SummarySection(report, changed, flags3);
				break;

			case 3:
				var flags4 = B0.b_2.B(1);
				ReportSectionsKt.OverviewSection(report, changed, flags4);
				break;

			case 4:
				var flags5 = B0.b_2.B(1);
				ReportSectionsKt.TopModelsSection(report, changed, flags5);
				break;
			
			default:
				var flags7 = B0.b_2.B(1);
				ReportSectionsKt.FastestSection(report, changed, flags7);
				break;
		}
		
		return Y5.A_2.a;
	}
}

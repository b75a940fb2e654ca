/*
 * When invoked with no arguments, writes one fixed value into a shared MutableState, with the
 * value chosen by index. Most cases write Boolean.TRUE, Boolean.FALSE or null. Index 18 writes an
 * empty string and index 22 increments a number held in the state. Every case returns Y5.A_2.a,
 * and the default case writes TRUE.
 */
package app.reports.ui;

import app.sales.ui.SalesScreensKt;
import pro.elde.app.features.reports.AccountingReportsKt;
import pro.elde.app.features.reports.ReportSectionsKt;

public final class StateToggleAction implements n6.a_2
{
	/**
	 * Indexes 0 to 28 each have their own case; 29 and above, and any negative value, take the
	 * default.
	 */
	public final int index;
	public final androidx.compose.runtime.MutableState state;

	public StateToggleAction(androidx.compose.runtime.MutableState state, int index)
	{
		this.index = index;
		this.state = state;
	}

	@Override
	public Object invoke()
	{
		var state = this.state;
		var unit = Y5.A_2.a;

		switch (index)
		{
			case 0:
			{
				var colors = AccountingReportsKt.profitColors;
				state.setValue(Boolean.TRUE);
				return unit;
			}

			case 1:
				state.setValue(Boolean.FALSE);
				return unit;

			case 2:
			{
				var initialIndex = ReportSectionsKt.INITIAL_INDEX;
				state.setValue(Boolean.TRUE);
				return unit;
			}

			case 3:
				state.setValue(null);
				return unit;

			case 4:
				state.setValue(null);
				return unit;

			case 5:
				state.setValue(Boolean.FALSE);
				return unit;

			case 6:
				state.setValue(Boolean.FALSE);
				return unit;

			case 7:
				state.setValue(null);
				return unit;

			case 8:
				state.setValue(Boolean.FALSE);
				return unit;

			case 9:
				state.setValue(Boolean.TRUE);
				return unit;

			case 10:
				state.setValue(Boolean.FALSE);
				return unit;

			case 11:
				state.setValue(Boolean.TRUE);
				return unit;

			case 12:
				state.setValue(Boolean.FALSE);
				return unit;

			case 13:
				state.setValue(Boolean.TRUE);
				return unit;

			case 14:
				state.setValue(Boolean.FALSE);
				return unit;

			case 15:
				state.setValue(null);
				return unit;

			case 16:
				state.setValue(null);
				return unit;

			case 17:
				state.setValue(Boolean.FALSE);
				return unit;

			case 18:
			{
				var formatter = SalesScreensKt.timeFormatter;
				state.setValue("");
				return unit;
			}

			case 19:
			{
				var formatter = SalesScreensKt.timeFormatter;
				state.setValue(Boolean.TRUE);
				return unit;
			}

			case 20:
				state.setValue(null);
				return unit;

			case 21:
				state.setValue(null);
				return unit;

			case 22:
				// The state must hold a Number here: null fails on unboxing and a Boolean fails
				// the cast. The result is boxed as an Integer even if the stored value was another
				// Number type. For example, 4 becomes 5, and Integer.MAX_VALUE wraps to
				// Integer.MIN_VALUE.
				var current = ((Number) state.getValue()).intValue();
				var inc = current + 1;
				state.setValue(inc);
				return unit;

			case 23:
				state.setValue(Boolean.TRUE);
				return unit;

			case 24:
				state.setValue(Boolean.FALSE);
				return unit;

			case 25:
				state.setValue(Boolean.FALSE);
				return unit;

			case 26:
				state.setValue(Boolean.FALSE);
				return unit;

			case 27:
				state.setValue(Boolean.TRUE);
				return unit;

			case 28:
				state.setValue(null);
				return unit;

			default:
				state.setValue(Boolean.TRUE);
				return unit;
		}
	}
}

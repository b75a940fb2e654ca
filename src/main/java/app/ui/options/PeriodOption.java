/*
 * Provides four shared instances, firstPeriod to fourthPeriod, of a PeriodOptionGroup subclass
 * that adds no further members.
 */
package app.ui.options;

public final class PeriodOption extends PeriodOptionGroup
{
	public final static PeriodOption firstPeriod = new PeriodOption();
	public final static PeriodOption secondPeriod = new PeriodOption();
	public final static PeriodOption thirdPeriod = new PeriodOption();
	public final static PeriodOption fourthPeriod = new PeriodOption();
}

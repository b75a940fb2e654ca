/*
 * Carries no fields or methods beyond a public no-argument constructor.
 */
package app.reports.ui;

public final class ReportPlaceholder
{
	public ReportPlaceholder() { }
}

/*
 * Resumes AccountingCsvExport.loadBranchComparison. o stores its argument in result, sets the top
 * bit of flags, and calls the method again with null, 0 and itself.
 */
package app.reports.ui;

public final class SaveContinuation extends e6.c_2
{
   public int flags;
   public Object result;
	public final AccountingCsvExport csvExport;

   public SaveContinuation(AccountingCsvExport export, e6.c_2 parent)
	{
      super(parent);
		this.csvExport = export;
   }

   @Override
   public Object o(Object suspender)
	{
      this.result = suspender;
      this.flags |= Integer.MIN_VALUE;
      return csvExport.loadBranchComparison(null, 0, this);
   }
}

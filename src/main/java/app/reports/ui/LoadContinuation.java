/*
 * Resumes AccountingCsvExport.buildRows. o stores the value it is given, sets the top bit of
 * flags, which makes flags negative, and calls buildRows again with null arguments and this
 * object.
 */
package app.reports.ui;

import java.util.List;

public final class LoadContinuation extends e6.c_2
{
   public Object firstState;
   public Object secondState;
   public Object thirdState;
   public Object fourthState;
   public Object fifthState;
   public List items;
   public int flags;
   public Object result;
	public final AccountingCsvExport owner;

   public LoadContinuation(AccountingCsvExport owner, e6.c_2 parent)
	{
      super(parent);
		this.owner = owner;
   }

   @Override
   public Object o(Object result)
	{
      this.result = result;
      this.flags |= Integer.MIN_VALUE;
      return owner.buildRows(null, null, this);
   }
}

package app.reports.ui;

import pro.elde.app.features.reports.AccountingReportsKt;

/**
 * Suspend-state holder for restoreState. It keeps the pending result and the saved states.
 */
public final class RestoreContinuation extends e6.c_2
{
   public int flags;
   public Object result;
   public androidx.compose.runtime.MutableState startState;
   public androidx.compose.runtime.MutableState endState;

   public RestoreContinuation(kotlin.coroutines.Continuation continuation)
	{
      super(continuation);
   }

   @Override
   public Object o(Object suspender)
	{
      // Store the result, mark the continuation as resumed and re-enter the suspend function
      this.result = suspender;
      // The sign bit marks this as a resumed call, so restoreState continues instead of starting
      // over.
      this.flags |= Integer.MIN_VALUE;
      // Null arguments are passed because the real values come from the saved fields on resume.
      return AccountingReportsKt.restoreState(null, null, null, null, this);
   }
}

/*
 * Holds the suspended state of ServiceJobsKt.loadServiceJobs. o stores the resumed value, sets the
 * sign bit of resumeFlags, and calls loadServiceJobs again with this continuation.
 */
package app.repair;

public final class SaveFormContinuation extends e6.c_2 {
   public androidx.compose.runtime.MutableState state;
   public Object result;
   public int resumeFlags;

   @Override
   public final Object o(Object value) {
      this.result = value;
      this.resumeFlags |= Integer.MIN_VALUE;
      return app.ui.ServiceJobsKt.loadServiceJobs(null, null, null, this);
   }

   public SaveFormContinuation(kotlin.coroutines.Continuation completion) {
      super(completion);
   }
}

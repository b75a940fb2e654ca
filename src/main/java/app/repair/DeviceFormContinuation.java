/*
 * Holds the suspended state of ServiceDialogsKt.loadShopJobs, including three MutableState slots.
 * o stores the resumed value, sets the sign bit of resumeFlags, and calls loadShopJobs again with
 * this continuation.
 */
package app.repair;

public final class DeviceFormContinuation extends e6.c_2 {
   public Object result;
   public androidx.compose.runtime.MutableState stateA;
   public androidx.compose.runtime.MutableState stateB;
   public androidx.compose.runtime.MutableState stateC;
   public int resumeFlags;

   @Override
   public final Object o(Object value) {
      this.result = value;
      this.resumeFlags |= Integer.MIN_VALUE;
      return app.ui.ServiceDialogsKt.loadShopJobs(null, null, null, null, null, this);
   }

   public DeviceFormContinuation(kotlin.coroutines.Continuation completion) {
      super(completion);
   }
}

/*
 * Holds the suspended state of owner.findJobByDeviceId. o records the resumed value, sets the sign
 * bit of resumeFlags, and re-enters findJobByDeviceId with this continuation.
 */
package app.repair;

public final class SaveItemsContinuation extends e6.c_2 {
   public Object result;
   public int resumeFlags;
   public final ReceiptRenderer owner;

   public SaveItemsContinuation(ReceiptRenderer owner, e6.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object o(Object value) {
      this.result = value;
      this.resumeFlags |= (int)Integer.MIN_VALUE;
      return this.owner.findJobByDeviceId(null, this);
   }
}

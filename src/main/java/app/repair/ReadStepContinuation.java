/*
 * Holds the suspended state of owner.addPhoto. o records the resumed value, sets the sign bit of
 * resumeFlags, and calls addPhoto again with null arguments and this continuation.
 */
package app.repair;

public final class ReadStepContinuation extends e6.c_2 {
   public Object input;
   public String stepKey;
   public Object result;
   public int resumeFlags;
   public final ReceiptRenderer owner;

   public ReadStepContinuation(ReceiptRenderer owner, e6.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object o(Object value) {
      this.result = value;
      this.resumeFlags |= (int)Integer.MIN_VALUE;
      return this.owner.addPhoto(null, null, this);
   }
}

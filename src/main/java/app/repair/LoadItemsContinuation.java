package app.repair;

/**
 * Resume state for owner.fetchJobById. Only the result and flags survive a suspension.
 */
public final class LoadItemsContinuation extends e6.c_2 {
   public Object result;
   public int resumeFlags;
   public final ReceiptRenderer owner;

   public LoadItemsContinuation(ReceiptRenderer owner, e6.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object o(Object value) {
      this.result = value;
      // The high bit marks a resume, so the null id is not used in place of the saved state.
      this.resumeFlags |= (int)Integer.MIN_VALUE;
      return this.owner.fetchJobById(null, this);
   }
}

/*
 * Accepts a timestamp only when it is at or after minTime, so a timestamp equal to minTime passes.
 */
package app.repair;

import x0.a4_2;

public final class MinTimestampPredicate implements a4_2 {
   public final long minTime;

   public MinTimestampPredicate(long minTime) {
      this.minTime = minTime;
   }

   @Override
   public final boolean b(long timestamp) {
      return timestamp >= this.minTime;
   }
}

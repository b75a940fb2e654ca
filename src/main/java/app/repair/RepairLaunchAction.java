/*
 * Starts one of two jobs when invoked. Variant 0 builds a ShopSync and any other variant builds a
 * LookupShopCode. Each job is made from the shop and the four MutableState holders, then passed
 * with scope to I7.A_2.v. invoke returns Y5.A_2.a afterwards.
 */
package app.repair;

import app.shop.ui3.LookupShopCode;

public final class RepairLaunchAction implements n6.a_2 {
   public final int variant;
   public final kotlinx.coroutines.CoroutineScope scope;
   public final pro.elde.app.core.Shop shop;
   public final androidx.compose.runtime.MutableState customerState;
   public final androidx.compose.runtime.MutableState formState;
   public final androidx.compose.runtime.MutableState repairState;
   public final androidx.compose.runtime.MutableState invoiceState;

   public RepairLaunchAction(kotlinx.coroutines.CoroutineScope scope, pro.elde.app.core.Shop shop, androidx.compose.runtime.MutableState customerState, androidx.compose.runtime.MutableState formState, androidx.compose.runtime.MutableState repairState, androidx.compose.runtime.MutableState invoiceState, int variant) {
      this.variant = variant;
      this.scope = scope;
      this.shop = shop;
      this.customerState = customerState;
      this.formState = formState;
      this.repairState = repairState;
      this.invoiceState = invoiceState;
   }

   @Override
   public final Object invoke() {
      // Only 0 selects ShopSync; every other value, negative ones included, selects
      // LookupShopCode.
      switch(this.variant) {
      case 0:
         // Both job types get the same shop and four state holders plus a trailing null, so they
         // share those holders with the caller.
         ShopSync sync = new ShopSync(this.shop, this.customerState, this.formState, this.repairState, this.invoiceState, null);
         I7.A_2.v(this.scope, null, sync, 3);
         break;
      default:
         LookupShopCode lookup = new LookupShopCode(this.shop, this.customerState, this.formState, this.repairState, this.invoiceState, null);
         I7.A_2.v(this.scope, null, lookup, 3);
      }

      return Y5.A_2.a;
   }
}

/*
 * Renders a repair summary from a shop view model, a catalog view model, an instant and a payload
 * when it is invoked with a composer. invoke casts its first argument to B0.s_2 and computes flags
 * with B0.b_2.B(1). It passes these, with the four stored fields, to
 * ServiceJobsKt.renderRepairSummary and returns Y5.A_2.a.
 */
package app.repair;

public final class PhoneSectionContent implements n6.n_2 {
   public final int variant;
   public final pro.elde.app.core.ShopViewModel context;
   public final app.shop.CatalogViewModel scope;
   public final kotlinx.datetime.Instant model;
   public final Object payload;

   public PhoneSectionContent(pro.elde.app.core.ShopViewModel context, app.shop.CatalogViewModel scope, kotlinx.datetime.Instant model, Object payload, int unused, int variant) {
      this.variant = variant;
      this.context = context;
      this.scope = scope;
      this.model = model;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object v, Object changed) {
      // Every variant value, 0 or any other, leads to the same call with the same arguments.
      switch(this.variant) {
      case 0: {
         B0.s_2 composer = (B0.s_2)v;
         int changedFlags = B0.b_2.B(1);
         app.ui.ServiceJobsKt.renderRepairSummary(this.context, this.scope, this.model, this.payload, composer, changedFlags);
         break;
      }
      default: {
         B0.s_2 composer = (B0.s_2)v;
         int changedFlags = B0.b_2.B(1);
         app.ui.ServiceJobsKt.renderRepairSummary(this.context, this.scope, this.model, this.payload, composer, changedFlags);
      }
      }

      return Y5.A_2.a;
   }
}

/*
 * Supplies the fixed slot contents of the count screens as thirteen shared instances, one for each
 * kind from 0 to 12. When invoke runs, each instance switches on its kind and calls j2_2.b with a
 * fixed first argument or N4_2.b with a fixed literal string, passing along the composer and
 * constant flag numbers; kind 3 makes neither call. The only shared state is the static field
 * b6_2.b, which kind 4 fills on first use and every kind-4 instance reads afterwards. The
 * CONTENT_n names refer to the same objects as the descriptive names, so either set can be used.
 */
package app.count.ui;

import Y3.K0_2;
import Y3.b6_2;
import Y3.d5_2;
import Y3.l6;
import Y3.o0_2;

import app.ui.b7_2;

import theme.ShopColors;

import l.c1_2;

import x0.N4_2;
import x0.j2_2;

/** Icon and text slot contents of the count screens; {@code kind} selects the content. */
public final class ActionBarContent implements n6.n_2 {
   /**
    * Each constant's kind equals the switch case it reaches in invoke. For example, CLOSE_ICON is
    * built with 5 and lands in case 5. Kind 12 has no case of its own and is served by the default
    * branch.
    */
   public static final ActionBarContent SHARE_ICON = new ActionBarContent(0);
   public static final ActionBarContent SHARE_ICON_ALT = new ActionBarContent(1);
   public static final ActionBarContent BACK_ICON = new ActionBarContent(2);
   public static final ActionBarContent EMPTY = new ActionBarContent(3);
   public static final ActionBarContent REFRESH_ICON = new ActionBarContent(4);
   public static final ActionBarContent CLOSE_ICON = new ActionBarContent(5);
   public static final ActionBarContent RESTART_LABEL = new ActionBarContent(6);
   public static final ActionBarContent RESTART_QUESTION = new ActionBarContent(7);
   public static final ActionBarContent MORE_ICON = new ActionBarContent(8);
   public static final ActionBarContent TAG_CODE_HINT = new ActionBarContent(9);
   public static final ActionBarContent HISTORY_TITLE = new ActionBarContent(10);
   public static final ActionBarContent STOCK_COUNT_TITLE = new ActionBarContent(11);
   public static final ActionBarContent PLAIN_ICON = new ActionBarContent(12);

   /** The same instances under the names that the count screens' keyed slots (SettingKeysA, SettingKeysB) read, by kind. */
   public static final ActionBarContent CONTENT_0 = SHARE_ICON;
   public static final ActionBarContent CONTENT_1 = SHARE_ICON_ALT;
   public static final ActionBarContent CONTENT_2 = BACK_ICON;
   public static final ActionBarContent CONTENT_3 = EMPTY;
   public static final ActionBarContent CONTENT_4 = REFRESH_ICON;
   public static final ActionBarContent CONTENT_5 = CLOSE_ICON;
   public static final ActionBarContent CONTENT_6 = RESTART_LABEL;
   public static final ActionBarContent CONTENT_7 = RESTART_QUESTION;
   public static final ActionBarContent CONTENT_8 = MORE_ICON;
   public static final ActionBarContent CONTENT_9 = TAG_CODE_HINT;
   public static final ActionBarContent CONTENT_10 = HISTORY_TITLE;
   public static final ActionBarContent CONTENT_11 = STOCK_COUNT_TITLE;
   public static final ActionBarContent CONTENT_12 = PLAIN_ICON;

   /**
    * Set once by the constructor and read only by invoke. Any int is accepted, and values outside
    * 0 to 11, such as 12, 13 or -1, all take the default branch.
    */
   public final int kind;

   /**
    * Builds a new instance for any kind. new ActionBarContent(5) behaves like CLOSE_ICON in
    * invoke, but it is a distinct object, so == against the constants is false for it.
    */
   public ActionBarContent(int kind) {
      this.kind = kind;
   }

   /**
    * Every branch casts composerObject to B0.s_2 and changedFlags to Number, so a non-Number flags
    * argument throws ClassCastException and a null one throws NullPointerException at intValue.
    * Every branch returns the same Y5.A_2.a value. When the low two bits of the flags equal 2 and
    * composer.E() returns true, composer.U() is called and the content call is not made. Flags of
    * 2 or 6 give 2 & 3 = 2 and can take that path; 0, 1 or 3 always reach the content call.
    */
   @Override
   public final Object invoke(Object composerObject, Object changedFlags) {
      int kind = this.kind;
      Y5.A_2 unit = Y5.A_2.a;
      switch (kind) {
         case 0: {
            B0.s_2 composer = (B0.s_2) composerObject;
            int changed = ((Number) changedFlags).intValue();
            if ((changed & 3) == 2 && composer.E()) {
               composer.U();
            } else {
               // Cases 0 and 1 pass identical arguments, so SHARE_ICON and SHARE_ICON_ALT give the
               // same result. The first argument comes from a new l6.b() call each time.
               j2_2.b(l6.b(), "Paylaş", null, 0L, composer, 48, 12);
            }
            return unit;
         }
         case 1: {
            B0.s_2 composer = (B0.s_2) composerObject;
            int changed = ((Number) changedFlags).intValue();
            if ((changed & 3) == 2 && composer.E()) {
               composer.U();
            } else {
               j2_2.b(l6.b(), "Paylaş", null, 0L, composer, 48, 12);
            }
            return unit;
         }
         case 2: {
            B0.s_2 composer = (B0.s_2) composerObject;
            int changed = ((Number) changedFlags).intValue();
            if ((changed & 3) == 2 && composer.E()) {
               composer.U();
            } else {
               j2_2.b(b7_2.a(), "Geri", null, 0L, composer, 48, 12);
            }
            return unit;
         }
         case 3: {
            B0.s_2 composer = (B0.s_2) composerObject;
            int changed = ((Number) changedFlags).intValue();
            if ((changed & 3) == 2 && composer.E()) {
               composer.U();
            }
            // Kind 3 has no content call on either branch; composer.U() can still run when the
            // flags test passes.
            return unit;
         }
         case 4: {
            B0.s_2 composer = (B0.s_2) composerObject;
            int changed = ((Number) changedFlags).intValue();
            if ((changed & 3) == 2 && composer.E()) {
               composer.U();
            } else {
               // Builds the refresh icon once and caches it
               androidx.compose.ui.graphics.vector.ImageVector icon = b6_2.b;
               // Null until a kind-4 call reaching this branch stores the built vector in b6_2.b
               // below. After that, calls from any kind-4 instance reuse the stored vector without
               // issuing the path commands again.
               if (icon == null) {
                  a1.e_2 builder = new a1.e_2("Outlined.Refresh", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int defaultFillType = a1.G_2.a;
                  U0.N_2 fill = new U0.N_2(U0.r_2.b);
                  U7.c_2 path = c1_2.e(17.65F, 6.35F);
                  path.d(16.2F, 4.9F, 14.21F, 4.0F, 12.0F, 4.0F);
                  path.e(-4.42F, 0.0F, -7.99F, 3.58F, -7.99F, 8.0F);
                  path.m(3.57F, 8.0F, 7.99F, 8.0F);
                  path.e(3.73F, 0.0F, 6.84F, -2.55F, 7.73F, -6.0F);
                  path.g(-2.08F);
                  path.e(-0.82F, 2.33F, -3.04F, 4.0F, -5.65F, 4.0F);
                  path.e(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
                  path.m(2.69F, -6.0F, 6.0F, -6.0F);
                  path.e(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F);
                  path.h(13.0F, 11.0F);
                  path.g(7.0F);
                  path.n(4.0F);
                  path.i(-2.35F, 2.35F);
                  path.b();
                  // The path's N value is added to the builder with the fill before builder.b()
                  // produces the vector, so every path command above must be issued first.
                  a1.e_2.a(builder, path.N, fill);
                  icon = builder.b();
                  b6_2.b = icon;
               }
               // Unlike the other j2_2.b cases, this call passes null as its second argument. It
               // also passes ShopColors.INSTANCE.getACTION_COLOR() instead of 0L, and 4 instead of
               // 12 as the last argument.
               j2_2.b(icon, null, null, ShopColors.INSTANCE.getACTION_COLOR(), composer, 48, 4);
            }
            return unit;
         }
         case 5: {
            B0.s_2 composer = (B0.s_2) composerObject;
            int changed = ((Number) changedFlags).intValue();
            if ((changed & 3) == 2 && composer.E()) {
               composer.U();
            } else {
               j2_2.b(o0_2.b(), "Kapat", null, 0L, composer, 48, 12);
            }
            return unit;
         }
         case 6: {
            B0.s_2 composer = (B0.s_2) composerObject;
            int changed = ((Number) changedFlags).intValue();
            if ((changed & 3) == 2 && composer.E()) {
               composer.U();
            } else {
               // The only N4_2.b case that passes a colour, ShopColors.INSTANCE.getACTION_COLOR(),
               // in third position. It also passes 131066 as the last argument, where the other
               // text cases pass 131070.
               N4_2.b("Baştan başla", null, ShopColors.INSTANCE.getACTION_COLOR(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            }
            return unit;
         }
         case 7: {
            B0.s_2 composer = (B0.s_2) composerObject;
            int changed = ((Number) changedFlags).intValue();
            if ((changed & 3) == 2 && composer.E()) {
               composer.U();
            } else {
               N4_2.b("Sayım baştan başlasın mı?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            }
            return unit;
         }
         case 8: {
            B0.s_2 composer = (B0.s_2) composerObject;
            int changed = ((Number) changedFlags).intValue();
            if ((changed & 3) == 2 && composer.E()) {
               composer.U();
            } else {
               j2_2.b(d5_2.b(), "Diğer", null, 0L, composer, 48, 12);
            }
            return unit;
         }
         case 9: {
            B0.s_2 composer = (B0.s_2) composerObject;
            int changed = ((Number) changedFlags).intValue();
            if ((changed & 3) == 2 && composer.E()) {
               composer.U();
            } else {
               N4_2.b("Etiket kodu (ör. STOK-4829153)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            }
            return unit;
         }
         case 10: {
            B0.s_2 composer = (B0.s_2) composerObject;
            int changed = ((Number) changedFlags).intValue();
            if ((changed & 3) == 2 && composer.E()) {
               composer.U();
            } else {
               N4_2.b("Sayım geçmişi", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            }
            return unit;
         }
         case 11: {
            B0.s_2 composer = (B0.s_2) composerObject;
            int changed = ((Number) changedFlags).intValue();
            if ((changed & 3) == 2 && composer.E()) {
               composer.U();
            } else {
               N4_2.b("Stok sayımı", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            }
            return unit;
         }
         default: {
            B0.s_2 composer = (B0.s_2) composerObject;
            int changed = ((Number) changedFlags).intValue();
            if ((changed & 3) == 2 && composer.E()) {
               composer.U();
            } else {
               // Reached by kind 12 (PLAIN_ICON, CONTENT_12) and by any kind outside 0 to 11. Like
               // the refresh case, it passes null as the second argument.
               j2_2.b(K0_2.b(), null, null, 0L, composer, 48, 12);
            }
            return unit;
         }
      }
   }
}

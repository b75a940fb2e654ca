/*
 * Supplies composable content for labels, placeholders and icons on the repair screens, using one
 * shared instance per index. invoke switches on index. Each branch first checks the changed flags
 * against the composer; when that check fails, the branch emits either a text through N4_2.b or an
 * icon through j2_2.b. Two icons are built from vector paths on first use and kept in static
 * fields of other classes, so later calls reuse them. Every branch returns Y5.A_2.a.
 */
package app.repair;

import Y3.C5_2;
import Y3.g6_2;
import Y3.u0;
import Y3.x0_2;
import app.ui.WhatsAppIcon;
import l.c1_2;
import x0.N4_2;
import x0.j2_2;
import x0.n0_2;

public final class RepairLabelContent implements n6.n_2 {
   /**
    * Each constant fixes one index from 0 to 20. invoke picks its branch from that index alone, so
    * any two instances with the same index render the same content.
    */
   public static final RepairLabelContent damageNoteLabel = new RepairLabelContent(0);
   public static final RepairLabelContent emptyLabel = new RepairLabelContent(1);
   public static final RepairLabelContent removeLabel = new RepairLabelContent(2);
   public static final RepairLabelContent phoneLabel = new RepairLabelContent(3);
   public static final RepairLabelContent serviceIcon = new RepairLabelContent(4);
   public static final RepairLabelContent serviceLabel = new RepairLabelContent(5);
   public static final RepairLabelContent whatsAppLabel = new RepairLabelContent(6);
   public static final RepairLabelContent customerLabel = new RepairLabelContent(7);
   public static final RepairLabelContent imeiLabel = new RepairLabelContent(8);
   public static final RepairLabelContent deleteConfirmLabel = new RepairLabelContent(9);
   public static final RepairLabelContent repairPlaceLabel = new RepairLabelContent(10);
   public static final RepairLabelContent noteLabel = new RepairLabelContent(11);
   public static final RepairLabelContent fullNameLabel = new RepairLabelContent(12);
   public static final RepairLabelContent callIcon = new RepairLabelContent(13);
   public static final RepairLabelContent receiptLabel = new RepairLabelContent(14);
   public static final RepairLabelContent scanIcon = new RepairLabelContent(15);
   public static final RepairLabelContent serviceNameLabel = new RepairLabelContent(16);
   public static final RepairLabelContent serviceNameHintLabel = new RepairLabelContent(17);
   public static final RepairLabelContent currencyLabel = new RepairLabelContent(18);
   public static final RepairLabelContent operationLabel = new RepairLabelContent(19);
   /**
    * Index 20 has no case of its own and is handled by the default branch.
    */
   public static final RepairLabelContent noteDefaultLabel = new RepairLabelContent(20);
   /**
    * The only state an instance keeps; it selects the branch in invoke.
    */
   public final int index;

   public RepairLabelContent(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int variant = this.index;
      Y5.A_2 unit = Y5.A_2.a;
      // Cases 0 to 19 match the constants with the same index; any other value reaches default.
      switch(variant) {
      case 0: {
         // composer arrives as Object and is cast to B0.s_2 in every branch, and changed is cast
         // to Number, so arguments of other types throw ClassCastException.
         B0.s_2 composerImpl = (B0.s_2)composer;
         // nothing changed and skipping is allowed: reuse the previous content
         if ((((Number)changed).intValue() & 3) == 2 && composerImpl.E()) {
            composerImpl.U();
         } else {
            // Every text branch makes this same call, with the optional arguments left null or
            // zero; only the string differs between them.
            N4_2.b("\u00c7izik, k\u0131r\u0131k, eksik par\u00e7a\u2026", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131070);
         }
         return unit;
      }
      case 1: {
         B0.s_2 composerImpl = (B0.s_2)composer;
         // Unlike every other branch, this one has no else, so when the check fails it emits
         // nothing and the label stays empty.
         if ((((Number)changed).intValue() & 3) == 2 && composerImpl.E()) {
            composerImpl.U();
         }
         return unit;
      }
      case 2: {
         B0.s_2 composerImpl = (B0.s_2)composer;
         if ((((Number)changed).intValue() & 3) == 2 && composerImpl.E()) {
            composerImpl.U();
         } else {
            // Passes the string as the second argument and a color value read through
            // composerImpl. It is the only icon branch that passes a color instead of 0L, and it
            // also differs in its last flag, 4 rather than 12.
            j2_2.b(Y3.i0_2.a(), "Kald\u0131r", null, ((x0.l0_2)composerImpl.l(n0_2.a)).s, composerImpl, 48, 4);
         }
         return unit;
      }
      case 3: {
         B0.s_2 composerImpl = (B0.s_2)composer;
         if ((((Number)changed).intValue() & 3) == 2 && composerImpl.E()) {
            composerImpl.U();
         } else {
            N4_2.b("Telefon", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131070);
         }
         return unit;
      }
      case 4: {
         B0.s_2 composerImpl = (B0.s_2)composer;
         if ((((Number)changed).intValue() & 3) == 2 && composerImpl.E()) {
            composerImpl.U();
         } else {
            // Passes null where the other icon branches pass a string.
            j2_2.b(g6_2.b(), null, null, 0L, composerImpl, 48, 12);
         }
         return unit;
      }
      case 5: {
         B0.s_2 composerImpl = (B0.s_2)composer;
         if ((((Number)changed).intValue() & 3) == 2 && composerImpl.E()) {
            composerImpl.U();
         } else {
            N4_2.b("D\u0131\u015f servis", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131070);
         }
         return unit;
      }
      case 6: {
         B0.s_2 composerImpl = (B0.s_2)composer;
         if ((((Number)changed).intValue() & 3) == 2 && composerImpl.E()) {
            composerImpl.U();
         } else {
            // The icon is fetched through WhatsAppIcon.get() each time this branch runs, rather
            // than being read from a cache field here.
            j2_2.b(WhatsAppIcon.get(), "WhatsApp", null, 0L, composerImpl, 48, 12);
         }
         return unit;
      }
      case 7: {
         B0.s_2 composerImpl = (B0.s_2)composer;
         if ((((Number)changed).intValue() & 3) == 2 && composerImpl.E()) {
            composerImpl.U();
         } else {
            N4_2.b("M\u00fc\u015fteri, model, IMEI ya da takip no", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131070);
         }
         return unit;
      }
      case 8: {
         B0.s_2 composerImpl = (B0.s_2)composer;
         if ((((Number)changed).intValue() & 3) == 2 && composerImpl.E()) {
            composerImpl.U();
         } else {
            N4_2.b("IMEI (iste\u011fe ba\u011fl\u0131)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131070);
         }
         return unit;
      }
      case 9: {
         B0.s_2 composerImpl = (B0.s_2)composer;
         if ((((Number)changed).intValue() & 3) == 2 && composerImpl.E()) {
            composerImpl.U();
         } else {
            N4_2.b("Girilen bilgiler silinsin mi?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131070);
         }
         return unit;
      }
      case 10: {
         B0.s_2 composerImpl = (B0.s_2)composer;
         if ((((Number)changed).intValue() & 3) == 2 && composerImpl.E()) {
            composerImpl.U();
         } else {
            N4_2.b("Nerede tamir ediliyor?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131070);
         }
         return unit;
      }
      case 11: {
         B0.s_2 composerImpl = (B0.s_2)composer;
         if ((((Number)changed).intValue() & 3) == 2 && composerImpl.E()) {
            composerImpl.U();
         } else {
            N4_2.b("Not (iste\u011fe ba\u011fl\u0131)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131070);
         }
         return unit;
      }
      case 12: {
         B0.s_2 composerImpl = (B0.s_2)composer;
         if ((((Number)changed).intValue() & 3) == 2 && composerImpl.E()) {
            composerImpl.U();
         } else {
            N4_2.b("Ad Soyad", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131070);
         }
         return unit;
      }
      case 13: {
         B0.s_2 composerImpl = (B0.s_2)composer;
         if ((((Number)changed).intValue() & 3) == 2 && composerImpl.E()) {
            composerImpl.U();
         } else {
            androidx.compose.ui.graphics.vector.ImageVector icon = C5_2.a;
            // build the icon once and cache it
            if (icon == null) {
               // The builder receives the name "Outlined.Phone" and four 24F sizes. The fill
               // passed to it at 333 is made from U0.r_2.b.
               a1.e_2 builder = new a1.e_2("Outlined.Phone", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
               int fillType = a1.G_2.a;
               U0.N_2 fill = new U0.N_2(U0.r_2.b);
               // Every call below adds to this one path object, and path.N is handed to the
               // builder only after the last call.
               U7.c_2 path = c1_2.e(6.54F, 5.0F);
               path.e(0.06F, 0.89F, 0.21F, 1.76F, 0.45F, 2.59F);
               path.i(-1.2F, 1.2F);
               path.e(-0.41F, -1.2F, -0.67F, -2.47F, -0.76F, -3.79F);
               path.g(1.51F);
               path.k(9.86F, 12.02F);
               path.e(0.85F, 0.24F, 1.72F, 0.39F, 2.6F, 0.45F);
               path.o(1.49F);
               path.e(-1.32F, -0.09F, -2.59F, -0.35F, -3.8F, -0.75F);
               path.i(1.2F, -1.19F);
               path.j(7.5F, 3.0F);
               path.f(4.0F);
               path.e(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
               path.e(0.0F, 9.39F, 7.61F, 17.0F, 17.0F, 17.0F);
               path.e(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
               path.o(-3.49F);
               path.e(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
               path.e(-1.24F, 0.0F, -2.45F, -0.2F, -3.57F, -0.57F);
               path.e(-0.1F, -0.04F, -0.21F, -0.05F, -0.31F, -0.05F);
               path.e(-0.26F, 0.0F, -0.51F, 0.1F, -0.71F, 0.29F);
               path.i(-2.2F, 2.2F);
               path.e(-2.83F, -1.45F, -5.15F, -3.76F, -6.59F, -6.59F);
               path.i(2.2F, -2.2F);
               path.e(0.28F, -0.28F, 0.36F, -0.67F, 0.25F, -1.02F);
               path.d(8.7F, 6.45F, 8.5F, 5.25F, 8.5F, 4.0F);
               path.e(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
               path.b();
               a1.e_2.a(builder, path.N, fill);
               icon = builder.b();
               // Storing the built icon in C5_2.a lets any later run of case 13, from any
               // instance, skip straight to the call below.
               C5_2.a = icon;
            }
            // This call runs with the string "Ara" whether the icon was just built or read from
            // the cache.
            j2_2.b(icon, "Ara", null, 0L, composerImpl, 48, 12);
         }
         return unit;
      }
      case 14: {
         B0.s_2 composerImpl = (B0.s_2)composer;
         if ((((Number)changed).intValue() & 3) == 2 && composerImpl.E()) {
            composerImpl.U();
         } else {
            // u0.a() supplies this icon. Unlike cases 13 and 15, this branch does no cache check
            // of its own.
            j2_2.b(u0.a(), "Kabul fi\u015fi", null, 0L, composerImpl, 48, 12);
         }
         return unit;
      }
      case 15: {
         B0.s_2 composerImpl = (B0.s_2)composer;
         if ((((Number)changed).intValue() & 3) == 2 && composerImpl.E()) {
            composerImpl.U();
         } else {
            androidx.compose.ui.graphics.vector.ImageVector icon = x0_2.a;
            // build the icon once and cache it
            if (icon == null) {
               // Follows the same pattern as case 13, but the cache is x0_2.a and the path starts
               // from new U7.c_2(2) instead of c1_2.e.
               a1.e_2 builder = new a1.e_2("Outlined.DocumentScanner", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
               int fillType = a1.G_2.a;
               U0.N_2 fill = new U0.N_2(U0.r_2.b);
               U7.c_2 path = new U7.c_2(2);
               path.j(7.0F, 3.0F);
               path.f(4.0F);
               path.o(3.0F);
               path.f(2.0F);
               path.n(1.0F);
               path.g(5.0F);
               path.n(3.0F);
               path.b();
               path.j(22.0F, 6.0F);
               path.n(1.0F);
               path.g(-5.0F);
               path.o(2.0F);
               path.g(3.0F);
               path.o(3.0F);
               path.f(22.0F);
               path.b();
               path.j(7.0F, 21.0F);
               path.f(4.0F);
               path.o(-3.0F);
               path.f(2.0F);
               path.o(5.0F);
               path.g(5.0F);
               path.n(21.0F);
               path.b();
               path.j(20.0F, 18.0F);
               path.o(3.0F);
               path.g(-3.0F);
               path.o(2.0F);
               path.g(5.0F);
               path.o(-5.0F);
               path.f(20.0F);
               path.b();
               path.j(17.0F, 6.0F);
               path.f(7.0F);
               path.o(12.0F);
               c1_2.r(path, 10.0F, 6.0F, 19.0F, 18.0F);
               path.e(0.0F, 1.1F, -0.9F, 2.0F, -2.0F, 2.0F);
               path.f(7.0F);
               path.e(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
               path.n(6.0F);
               path.e(0.0F, -1.1F, 0.9F, -2.0F, 2.0F, -2.0F);
               path.g(10.0F);
               path.e(1.1F, 0.0F, 2.0F, 0.9F, 2.0F, 2.0F);
               path.n(18.0F);
               path.b();
               path.j(15.0F, 8.0F);
               path.f(9.0F);
               path.o(2.0F);
               path.g(6.0F);
               path.n(8.0F);
               path.b();
               path.j(15.0F, 11.0F);
               path.f(9.0F);
               path.o(2.0F);
               c1_2.r(path, 6.0F, 11.0F, 15.0F, 14.0F);
               path.f(9.0F);
               path.o(2.0F);
               path.g(6.0F);
               path.n(14.0F);
               path.b();
               a1.e_2.a(builder, path.N, fill);
               icon = builder.b();
               // This cache is separate from the one used in case 13, so each of the two icons is
               // built and stored on its own.
               x0_2.a = icon;
            }
            j2_2.b(icon, "IMEI okut", null, 0L, composerImpl, 48, 12);
         }
         return unit;
      }
      case 16: {
         B0.s_2 composerImpl = (B0.s_2)composer;
         if ((((Number)changed).intValue() & 3) == 2 && composerImpl.E()) {
            composerImpl.U();
         } else {
            N4_2.b("Servis ad\u0131 (iste\u011fe ba\u011fl\u0131)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131070);
         }
         return unit;
      }
      case 17: {
         B0.s_2 composerImpl = (B0.s_2)composer;
         if ((((Number)changed).intValue() & 3) == 2 && composerImpl.E()) {
            composerImpl.U();
         } else {
            N4_2.b("Servis ad\u0131 (\u00f6r. Teknik Servis A)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131070);
         }
         return unit;
      }
      case 18: {
         B0.s_2 composerImpl = (B0.s_2)composer;
         if ((((Number)changed).intValue() & 3) == 2 && composerImpl.E()) {
            composerImpl.U();
         } else {
            N4_2.b("\u20ba", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131070);
         }
         return unit;
      }
      case 19: {
         B0.s_2 composerImpl = (B0.s_2)composer;
         if ((((Number)changed).intValue() & 3) == 2 && composerImpl.E()) {
            composerImpl.U();
         } else {
            N4_2.b("Yap\u0131lan i\u015flem (\u00f6r. ekran de\u011fi\u015fti)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131070);
         }
         return unit;
      }
      // Reached by index 20 and by any index outside 0 to 19, since the constructor accepts any
      // int. It shows the same text as case 11, so noteDefaultLabel and noteLabel look identical.
      default: {
         B0.s_2 composerImpl = (B0.s_2)composer;
         if ((((Number)changed).intValue() & 3) == 2 && composerImpl.E()) {
            composerImpl.U();
         } else {
            N4_2.b("Not (iste\u011fe ba\u011fl\u0131)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131070);
         }
         return unit;
      }
      }
   }
}

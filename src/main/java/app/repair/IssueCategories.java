/*
 * Holds a fixed list of nine issue category names, built once in the static initializer.
 */
package app.repair;

import java.util.List;

public abstract class IssueCategories {
   public static final List<String> categories;

   static {
      categories = Z5.o_2.h(new String[]{"Ekran", "Batarya", "Şarj", "Kamera", "Hoparlör", "Yazılım", "Kasa", "Sıvı teması", "Diğer"});
   }
}

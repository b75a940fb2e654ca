/*
 * A restart lambda that redraws one of two ListingFormKt composables with the captured arguments.
 * Kind 0 treats items as a List and calls OptionChips. Any other kind treats items and title as
 * Strings and calls PriceInputField. The enabled flag, the Function1 callback and the flags are
 * passed the same way in both cases.
 */
package app.ui.screens;

import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import kotlin.jvm.functions.Function1;
import app.functions.SuspendCallback;
import app.lazy.UnitValue;
import java.util.List;

public final class ListLambda implements SuspendCallback {

   public final int kind;

   /**
    * Typed Object because its type depends on kind: a List for kind 0, a String otherwise; title
    * is the same.
    */
   public final Object items;
   public final Object title;
   public final boolean enabled;
   public final Function1 onClick;
   public final int changedFlags;
   public final int defaultFlags;

   public ListLambda(Object items, Object title, boolean enabled, Function1 onClick, int changedFlags, int defaultFlags, int kind) {
      this.kind = kind;
      this.items = items;
      this.title = title;
      this.enabled = enabled;
      this.onClick = onClick;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer $composer = (Composer)composer;
      ((Number)changed).intValue();
      switch (kind) {
         case 0:
            // If kind 0 is built with a non-List items value, this cast throws ClassCastException
            // when the lambda runs.
            List itemList = (List)items;
            // The stored flags get their lowest bit set before updateChangedFlags, as in the other
            // branch.
            int changedA = ComposeUpdater.updateChangedFlags(changedFlags | 1);
            ListingFormKt.OptionChips(itemList, title, enabled, onClick, $composer, changedA, defaultFlags);
            break;
         default:
            String itemText = (String)items;

            String titleText = (String)title;
            int j = ComposeUpdater.updateChangedFlags(changedFlags | 1);
            ListingFormKt.PriceInputField(itemText, titleText, enabled, onClick, $composer, j, defaultFlags);
            break;
      }

      return UnitValue.INSTANCE;
   }
}

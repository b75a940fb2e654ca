/*
 * A restart lambda that redraws one of two text composables with the captured text and Color2
 * target. The kind given at construction chooses: 0 calls ListingFormKt.HintText, and any other
 * value calls InfoText.Render.
 */
package app.ui.screens;

import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import app.functions.SuspendCallback;
import app.graphics.Color2;
import app.lazy.UnitValue;
import app.ui.InfoText;

public final class DispatchLambda implements SuspendCallback {
   /**
    * Set by the caller; only 0 is singled out, and every other value goes to InfoText.Render.
    */
   public final int kind;

   public final String text;
   public final Color2 target;
   public final int changedFlags;
   public final int defaultFlags;

   public DispatchLambda(String text, Color2 target, int changedFlags, int defaultFlags, int kind) {
      this.kind = kind;
      this.text = text;
      this.target = target;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer $composer = (Composer) composer;
      ((Number) changed).intValue();
      switch (this.kind) {
         case 0:
            // Both branches OR 1 into the stored flags before passing them through
            // updateChangedFlags.
            int changedA = ComposeUpdater.updateChangedFlags(changedFlags | 1);
            ListingFormKt.HintText(this.text, this.target, $composer, changedA, this.defaultFlags);
            break;
         default:
            int j = ComposeUpdater.updateChangedFlags(changedFlags | 1);
            InfoText.Render(this.text, this.target, $composer, j, this.defaultFlags);
            break;
      }
      return UnitValue.INSTANCE;
   }
}

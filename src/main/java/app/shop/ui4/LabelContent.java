/*
 * Composable content lambda that draws one text whose string comes from calling onLabel with the
 * stored int. It skips drawing when the composer allows.
 */
package app.shop.ui4;

import app.lazy.UnitValue;

import kotlin.jvm.functions.Function1;
import functions.SuspendCallback;

import material.TextComponent;

import app.compose.state.Composer;

public final class LabelContent implements SuspendCallback {
    public final int labelRes;
    public final Function1 onLabel;

    public LabelContent(int i, Function1 onLabel) {
        this.onLabel = onLabel;
        this.labelRes = i;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;

        // With the low two bits equal to 2 and a skipping composer, the group is skipped. A
        // changed value of 6 gives 6 & 3 = 2 and nothing is drawn, while 7 gives 3 and the text is
        // emitted.
        if ((((Number) $changed).intValue() & 3) == 2 &&
                composer.getSkipping()
        ) {
            composer.skipToGroupEnd();
        } else {
            int id = labelRes;
            // onLabel must return a String. Any other result fails the cast before text is called.
            TextComponent.text(
                (String)onLabel.invoke(id),
                null, 0L, 0L, null, null, 0L,
                    null, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 131070);
        }
        return UnitValue.INSTANCE;
    }
}

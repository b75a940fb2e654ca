/*
 * Supplies two composable bodies chosen by mode. Mode 0 draws a loading spinner of size 24, and
 * any other mode draws a Text holding a single space. The two static instances are created once in
 * the static block and are the ones ComposableSingletons wraps.
 */
package app.loading;

import androidx.compose.foundation.layout.d_2;

import app.callbacks.SuspendCallback;

import app.compose.state.Composer;

import app.indicator.LoadingIndicator;

import app.lazy.UnitValue;

import app.material.TextComponent;

import app.ui.modifier.Modifier;

public final class IconTextContent implements SuspendCallback {
    public static final IconTextContent iconContent;
    public static final IconTextContent textContent;
    public final int mode;

    static {
        IconTextContent icon = new IconTextContent(0);
        iconContent = icon;
        icon = new IconTextContent(1);
        textContent = icon;
    }

    public IconTextContent(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object rootComposer, Object flags) {
        switch(mode) {
            case 0:
                Composer composer = (Composer)rootComposer;
                int i = ((Number)flags).intValue();
                // Drawing is skipped only when the low two bits of flags equal 2 and the composer
                // reports skipping. For example, flags 6 gives 6 & 3 = 2 and may skip, while flags
                // 3 gives 3 and goes on to draw.
                if ((i & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();

                } else {
                    float size = 24;
                    LoadingIndicator.Spinner(d_2.m(Modifier.EMPTY, size), composer, 6);
                }
                break;
            // Any mode other than 0, including 1, lands here and applies the same skip test before
            // drawing the text.
            default:

                Composer textComposer = (Composer)rootComposer;
                if ((((Number)flags).intValue() & 3) == 2 && textComposer.isSkipping()) {
                    textComposer.skipToGroupEnd();
                } else {
                    TextComponent.Text(" ", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, textComposer, 6, 0, 131070);
                }
        }

        return UnitValue.INSTANCE;
    }
}

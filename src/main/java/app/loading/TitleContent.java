/*
 * Composable body for one LabelSection, chosen by mode. Mode 0 draws the section's icon from
 * BelroTixScreensKt.sectionIcon, and any other mode draws the section's title text. Both branches
 * skip when the low two bits of flags equal 2 and the composer is skipping.
 */
package app.loading;

import app.callbacks.SuspendCallback;

import app.compose.state.Composer;

import app.lazy.UnitValue;

import app.material.IconComponent;

import app.material.TextComponent;

import app.ui.BelroTixScreensKt;

public final class TitleContent implements SuspendCallback {
    public final int mode;
    public final LabelSection title;

    @Override
    public final Object invoke(Object rootComposer, Object flags) {
        switch(this.mode) {
            case 0:
                Composer composer = (Composer)rootComposer;
                int i = ((Number)flags).intValue();
                // For example, flags 2 gives 2 & 3 = 2 and may skip, while flags 1 gives 1 and
                // draws the icon.
                if ((i & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();

                } else {
                    IconComponent.Icon(BelroTixScreensKt.sectionIcon(this.title), null, null, 0L, composer, 48, 12);
                }
                break;
            default:
                Composer textComposer = (Composer)rootComposer;
                if ((((Number)flags).intValue() & 3) == 2 && textComposer.isSkipping()) {
                    textComposer.skipToGroupEnd();
                } else {
                    // This Text call passes 0 as its changed value, where the icon branch passes
                    // 48.
                    TextComponent.Text(this.title.getTitle(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, textComposer, 0, 0, 131070);
                }
        }

        return UnitValue.INSTANCE;
    }

    public TitleContent(LabelSection section, int mode) {
        this.mode = mode;
        this.title = section;
    }
}

/*
 * Builds a row-drawing callback that, when invoked with a Composer and a change-mask argument,
 * forwards the same label, description, colour, selected flag and two int masks to one of three
 * composables. The kind fixed at construction picks the composable on every call. All other fields
 * are only passed through, and the return value is always Unit.
 */
package app.shop.ui;

import accessories.dialogs.PosComposables;
import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import app.lazy.UnitValue;
import app.ui.FormFields;
import app.ui.SaleComposablesKt;
import graphics.Color2;
import functions.SuspendCallback;

// Composable lambda that draws a label/value row with one of three renderers, chosen by kind.
public final class ButtonContentLambda implements SuspendCallback {
    public final String label;
    public final String description;
    public final Color2 icon;
    public final boolean selected;
    public final int flags;
    public final int kind;
    public final int defaultFlags;


    /**
     * Argument order differs from field order: defaultFlags comes before kind, so callers must
     * pass the kind last.
     */
    public ButtonContentLambda(String label, String description, Color2 icon, boolean selected, int flags, int defaultFlags, int kind) {
        this.kind = kind;

        this.label = label;
        this.description = description;

        this.icon = icon;
        this.selected = selected;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }


    @Override
    public Object invoke(Object p1, Object p2) {
        // Kind 0 uses LabelValueRow, 1 uses InfoText, and any other value, negatives included,
        // falls to LabeledValue.
        switch (kind) {
            case 0 -> {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();

                // The lowest bit is forced on before the mask is adjusted; for flags 6 the value
                // passed in is 7, and for 7 it stays 7.
                int changedFlags = ComposeUpdater.updateChangedFlags(flags | 1);
                // The double cast compiles for any Color2, but at runtime icon must really be a
                // Compose Color or a ClassCastException is thrown here.
                androidx.compose.ui.graphics.Color color = (androidx.compose.ui.graphics.Color) (Object) icon;
                PosComposables.LabelValueRow(label, description, color, selected, composer, changedFlags, defaultFlags);
            }

            case 1 -> {
                Composer composer1 = (Composer) p1;
                ((Number) p2).intValue();

                int changedFlags3 = ComposeUpdater.updateChangedFlags(flags | 1);
                androidx.compose.ui.graphics.Color color1 = (androidx.compose.ui.graphics.Color) (Object) icon;
                SaleComposablesKt.InfoText(label, description, color1, selected, composer1, changedFlags3, defaultFlags);
            }

            default -> {
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();

                int changedFlags2 = ComposeUpdater.updateChangedFlags(flags | 1);
                androidx.compose.ui.graphics.Color color2 = (androidx.compose.ui.graphics.Color) (Object) icon;
                FormFields.LabeledValue(label, description, color2, selected, composer2, changedFlags2, defaultFlags);
            }
        }

        return UnitValue.INSTANCE;
    }
}

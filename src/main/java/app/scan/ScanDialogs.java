/*
 * Six shared composable callbacks that each draw one fixed piece of dialog content, chosen by
 * kind. Kind 0 draws a cancel icon described as "Vazgeç", 1 the text "Model veya IMEI", 2 a close
 * icon with no description, and 3 the text "Hangi cihaza?". Kind 4 draws a "Kapat" icon in the
 * typography's text color with a d_2.m modifier of 18. Any other kind draws the tag-code hint
 * text. Instances keep no state beyond kind, so the static fields are reused instead of creating
 * new ones.
 */
package app.scan;

import icons.DialogIconsKt;
import icons.LabelVariant;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.compose.state.Composer;
import app.lazy.UnitValue;
import ui.CancelIconKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier;
import material.IconComponent;
import material.LocalTypography;
import material.TextComponent;
import material.ThemeTypography;
import functions.SuspendCallback;

public final class ScanDialogs implements SuspendCallback {
    /**
     * The constants cover kinds 0 through 5. The constructor is public, so any other value falls
     * to the default branch, the same as 5.
     */
    public static final ScanDialogs CANCEL_ICON = new ScanDialogs(0);
    public static final ScanDialogs MODEL_OR_IMEI_LABEL = new ScanDialogs(1);
    public static final ScanDialogs DIALOG_ICON = new ScanDialogs(2);
    public static final ScanDialogs TARGET_DEVICE_LABEL = new ScanDialogs(3);
    public static final ScanDialogs CLOSE_ICON = new ScanDialogs(4);
    public static final ScanDialogs TAG_CODE_LABEL = new ScanDialogs(5);
    // The kinds under the names the singleton holders ColorTokens and SurfaceTokens read them by (in order, with
    // ScreenComposables' lambdas); the names say nothing of what they draw.
    public static final ScanDialogs colorPrimaryContent = CANCEL_ICON;
    /**
     * Each alias is the same instance as its named constant, so a reference comparison between the
     * two gives true.
     */
    public static final ScanDialogs colorOnPrimaryContent = MODEL_OR_IMEI_LABEL;
    public static final ScanDialogs colorSecondaryContent = DIALOG_ICON;
    public static final ScanDialogs colorOnSecondaryContent = TARGET_DEVICE_LABEL;
    public static final ScanDialogs strokeThinContent = CLOSE_ICON;
    public static final ScanDialogs strokeThickContent = TAG_CODE_LABEL;
    /**
     * Read only by the switch in invoke, and never changed after construction.
     */
    public final int kind;

    public ScanDialogs(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o,
                               final Object o2) {
        switch (kind) {
            case 0: {
                final Composer composer = (Composer) o;
                // Every branch makes the same check. When the mask in o2 has low bits equal to 2
                // and the composer is skipping, the earlier output is kept.
                if ((((Number) o2).intValue() & 3) == 2 &&
                        composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IconComponent.icon(CancelIconKt.cancelIcon(), "Vazgeç", null, 0L, composer, 48, 12);
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                final Composer composer2 = (Composer) o;
                if ((((Number) o2).intValue() & 3) == 2 &&
                        composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Unlike the kind 4 icon, this close icon has no content description, and its
                    // tint is left at 0L.
                    IconComponent.icon(DialogIconsKt.closeIcon(), null, null, 0L, composer2, 48, 12);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                final Composer composer3 = (Composer) o;
                if ((((Number) o2).intValue() & 3) == 2 &&
                        composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    TextComponent.text("Model veya IMEI", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                final Composer composer4 = (Composer) o;
                if ((((Number) o2).intValue() & 3) == 2 &&
                        composer4.isSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    TextComponent.text("Hangi cihaza?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                final Composer composer5 = (Composer) o;
                if ((((Number) o2).intValue() & 3) == 2 &&
                        composer5.isSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    final ImageVector icon = LabelVariant.icon();
                    // Kind 4 is the only branch that reads its tint, taking it from the composer's
                    // LocalTypography value at draw time. The other icon branches pass 0L.
                    final long textColor = ((ThemeTypography)composer5.consume(LocalTypography.INSTANCE)).textColor;
                    final Modifier padding = androidx.compose.foundation.layout.d_2.m(Modifier.Companion, 18);
                    final String s = "Kapat";
                    IconComponent.icon(icon, s, padding, textColor, composer5, 432, 0);
                }
                return UnitValue.INSTANCE;
            }
            // Kind 5 lands here, and so does any value outside 0 to 4.
            default: {
                final Composer composer6 = (Composer) o;
                if ((((Number) o2).intValue() & 3) == 2 &&
                        composer6.isSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    TextComponent.text("Etiket kodu (ör. ABCD-4829153)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}

/*
 * Composable content lambda with two modes: mode 0 draws an add icon, and any other mode draws a
 * single line of text. addMode picks which of two fixed strings each one uses.
 */
package app.shop.ui4;

import icons.AppIcons;

import app.compose.state.Composer;

import app.lazy.UnitValue;

import functions.SuspendCallback;

import material.IconComponent;
import material.LocalTypography;
import material.TextComponent;
import material.ThemeTypography;

public final class ToolbarContent implements SuspendCallback {
    public final int mode;
    public final boolean addMode;

    public ToolbarContent(int mode, boolean addMode) {
        this.mode = mode;
        this.addMode = addMode;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        switch (mode) {
            case 0:
                // When the low two bits of flags equal 2 and the composer may skip, the group is
                // skipped and nothing is drawn. For example, flags 2 skip and flags 3 draw.
                if ((((Number) flags).intValue() & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // The content description switches on addMode. The tint is the color of the
                    // ThemeTypography read from LocalTypography, so it follows the current theme.
                    IconComponent.icon(AppIcons.add(),
                            addMode ? "Aksesuar ekle" : "Cihaz ekle",
                            null, ((ThemeTypography) c.consume(LocalTypography.local)).color, c, 0, 4);
                }
                return UnitValue.INSTANCE;
            default:
                if ((((Number) flags).intValue() & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // The placeholder string also switches on addMode. The remaining fixed
                    // arguments are passed to text as they are.
                    TextComponent.text(
                            addMode ? "Ürün, model ya da barkod" : "Model, IMEI veya renk",
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false,
                            1, 0, null, null, c, 0, 3120, 120830);
                }
                return UnitValue.INSTANCE;
        }
    }
}

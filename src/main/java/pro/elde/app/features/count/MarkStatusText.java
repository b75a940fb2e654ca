/*
 * Draws one status icon whose look depends on whether a mark exists. With no mark it shows a
 * checkmark in the theme's primary color; otherwise it shows another icon in the danger color.
 * Each case has its own content description.
 */
package pro.elde.app.features.count;

import androidx.compose.foundation.layout.SizeKt;

import accessories.dialogs.CheckmarkIcon;
import accessories.dialogs.IconResources2;
import app.callbacks.SuspendCallback;
import app.compose.modifier.EmptyModifier;
import app.compose.state.UiComposer;
import app.lazy.UnitValue;
import app.ui.components.IconComponent;
import app.ui.components.LocalTypography;
import app.ui.components.ThemeTypography;
import androidx.compose.ui.graphics.vector.ImageVector;
import theme.ShopColors;

public final class MarkStatusText implements SuspendCallback {

    public final CountSession.Mark mark;

    public MarkStatusText(CountSession.Mark mark) {
        this.mark = mark;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((UiComposer) obj, ((Number) obj2).intValue());
        return UnitValue.INSTANCE;
    }

    public final void invoke(UiComposer composer, int i) {
        if ((i & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The icon, the description and the color all branch on the same null check, so they
        // always agree with each other.
        ImageVector create = this.mark == null ? CheckmarkIcon.create() : IconResources2.load();
        String str = this.mark == null ? "Bulundu olarak işaretle" : "Bulunamadı olarak geri al";
        // consume runs only in the null branch, so the color read is wrapped in its own
        // replaceable group.
        composer.startReplaceableGroup(632085894);
        long j = this.mark == null ? ((ThemeTypography) composer.consume(LocalTypography.KEY)).primary : ShopColors.INSTANCE.getDangerCaps();
        composer.endGroup(false);
        IconComponent.show(create, str, androidx.compose.foundation.layout.d_2.m(EmptyModifier.INSTANCE, 28), j, composer, 384, 0);
    }
}

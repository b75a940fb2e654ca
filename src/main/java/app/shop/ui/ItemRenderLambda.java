/*
 * Replays stored arguments into one of three icon-style composables when invoked with a Composer,
 * casting the untyped content to the type that composable needs. elevation travels unchanged as
 * the float argument in every branch, and Unit is always returned.
 */
package app.shop.ui;

import pro.elde.app.features.accessories.ProductCategory;
import accessories.dialogs.PosComposables;
import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import app.lazy.UnitValue;
import app.ui.FormFields;
import app.ui.ScreenComponents;
import androidx.compose.ui.graphics.vector.ImageVector;
import functions.SuspendCallback;

// Composable lambda drawing an icon-like item whose content type is chosen by kind.
public final class ItemRenderLambda implements SuspendCallback {
    public final Object content;
    public final float elevation;
    public final int flags;
    public final int changed;
    public final int kind;


    /**
     * kind is the last argument; content must match it or the cast in invoke throws.
     */
    public ItemRenderLambda(Object content, float elevation, int intFlags, int intFlags2, int kind) {
        this.kind = kind;

        this.content = content;
        this.elevation = elevation;
        this.flags = intFlags;
        this.changed = intFlags2;
    }


    @Override
    public Object invoke(Object p1, Object p2) {
        // kind selects the content type:
        //
        // ProductCategory -> 0
        // ImageVector -> 1
        // String -> any other value
        switch (kind) {
            case 0 -> {
                ((Number) p2).intValue();

                ProductCategory category = (ProductCategory) content;
                Composer composer = (Composer) p1;

                // The lowest bit of flags is set before adjustment, so flags 2 becomes 3, while
                // changed is passed through unmodified as the final int.
                int changedFlags = ComposeUpdater.updateChangedFlags(flags | 1);
                PosComposables.CategoryIcon(category, elevation, composer, changedFlags, changed);
            }

            case 1 -> {
                ((Number) p2).intValue();

                ImageVector imageVector = (ImageVector) content;
                Composer composer = (Composer) p1;

                int changedFlags = ComposeUpdater.updateChangedFlags(flags | 1);
                FormFields.GradientIcon(imageVector, elevation, composer, changedFlags, changed);
            }

            default -> {
                ((Number) p2).intValue();

                // A kind other than 0 or 1 with non-String content fails here with a
                // ClassCastException.
                String label = (String) content;
                Composer composer = (Composer) p1;

                int changedFlags = ComposeUpdater.updateChangedFlags(flags | 1);
                ScreenComponents.BrandLogo(label, elevation, composer, changedFlags, changed);
            }
        }

        return UnitValue.INSTANCE;
    }

}

/*
 * Holds the arguments for one of two composables and replays them when invoked with a Composer: a
 * quantity stepper or a titled scaffold. Which constructor was used fixes kind, and the untyped
 * fields extra, body and callback are cast back to the types that constructor took. The two int
 * fields swap roles between kinds, so any change to one branch must be checked against the
 * matching constructor.
 */
package app.shop.ui;

import accessories.dialogs.PosComposables;
import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import kotlin.Function;
import app.lazy.UnitValue;
import lambdas.ComposableLambda;
import functions.Callback;
import kotlin.jvm.functions.Function1;
import functions.SuspendCallback;
import pro.elde.app.features.count.CountScreens;
import androidx.compose.ui.Modifier;

// Composable lambda: kind 0 draws a quantity stepper, kind 1 a titled scaffold.
public final class CountBlockLambda implements SuspendCallback {
    public final String title;
    public final int flags;
    public final int changed;
    public final int kind;

    public final Object extra;
    public final Object body;
    public final Function callback;



    /**
     * Kind 0: extra holds the text, body the IntRange passed as the stepper's range, and callback
     * the quantity-change function.
     */
    public CountBlockLambda(String title, String text, int intFlags, kotlin.ranges.IntRange modifier, Function1 onQuantityChange, int intFlags2) {
        this.kind = 0;
        this.title = title;
        this.extra = text;
        this.flags = intFlags;
        this.body = modifier;
        this.callback = onQuantityChange;
        this.changed = intFlags2;
    }


    /**
     * Kind 1: extra holds the add-click callback, body the title content, and callback the
     * composable lambda for the body.
     */
    public CountBlockLambda(String title, Callback onAddClick, SuspendCallback title_L, ComposableLambda onQuantityChange, int intFlags, int intFlags2) {
        this.kind = 1;

        this.title = title;
        this.extra = onAddClick;
        this.body = title_L;
        this.callback = onQuantityChange;
        this.flags = intFlags;
        this.changed = intFlags2;
    }


    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0 -> {
                String text = (String) extra;
                kotlin.ranges.IntRange modifier = (kotlin.ranges.IntRange) body;
                Function1 onQuantityChange =(Function1) callback;
                Composer composer = (Composer) p1;

                ((Number) p2).intValue();
                // For the stepper, flags is passed as a plain value and changed, with its lowest
                // bit set, is the adjusted mask; for example, changed 4 becomes 5.
                int changedFlags = ComposeUpdater.updateChangedFlags(changed | 1);

                PosComposables.QuantityStepper(title, text, flags, modifier, onQuantityChange, composer, changedFlags);
            }

            default -> {
                Callback onAddClick = (Callback) extra;
                SuspendCallback title_L = (SuspendCallback) body;
                ComposableLambda onQuantityChange = (ComposableLambda)callback;
                Composer composer = (Composer) p1;

                ((Number) p2).intValue();
                // Roles are reversed here: flags with its lowest bit set is the adjusted mask, and
                // changed goes through unchanged as the last int.
                int changedFlags = ComposeUpdater.updateChangedFlags(flags | 1);

                CountScreens.TitledScaffold(title, onAddClick, title_L, onQuantityChange, composer, changedFlags, changed);
            }
        }

        return UnitValue.INSTANCE;
    }
}

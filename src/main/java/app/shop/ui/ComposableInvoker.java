/*
 * Wraps a click callback and a value callback and, when invoked with a Composer, hands both to
 * either a barcode-scan button or an IMEI screen. The kind chosen at construction decides which,
 * and Unit is always returned.
 */
package app.shop.ui;

import accessories.dialogs.PosComposables;
import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import app.lazy.UnitValue;
import app.ui.ScanScreens;
import functions.Callback;
import kotlin.jvm.functions.Function1;
import functions.SuspendCallback;

// Composable lambda passing a click callback and a value callback to one of two screens, chosen by kind.
public final class ComposableInvoker implements SuspendCallback {
    public final int kind;
    public final Callback onClick;
    public final Function1 onValueChange;


    /**
     * Only the second int becomes kind; the first is accepted and discarded, so swapping the two
     * silently changes the screen shown.
     */
    public ComposableInvoker(int ignoredKind, int outerKind, Callback callback, Function1 function1) {
        this.kind = outerKind;
        this.onClick = callback;
        this.onValueChange = function1;
    }


    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();

        // Kind 0 draws ScanBarcodeButton; every other value draws ImeiScreen, each with its own
        // fixed mask constant.
        switch (kind) {
            case 0 -> {
                int changedFlags1 = ComposeUpdater.updateChangedFlags(439);
                // onClick is typed as Callback but must also be a Function0 at runtime, or this
                // cast throws.
                kotlin.jvm.functions.Function0 onClose1 = (kotlin.jvm.functions.Function0) onClick;
                PosComposables.ScanBarcodeButton(onClose1, onValueChange, composer, changedFlags1);
            }

            default -> {
                int changedFlags2 = ComposeUpdater.updateChangedFlags(55);
                kotlin.jvm.functions.Function0 onClose2 = (kotlin.jvm.functions.Function0) onClick;
                ScanScreens.ImeiScreen(onClose2, onValueChange, composer, changedFlags2);
            }
        }

        return UnitValue.INSTANCE;
    }
}

/*
 * Composable body that, unless Compose allows it to be skipped, emits two buttons and a surface,
 * each with a click callback built once and then reused. The three callbacks are
 * MutableStateSetter instances tied to expandedState and selectedTabState, and selectedTabState
 * also decides the surface's first argument on every pass. Every other field is handed straight to
 * the TeamContentLambda that renders the surface's content, so this class only wires state through
 * and owns none itself.
 */
package app.shop.ui;

import app.ui.actions.MutableStateSetter;
import androidx.activity.ComponentActivity;
import app.lazy.UnitValue;
import kotlinx.coroutines.CoroutineScope;
import functions.Callback;
import functions.SuspendCallback;
import lambdas.ComposableLambdas;
import material.ButtonComponent;
import material.Surface;
import pro.elde.app.core.ShopViewModel;
import app.compose.state.Composer;
import app.compose.state.ComposerEmpty;
import androidx.compose.runtime.MutableState;

// Draws two buttons, then a container shown while selectedTabState holds true, whose content is TeamContentLambda.
public final class ShopScreenContent implements SuspendCallback {
    public final MutableState expandedState;
    public final MutableState selectedTabState;
    public final ShopViewModel session;
    public final boolean showBanner;

    public final MutableState toggleState;

    public final CoroutineScope scope;
    public final ComponentActivity navigator;

    public final MutableState cartState;
    public final MutableState productState;
    public final MutableState quantityState;
    public final MutableState itemState;
    public final MutableState flagState;


    public ShopScreenContent(MutableState expandedState, MutableState selectedTabState, ShopViewModel session, boolean showBanner,
            MutableState toggleState, CoroutineScope scope, ComponentActivity navigator,
            MutableState cartState, MutableState productState, MutableState quantityState, MutableState itemState, MutableState flagState) {
        this.expandedState = expandedState;
        this.selectedTabState = selectedTabState;
        this.session = session;
        this.showBanner = showBanner;
        this.toggleState = toggleState;
        this.scope = scope;
        this.navigator = navigator;
        this.cartState = cartState;
        this.productState = productState;
        this.quantityState = quantityState;
        this.itemState = itemState;
        this.flagState = flagState;
    }


    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Skipping happens only when the low two bits of the mask equal 2 and the composer agrees.
        // A mask of 6 gives 6 & 3 = 2 and may skip, while 7 gives 3 and always draws.
        if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Click callbacks are remembered once per composition slot
            composer.startReplaceGroup(5004770);
            Object firstOnClick = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (firstOnClick == empty) {
                // Created only on first composition and reused on later passes, so it keeps the
                // expandedState instance captured then, even if a new ShopScreenContent carries a
                // different one.
                firstOnClick = new MutableStateSetter(expandedState, 25);
                composer.updateRememberedValue(firstOnClick);
            }
            Callback firstCallback = (Callback) firstOnClick;
            composer.endGroup(false);
            ButtonComponent.button(firstCallback, null, false, null, null, null, FlowKeys.buttonContent, composer, 805306374, 510);

            composer.startReplaceGroup(5004770);
            Object secondOnClick = composer.rememberedValue();
            if (secondOnClick == empty) {
                secondOnClick = new MutableStateSetter(selectedTabState, 26);
                composer.updateRememberedValue(secondOnClick);
            }
            Callback secondCallback = (Callback) secondOnClick;
            composer.endGroup(false);
            ButtonComponent.compactButton(secondCallback, null, false, null, FlowKeys.compactButtonContent, composer, 196614, 30);

            // Unboxes the state's value; a null or non-Boolean value throws here before the
            // surface is drawn.
            boolean flag = (Boolean) selectedTabState.getValue();
            composer.startReplaceGroup(5004770);
            Object thirdOnClick = composer.rememberedValue();
            if (thirdOnClick == empty) {
                thirdOnClick = new MutableStateSetter(selectedTabState, 27);
                composer.updateRememberedValue(thirdOnClick);
            }
            Callback thirdCallback = (Callback) thirdOnClick;
            composer.endGroup(false);

            // A new TeamContentLambda is built on every pass from the current field values and
            // handed to ComposableLambdas.remember under a fixed key.
            TeamContentLambda lambda = new TeamContentLambda(
                    session, showBanner, toggleState, scope,
                    navigator, selectedTabState,
                    cartState, productState, quantityState,
                    itemState, flagState);
            Surface.render(
                    flag, thirdCallback, null, 0L, null, null, null,
                    0L, 0.0F, 0.0F, ComposableLambdas.remember(1345608557, lambda, composer), composer, 48);
        }

        return UnitValue.INSTANCE;
    }
}

/*
 * Navigation destination owned by the dialog navigator that also marks itself as a floating
 * window. It starts with the shared default content lambda and a freshly built WindowOptions.
 */
package app.shop.dispatch;

import app.compose.lambda.ComposableLambda;

import androidx.navigation.NavDestination;
import androidx.navigation.FloatingWindow;

import app.window.WindowOptions;

public final class ScopedStateOwner extends NavDestination implements FloatingWindow {
    public final ComposableLambda scope;
    public final WindowOptions stateHolder;

    public ScopedStateOwner(DialogNavigator dialogNavigator) {
        super(dialogNavigator);
        ComposableLambda composableLambda = DialogComposables.defaultContent;
        WindowOptions options = new WindowOptions(7);
        this.stateHolder = options;
        this.scope = composableLambda;
    }
}

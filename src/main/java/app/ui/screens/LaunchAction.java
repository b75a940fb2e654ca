/*
 * Starts a catalog reload block on scope when called. Kind 0 launches ReloadItemsSuspend and any
 * other kind launches RefreshItemsAction, each given the view model and flag.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import app.shop.CatalogViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchAction implements Function0 {
    public final int kind;
    public final CatalogViewModel viewModel;
    public final CoroutineScope scope;
    public final MutableState flag;

    public LaunchAction(CoroutineScope coroutineScope, CatalogViewModel catalogViewModel, MutableState mutableState, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.viewModel = catalogViewModel;
        this.flag = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Every call launches another block; this class keeps no busy state of its own to
                // stop repeats.
                BuildersKt.launch(this.scope, null, new ReloadItemsSuspend(this.viewModel, this.flag, null), 3);
                break;
            default:
                BuildersKt.launch(this.scope, null, new RefreshItemsAction(this.viewModel, this.flag, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Callback that performs one view-model action chosen by switchIndex and returns
 * UnitValue.INSTANCE. Indices 0 and 1 both call grantAccessIfOwned, and 2 signs out. Index 3
 * clears error, and 5 and 6 both clear accessMessage. Index 4 sets accessGranted to false, and any
 * other value sets signedOut to false.
 */
package app.account.ui;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.functions.Callback;
import app.lazy.UnitValue;

import pro.elde.app.core.ShopViewModel;

public final class ShopResetAction implements Callback {
    public final int switchIndex;
    public final ShopViewModel viewModel;

    public ShopResetAction(ShopViewModel shopViewModel, int switchIndex) {
        this.switchIndex = switchIndex;
        this.viewModel = shopViewModel;
    }

    @Override
    public final Object invoke() {
        switch (switchIndex) {
            case 0:
                this.viewModel.grantAccessIfOwned();
                break;
            case 1:
                this.viewModel.grantAccessIfOwned();
                break;
            case 2:
                this.viewModel.signOut();
                break;
            case 3:
                this.viewModel.error.setValue(null);
                break;
            case 4:
                // Resets the accessGranted flag to false rather than to null, unlike the error and
                // message cases.
                MutableStateFlow logTag = this.viewModel.accessGranted;
                Boolean bool = false;
                logTag.getClass();
                logTag.setValue(bool);
                break;
            case 5:
                this.viewModel.accessMessage.setValue(null);
                break;
            case 6:
                this.viewModel.accessMessage.setValue(null);
                break;
            default:
                // Every index above 6 lands here and resets signedOut to false.
                MutableStateFlow logTag2 = this.viewModel.signedOut;
                Boolean bool2 = false;
                logTag2.getClass();
                logTag2.setValue(bool2);
                break;
        }
        return UnitValue.INSTANCE;
    }
}

/*
 * Restart lambda that calls one of eight composables again with arguments stored at construction,
 * with the callee picked by caseIndex. The three object slots hold different types per case, and
 * each branch casts them back. The constructor used must therefore match the case, or the cast
 * fails with ClassCastException. Each branch passes the stored flags, with the low bit set,
 * through ComposeUpdater.updateChangedFlags, and uses the integer argument only to check its type.
 */
package app.labels;

import app.branches.ui.AdminShopScreenKt;
import app.branches.ui.ShopPanels;
import app.compose.lambda.ComposableLambda;
import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import app.functions.Callback;
import kotlin.jvm.functions.Function1;
import app.functions.SuspendCallback;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.lazy.UnitValue;
import androidx.compose.ui.Modifier;
import app.scan.ScanMode;
import app.shop.CatalogViewModel;
import app.shop.ui2.BoundedQueue;
import app.ui.LabelComposables;
import screens.ScanResultUiKt;
import app.ui.ScanScreens;
import app.ui.ServiceDialogsKt;

import java.util.ArrayList;

import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.network.NetworkScreensKt;
import pro.elde.app.features.network.admin.AdminShop;

public final class ScreenActionDispatcher implements SuspendCallback {
    // Selects which composable this lambda re-invokes.
    public final int caseIndex;
    public final Object target;
    public final Object first;
    public final Object second;
    /**
     * Changed flags from the original call, replayed on each re-invocation.
     */
    public final int changedFlags;

    /**
     * Only for the result message: fixes caseIndex 4 and places the icon in target.
     */
    public ScreenActionDispatcher(ImageVector imageVector, String str, String str2, int i) {
        this.caseIndex = 4;
        this.target = imageVector;
        this.first = str;
        this.second = str2;
        this.changedFlags = i;
    }

    /**
     * General form for cases taking two objects and a callback; the case index is the last
     * argument.
     */
    public ScreenActionDispatcher(Object obj, Object obj2, Callback callback, int i, int i2) {
        this.caseIndex = i2;
        this.first = obj;
        this.second = obj2;
        this.target = callback;
        this.changedFlags = i;
    }

    /**
     * Fixes caseIndex 0: the string goes in first, the click callback in target and the content
     * lambda in second.
     */
    public ScreenActionDispatcher(String str, Callback callback, ComposableLambda composableLambda, int i) {
        this.caseIndex = 0;
        this.first = str;
        this.target = callback;
        this.second = composableLambda;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                Composer c = (Composer) obj;
                ((Integer) obj2).getClass();
                ShopPanels.panelWithAction((String) first, (Callback) target, (ComposableLambda) second, c, ComposeUpdater.updateChangedFlags(changedFlags | 1));
                return UnitValue.INSTANCE;
            case 1:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                NetworkScreensKt.NetworkEntryList((BoundedQueue) first, (ShopViewModel) second, (Callback) target, composer, ComposeUpdater.updateChangedFlags(changedFlags | 1));
                return UnitValue.INSTANCE;
            case 2:
                Composer composer1 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The callback slot is cast to Function0 here rather than Callback.
                AdminShopScreenKt.ShopDetailScreen((AdminShop) first, (ShopViewModel) second, (kotlin.jvm.functions.Function0) target, composer1, ComposeUpdater.updateChangedFlags(changedFlags | 1));
                return UnitValue.INSTANCE;
            case 3:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ScanScreens.CameraScanner((ScanMode) first, (Function1) second, (Callback) target, composer2, ComposeUpdater.updateChangedFlags(changedFlags | 1));
                return UnitValue.INSTANCE;
            case 4:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                ScanResultUiKt.ResultMessage((ImageVector) target, (String) first, (String) second, composer3, ComposeUpdater.updateChangedFlags(changedFlags | 1));
                return UnitValue.INSTANCE;
            case 5:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                ServiceDialogsKt.serviceScreen((ShopViewModel) first, (CatalogViewModel) second, (Callback) target, composer4, ComposeUpdater.updateChangedFlags(changedFlags | 1));
                return UnitValue.INSTANCE;
            case 6:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                // repairDialog takes the flags and composer first, then the string, callback and
                // view model, unlike the other callees.
                ServiceDialogsKt.repairDialog(ComposeUpdater.updateChangedFlags(changedFlags | 1), composer6, (String) first, (Callback) target, (ShopViewModel) second);
                return UnitValue.INSTANCE;
            default:
                // Index 7 and any value outside 0 to 6 end here.
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                LabelComposables.LabelSummaryField((ArrayList) first, (Modifier) second, (Callback) target, composer5, ComposeUpdater.updateChangedFlags(changedFlags | 1));
                return UnitValue.INSTANCE;
        }
    }
}

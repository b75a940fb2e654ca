/*
 * Composable lambda that, given a Composer and an Integer, renders one of seven UI pieces selected
 * by switchIndex. It feeds that piece first, second, flag and callback, each cast to the type the
 * piece expects. The constructors differ only in which argument types they accept and whether they
 * fix switchIndex. invoke does all the casting, so a wrong pairing fails there with a
 * ClassCastException. Each branch passes a fixed value through ComposeUpdater.updateChangedFlags
 * rather than the incoming Integer.
 */
package app.account.ui;

import app.branches.ui.ShopScreens;
import app.branches.ui.ShopSections;
import app.branches.ui.ShopVerificationScreen;
import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import app.functions.Callback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Function;
import app.lazy.UnitValue;
import app.loading.StockCardKt;
import app.loading.SaleDataSource;
import androidx.compose.ui.Modifier;
import app.paywall.PlanOffer;
import app.paywall.ShopScreensKt;
import app.shop.ui2.TaxDraft;
import app.ui.DeviceDialogsKt;
import app.ui.LabelComposables;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.belrotix.ShopLabel;

public final class MultiActionLambda implements Function2 {
    // Selects which composable this instance renders.
    public final int switchIndex;
    public final Object first;
    public final boolean flag;
    public final Object second;
    /**
     * Declared as kotlin.Function so it can hold a Callback, a Function1 or a Function0. Branches
     * 0, 2 and 5 cast it to Function1; branches 1, 3 and default cast it to Function0; branch 4
     * casts it to Callback.
     */
    public final Function callback;

    public MultiActionLambda(Object first, boolean flag, Object second, Callback callback, int ignored, int switchIndex) {
        this.switchIndex = switchIndex;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.callback = callback;
    }

    /**
     * Fixes switchIndex at 2, which renders ShopVerificationScreen.VerificationForm with the draft
     * in second.
     */
    public MultiActionLambda(String first, TaxDraft draft, Function1 callback, boolean flag, int ignored) {
        this.switchIndex = 2;
        this.first = first;
        this.second = draft;
        this.callback = callback;
        this.flag = flag;
    }

    public MultiActionLambda(String first, Object second, boolean flag, Function callback, int ignored, int switchIndex) {
        this.switchIndex = switchIndex;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.callback = callback;
    }

    /**
     * Fixes switchIndex at 6. With no case 6 this falls to the default branch, which calls
     * planOption with offer, flag and first in that order.
     */
    public MultiActionLambda(PlanOffer offer, boolean flag, String first, Callback callback, int ignored) {
        this.switchIndex = 6;
        this.second = offer;
        this.flag = flag;
        this.first = first;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // In each branch the second argument is only cast to Integer and null-checked through
        // getClass; its value is never forwarded.
        switch (switchIndex) {
            case 0:
                ((Integer) obj2).getClass();
                ShopSections.ToggleRow((String) this.first, (String) this.second, this.flag, (Function1) this.callback, (Composer) obj, ComposeUpdater.updateChangedFlags(55));
                break;
            case 1:
                ((Integer) obj2).getClass();
                ShopScreens.messageDialog((String) this.first, (String) this.second, this.flag, (kotlin.jvm.functions.Function0) this.callback, (Composer) obj, ComposeUpdater.updateChangedFlags(3073));
                break;
            case 2:
                ((Integer) obj2).getClass();
                ShopVerificationScreen.VerificationForm((String) this.first, (TaxDraft) this.second, (Function1) this.callback, this.flag, (Composer) obj, ComposeUpdater.updateChangedFlags(3457));
                break;
            case 3:
                ((Integer) obj2).getClass();
                StockCardKt.StockItem((SaleDataSource) this.first, this.flag, (Modifier) this.second, (kotlin.jvm.functions.Function0) this.callback, (Composer) obj, ComposeUpdater.updateChangedFlags(385));
                break;
            case 4:
                ((Integer) obj2).getClass();
                // Here second is itself a Callback, so LabelChip receives two callbacks: second,
                // then callback.
                LabelComposables.LabelChip((ShopLabel) this.first, this.flag, (Callback) this.second, (Callback) this.callback, (Composer) obj, ComposeUpdater.updateChangedFlags(1));
                break;
            case 5:
                ((Integer) obj2).getClass();
                DeviceDialogsKt.showImeiCheck((String) this.first, (ShopViewModel) this.second, this.flag, (Function1) this.callback, (Composer) obj, ComposeUpdater.updateChangedFlags(385));
                break;
            default:
                ((Integer) obj2).getClass();
                ShopScreensKt.planOption((PlanOffer) this.second, this.flag, (String) this.first, (kotlin.jvm.functions.Function0) this.callback, (Composer) obj, ComposeUpdater.updateChangedFlags(1));
                break;
        }
        return UnitValue.INSTANCE;
    }
}

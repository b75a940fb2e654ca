/*
 * Bundles seven small actions into one n6.a_2: invoke() picks the action by kind and applies it to
 * the two objects given to the constructor. Kinds 1, 2 and 5 store arg1 in the MutableState held
 * in arg2, and kind 4 toggles such a state. Kind 3 calls a function object with a LabelItem, and
 * kind 0 passes a scope and a new ViewModelLaunchBlock to I7.A_2.v. Every other kind goes to the
 * last branch.
 */
package app.shop.ui3;

import app.paywall.Plan;
import app.paywall.ShopScreensKt;
import app.shop.MemberRole;
import app.shop.SelectableItem;
import app.shop.ui4.StockScreens;
import app.belrotix.ui.LabelItem;
import java.util.List;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.settings.TeamMember;

public final class ActionLambda implements n6.a_2 {
    public final int kind;
    /**
     * arg1 and arg2 have no fixed type; each branch casts them to what its kind expects, so a
     * wrong pairing only fails with a ClassCastException when invoke() runs.
     */
    public final Object arg1;
    public final Object arg2;

    public ActionLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.arg1 = first;
        this.arg2 = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object second = this.arg2;
        Object first = this.arg1;
        switch (kind) {
            case 0:
                I7.A_2.v((kotlinx.coroutines.CoroutineScope) first, null, new ViewModelLaunchBlock((ShopViewModel) second, null), 3);
                return Y5.A_2.a;
            case 1:
                ((androidx.compose.runtime.MutableState) second).setValue((MemberRole) first);
                return Y5.A_2.a;
            case 2:
                ((androidx.compose.runtime.MutableState) second).setValue(((TeamMember) first));
                return Y5.A_2.a;
            case 3:
                ((n6.k_2) first).invoke(((LabelItem) second));
                return Y5.A_2.a;
            case 4:
                SelectableItem clicked = (SelectableItem) first;
                androidx.compose.runtime.MutableState selection = (androidx.compose.runtime.MutableState) second;
                float spacing = StockScreens.spacing;
                // The check uses ==, so only the very instance already stored clears the state; an
                // equal but distinct SelectableItem replaces it instead.
                SelectableItem current = (SelectableItem) selection.getValue();
                // picking the selected item again clears the selection
                if (current == clicked) {
                    clicked = null;
                }
                selection.setValue(clicked);
                return Y5.A_2.a;
            case 5:
                Plan plan = (Plan) first;
                androidx.compose.runtime.MutableState planState = (androidx.compose.runtime.MutableState) second;
                List features = ShopScreensKt.features;
                planState.setValue(plan);
                return Y5.A_2.a;
            // Every kind outside 0 to 5 lands here, negative ones included; this branch returns
            // field a of the H_2.s result rather than Y5.A_2.a.
            default:
                return io.ktor.utils.io.H_2.s(I7.W_2.N, ((c6.h_2) first), new s5.h_2((I5.f_2) second, null), 2).a;
        }
    }
}

/*
 * Composable body that builds or reuses a SellCloseAction from the five captured values. It passes
 * that action, with SellCloseAction.CONTENT, to E3_2.f. The action object is kept across calls. It
 * is replaced only when one of three captured inputs is reported changed, or when the stored value
 * is B0.l_2.a.
 */
package app.accessories.ui;

import app.shop.ui.SellCloseAction;
import app.compose.TimestampHolder;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import x0.E3_2;

public final class AccessoriesContent implements Function2 {
    public final MutableState<Boolean> $dismissed;
    public final boolean $enabled;
    public final MutableState<Boolean> $expanded;
    public final Function0 $onClick;
    public final TimestampHolder $scope;
    
    public AccessoriesContent(final MutableState<Boolean> $expanded, final MutableState<Boolean> $dismissed, final Function0 $onClick, final TimestampHolder $scope, final boolean $enabled) {
        this.$enabled = $enabled;
        this.$scope = $scope;
        this.$onClick = $onClick;
        this.$expanded = $expanded;
        this.$dismissed = $dismissed;
    }
    
    /**
     * Skips when nothing changed; otherwise remembers the click handler keyed on its inputs and emits the content.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        B0.s_2 composerImpl = (B0.s_2) composer;
        // Only the low two bits of changed decide this branch. For example, 6 gives 6 & 3 = 2 and
        // can take the first branch, while 7 gives 3 and always goes to the else branch.
        if ((((Number) changed).intValue() & 3) == 2 && composerImpl.E()) {
            composerImpl.U();
        } else {
            composerImpl.a0(-1224400529);
            // A single | is used instead of ||, so all three checks run on every pass. $expanded
            // and $dismissed are not checked, so a kept action holds the states it was built with
            // until $enabled, $scope or $onClick changes.
            boolean invalid = composerImpl.i($enabled) | composerImpl.j($scope) | composerImpl.h($onClick);
            Object remembered = composerImpl.O();
            if (invalid || remembered == B0.l_2.a) {
                SellCloseAction action = new SellCloseAction($enabled, $onClick, $expanded, $scope, $dismissed, 1);
                composerImpl.l0(action);
                remembered = action;
            }
            kotlin.Function handler = (kotlin.Function) remembered;
            composerImpl.q(false);
            E3_2.f((Function0) handler, null, false, null, SellCloseAction.CONTENT, composerImpl, 196608, 30);
        }
        return Unit.INSTANCE;
    }
}

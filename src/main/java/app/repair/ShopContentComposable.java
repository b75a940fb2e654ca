/*
 * Each invoke with a composer and an int renders one of two things. While loadingState holds true,
 * it calls A3_2.a. Otherwise it calls E3_2.i with a click handler, the enabled flag and
 * ItemKeys.itemKey6. The click handler is a SaveIntakeAction that receives the scope, the text,
 * the context, the view model, the action, the callback, loadingState, the state list and all
 * sixteen field states, and the composer keeps it between passes.
 */
package app.repair;

import androidx.compose.runtime.State;

import android.content.Context;

import pro.elde.app.core.ShopViewModel;

import x0.A3_2;
import x0.E3_2;

public final class ShopContentComposable implements n6.n_2 {
    public final State state;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final String text;
    public final Context context;
    public final ShopViewModel shopViewModel;
    public final n6.a_2 action;
    public final n6.k_2 callback;
    public final boolean enabled;
    /**
     * loadingState must hold a non-null Boolean, because invoke unboxes it with booleanValue,
     * which throws NullPointerException on null.
     */
    public final androidx.compose.runtime.MutableState loadingState;
    /**
     * stateList and the sixteen numbered field states are not read here; they are only passed into
     * SaveIntakeAction.
     */
    public final androidx.compose.runtime.MutableState firstFieldState;
    public final androidx.compose.runtime.MutableState secondFieldState;
    public final androidx.compose.runtime.snapshots.SnapshotStateList stateList;
    public final androidx.compose.runtime.MutableState thirdFieldState;
    public final androidx.compose.runtime.MutableState fourthFieldState;
    public final androidx.compose.runtime.MutableState fifthFieldState;
    public final androidx.compose.runtime.MutableState sixthFieldState;
    public final androidx.compose.runtime.MutableState seventhFieldState;
    public final androidx.compose.runtime.MutableState eighthFieldState;
    public final androidx.compose.runtime.MutableState ninthFieldState;
    public final androidx.compose.runtime.MutableState tenthFieldState;
    public final androidx.compose.runtime.MutableState eleventhFieldState;
    public final androidx.compose.runtime.MutableState twelfthFieldState;
    public final androidx.compose.runtime.MutableState thirteenthFieldState;
    public final androidx.compose.runtime.MutableState fourteenthFieldState;
    public final androidx.compose.runtime.MutableState fifteenthFieldState;
    public final androidx.compose.runtime.MutableState sixteenthFieldState;

    public ShopContentComposable(State state, kotlinx.coroutines.CoroutineScope scope, String text, Context context, ShopViewModel shopViewModel,
            n6.a_2 action, n6.k_2 callback, boolean enabled, androidx.compose.runtime.MutableState loadingState, androidx.compose.runtime.MutableState firstFieldState,
            androidx.compose.runtime.MutableState secondFieldState, androidx.compose.runtime.snapshots.SnapshotStateList stateList, androidx.compose.runtime.MutableState thirdFieldState, androidx.compose.runtime.MutableState fourthFieldState,
            androidx.compose.runtime.MutableState fifthFieldState, androidx.compose.runtime.MutableState sixthFieldState, androidx.compose.runtime.MutableState seventhFieldState, androidx.compose.runtime.MutableState eighthFieldState,
            androidx.compose.runtime.MutableState ninthFieldState, androidx.compose.runtime.MutableState tenthFieldState, androidx.compose.runtime.MutableState eleventhFieldState, androidx.compose.runtime.MutableState twelfthFieldState,
            androidx.compose.runtime.MutableState thirteenthFieldState, androidx.compose.runtime.MutableState fourteenthFieldState, androidx.compose.runtime.MutableState fifteenthFieldState,
            androidx.compose.runtime.MutableState sixteenthFieldState) {
        this.state = state;
        this.scope = scope;
        this.text = text;
        this.context = context;
        this.shopViewModel = shopViewModel;
        this.action = action;
        this.callback = callback;
        this.enabled = enabled;
        this.loadingState = loadingState;
        this.firstFieldState = firstFieldState;
        this.secondFieldState = secondFieldState;
        this.stateList = stateList;
        this.thirdFieldState = thirdFieldState;
        this.fourthFieldState = fourthFieldState;
        this.fifthFieldState = fifthFieldState;
        this.sixthFieldState = sixthFieldState;
        this.seventhFieldState = seventhFieldState;
        this.eighthFieldState = eighthFieldState;
        this.ninthFieldState = ninthFieldState;
        this.tenthFieldState = tenthFieldState;
        this.eleventhFieldState = eleventhFieldState;
        this.twelfthFieldState = twelfthFieldState;
        this.thirteenthFieldState = thirteenthFieldState;
        this.fourteenthFieldState = fourteenthFieldState;
        this.fifteenthFieldState = fifteenthFieldState;
        this.sixteenthFieldState = sixteenthFieldState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        B0.s_2 composer = (B0.s_2) obj;
        // The low two bits of the int argument decide the first branch. For 6, 6 & 3 = 2, so when
        // composer.E() is true only composer.U() is called and nothing is drawn. For 7, 7 & 3 = 3,
        // which skips that branch and goes on to the loading check.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
            composer.U();
        } else if (((Boolean) this.loadingState.getValue()).booleanValue()) {
            // Progress indicator while loading
            composer.a0(-2050602934);
            A3_2.a(androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.d_2.m(N0.o_2.N, 22),
                    0.0f, 0.0f, 4, 0.0f, 11), 0L, 2, 0L, 0, composer, 0x186, 0x1a);
            // Each composer.a0 call in this method is closed by a composer.q(false) in the same
            // branch. The loading branch opens and closes one; the other branch opens and closes
            // two.
            composer.q(false);
        } else {
            composer.a0(-2050599723);
            // Remembered click handler, recreated when its inputs change
            composer.a0(-1224400529);
            // The checks use | rather than ||, so every composer.h and composer.j call runs on
            // each pass, even after one returns true. Only state, scope, text, context,
            // shopViewModel, action and callback are checked. A new loadingState, stateList or
            // field state on its own does not cause a rebuild.
            boolean stateChanged = composer.h(this.state) | composer.j(this.scope);
            String str = this.text;
            boolean textChanged = stateChanged | composer.h(str);
            Context context = this.context;
            boolean contextChanged = textChanged | composer.j(context);
            ShopViewModel shopViewModel = this.shopViewModel;
            boolean anyChanged = contextChanged | composer.j(shopViewModel) | composer.h(this.action) | composer.h(this.callback);
            Object remembered = composer.O();
            // The handler is rebuilt when any check is true or when composer.O() returns B0.l_2.a.
            // Otherwise the object stored earlier through composer.l0 is reused.
            if (anyChanged || remembered == B0.l_2.a) {
                // The arguments must follow SaveIntakeAction's parameter order, which differs from
                // the field order. firstFieldState and loadingState sit between state and
                // secondFieldState, and text goes last. Swapping two MutableState arguments would
                // still compile but would wire the wrong state.
                SaveIntakeAction saveServiceRepair = new SaveIntakeAction(this.scope, this.state, this.firstFieldState, this.loadingState,
                        this.secondFieldState, this.stateList, context, shopViewModel, this.action, this.callback,
                        this.thirdFieldState, this.fourthFieldState, this.fifthFieldState, this.sixthFieldState,
                        this.seventhFieldState, this.eighthFieldState, this.ninthFieldState, this.tenthFieldState,
                        this.eleventhFieldState, this.twelfthFieldState, this.thirteenthFieldState,
                        this.fourteenthFieldState, this.fifteenthFieldState, this.sixteenthFieldState, str);
                composer.l0(saveServiceRepair);
                remembered = saveServiceRepair;
            }
            kotlin.Function onClick = (kotlin.Function) remembered;
            composer.q(false);
            // The enabled field is the third argument here, whereas ShopItemsContent passes the
            // literal false in that position.
            E3_2.i((kotlin.jvm.functions.Function0) onClick, null, this.enabled, null, null, null, ItemKeys.itemKey6, composer, 805306368, 506);
            composer.q(false);
        }
        return Y5.A_2.a;
    }
}

/*
 * Launches a ShopLoader coroutine in the captured scope whenever the action is invoked with no
 * arguments. The constructor only stores its twenty-one arguments, and nothing is read until
 * invoke. invoke then hands every captured value except the scope to ShopLoader. Each call creates
 * a new ShopLoader, so invoking twice starts two loaders working on the same states.
 */
package app.shop.ui2;

import android.content.Context;

import pro.elde.app.core.Shop;
import pro.elde.app.core.ShopViewModel;

public final class StartJobAction implements n6.a_2 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ShopViewModel viewModel;
    /**
     * The two booleans are copied at construction, so the loader sees the values from when this
     * action was built, not later changes.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Shop shop;
    public final Context context;
    public final androidx.compose.runtime.MutableState firstState;
    public final androidx.compose.runtime.MutableState secondState;
    public final androidx.compose.runtime.MutableState thirdState;
    /**
     * The single int-valued state; it goes to ShopLoader between thirdState and fourthState.
     */
    public final androidx.compose.runtime.MutableIntState intState;
    public final androidx.compose.runtime.MutableState fourthState;
    public final androidx.compose.runtime.MutableState fifthState;
    public final androidx.compose.runtime.MutableState sixthState;
    public final androidx.compose.runtime.MutableState seventhState;
    public final androidx.compose.runtime.MutableState eighthState;
    public final androidx.compose.runtime.MutableState ninthState;
    public final androidx.compose.runtime.MutableState tenthState;
    public final androidx.compose.runtime.MutableState eleventhState;
    public final androidx.compose.runtime.MutableState twelfthState;
    public final androidx.compose.runtime.MutableState thirteenthState;
    public final androidx.compose.runtime.MutableState fourteenthState;

    public StartJobAction(kotlinx.coroutines.CoroutineScope coroutineScope, ShopViewModel shopViewModel, boolean firstFlag, boolean secondFlag, Shop shop, Context context, androidx.compose.runtime.MutableState firstState, androidx.compose.runtime.MutableState secondState, androidx.compose.runtime.MutableState thirdState, androidx.compose.runtime.MutableIntState intState, androidx.compose.runtime.MutableState fourthState, androidx.compose.runtime.MutableState fifthState, androidx.compose.runtime.MutableState sixthState, androidx.compose.runtime.MutableState seventhState, androidx.compose.runtime.MutableState eighthState, androidx.compose.runtime.MutableState ninthState, androidx.compose.runtime.MutableState tenthState, androidx.compose.runtime.MutableState eleventhState, androidx.compose.runtime.MutableState twelfthState, androidx.compose.runtime.MutableState thirteenthState, androidx.compose.runtime.MutableState fourteenthState) {
        this.scope = coroutineScope;
        this.viewModel = shopViewModel;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.shop = shop;
        this.context = context;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.intState = intState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
        this.ninthState = ninthState;
        this.tenthState = tenthState;
        this.eleventhState = eleventhState;
        this.twelfthState = twelfthState;
        this.thirteenthState = thirteenthState;
        this.fourteenthState = fourteenthState;
    }

    @Override
    public final Object invoke() {
        // ShopLoader receives the states in the constructor's order. All MutableState parameters
        // share one type, so reordering either list compiles and silently changes which state the
        // loader uses.
        I7.A_2.v(this.scope, null, new ShopLoader(this.viewModel, this.firstFlag, this.secondFlag, this.shop, this.context, this.firstState, this.secondState, this.thirdState, this.intState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState, this.tenthState, this.eleventhState, this.twelfthState, this.thirteenthState, this.fourteenthState), 3);
        return Y5.A_2.a;
    }
}

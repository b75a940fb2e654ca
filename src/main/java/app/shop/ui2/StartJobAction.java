package app.shop.ui2;

import android.content.Context;

import pro.elde.app.core.Shop;
import pro.elde.app.core.ShopViewModel;

/**
 * Click action that starts ShopLoader in the captured scope, so the work outlives this callback.
 */
public final class StartJobAction implements n6.a_2 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ShopViewModel viewModel;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Shop shop;
    public final Context context;
    public final B0.g0_2 firstState;
    public final B0.g0_2 secondState;
    public final B0.g0_2 thirdState;
    public final B0.n0_2 intState;
    public final B0.g0_2 fourthState;
    public final B0.g0_2 fifthState;
    public final B0.g0_2 sixthState;
    public final B0.g0_2 seventhState;
    public final B0.g0_2 eighthState;
    public final B0.g0_2 ninthState;
    public final B0.g0_2 tenthState;
    public final B0.g0_2 eleventhState;
    public final B0.g0_2 twelfthState;
    public final B0.g0_2 thirteenthState;
    public final B0.g0_2 fourteenthState;

    /**
     * The states are passed to ShopLoader in this same order, and its parameters are matched by
     * position. Inserting or reordering one here without also changing ShopLoader silently swaps
     * them.
     */
    public StartJobAction(kotlinx.coroutines.CoroutineScope coroutineScope, ShopViewModel shopViewModel, boolean firstFlag, boolean secondFlag, Shop shop, Context context, B0.g0_2 firstState, B0.g0_2 secondState, B0.g0_2 thirdState, B0.n0_2 intState, B0.g0_2 fourthState, B0.g0_2 fifthState, B0.g0_2 sixthState, B0.g0_2 seventhState, B0.g0_2 eighthState, B0.g0_2 ninthState, B0.g0_2 tenthState, B0.g0_2 eleventhState, B0.g0_2 twelfthState, B0.g0_2 thirteenthState, B0.g0_2 fourteenthState) {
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
        // Null means no extra context, and 3 is the start-mode default mask.
        I7.A_2.v(this.scope, null, new ShopLoader(this.viewModel, this.firstFlag, this.secondFlag, this.shop, this.context, this.firstState, this.secondState, this.thirdState, this.intState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState, this.tenthState, this.eleventhState, this.twelfthState, this.thirteenthState, this.fourteenthState, null), 3);
        // Returns right after launching, without waiting for the load to finish.
        return Y5.A_2.a;
    }
}

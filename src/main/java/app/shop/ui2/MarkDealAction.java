/*
 * Click action that submits a deal vote at most once while the clicked flag stays set. On the
 * first call it raises the flag and hands a SubmitDealVoteLambda to I7.A_2.v in the captured
 * scope. Further calls return at once.
 */
package app.shop.ui2;

import java.time.format.DateTimeFormatter;

import pro.elde.app.core.Shop;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.network.DealRow;

public final class MarkDealAction implements n6.a_2 {
    public final DealRow $row;
    public final kotlinx.coroutines.CoroutineScope $we;
    public final androidx.compose.runtime.MutableState $clicked$delegate;
    public final Shop $this_ShopErrorList;
    public final ShopViewModel $info;
    public final androidx.compose.runtime.MutableState $year;

    public MarkDealAction(DealRow dealRow, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState mutableState, Shop shop, ShopViewModel shopViewModel, androidx.compose.runtime.MutableState mutableState2) {
        this.$row = dealRow;
        this.$we = coroutineScope;
        this.$clicked$delegate = mutableState;
        this.$this_ShopErrorList = shop;
        this.$info = shopViewModel;
        this.$year = mutableState2;
    }

    @Override
    public final Object invoke() {
        DateTimeFormatter formatter = GuaranteeScreensKt.getDealDateFormatter();
        androidx.compose.runtime.MutableState clicked = this.$clicked$delegate;
        // Submit only once; the flag stays set while the vote is in flight.
        if (!(Boolean) clicked.getValue()) {
            // The flag is raised before the launch, so a second tap that arrives before the vote
            // starts already sees it. This class never clears the flag; it passes the same state
            // into SubmitDealVoteLambda.
            clicked.setValue(Boolean.TRUE);
            SubmitDealVoteLambda submitDealVoteLambda = new SubmitDealVoteLambda(this.$this_ShopErrorList, this.$row, true, null, this.$info, this.$year, clicked);
            I7.A_2.v(this.$we, null, submitDealVoteLambda, 3);
        }
        return Y5.A_2.a;
    }
}

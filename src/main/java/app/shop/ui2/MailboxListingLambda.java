/*
 * Two-argument callback that, in one of two variants chosen by kind, settles a
 * MailboxConfirmAction and passes it with a label to x0.E3_2.i. invoke casts its arguments to a
 * B0.s_2 and an int. Unless the skip test holds, it rebuilds the action only when a checked input
 * changed, and otherwise reuses the stored one. Kind 0 uses confirmLabel and one
 * MailboxConfirmAction constructor; any other kind uses shopConfirmLabel and an overload that
 * takes the shop second. All other fields are only forwarded into the action.
 */
package app.shop.ui2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import pro.elde.app.core.Shop;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.network.MailboxRow;

public final class MailboxListingLambda implements Function2
{
    /**
     * Any value other than 0 takes the default variant.
     */
    public final int kind;
    /**
     * Checked with composer.j before rebuilding and forwarded into MailboxConfirmAction.
     */
    public final CoroutineScope navController;
    public final ShopViewModel session;
    public final Shop shop;
    public final Function0 callback;
    public final String query;
    public final String category;
    public final MailboxRow mailboxRow;
    /**
     * stateA to stateI are not among the values checked before rebuilding, so a stored action
     * keeps the holders it was created with until one of the checked values changes.
     */
    public final androidx.compose.runtime.MutableState stateA;
    public final androidx.compose.runtime.MutableState stateB;
    public final androidx.compose.runtime.MutableState stateC;
    public final androidx.compose.runtime.MutableState stateD;
    public final androidx.compose.runtime.MutableState stateE;
    public final androidx.compose.runtime.MutableState stateF;
    public final androidx.compose.runtime.MutableState stateG;
    public final androidx.compose.runtime.MutableState stateH;
    public final androidx.compose.runtime.MutableState stateI;

    public MailboxListingLambda(CoroutineScope navController, ShopViewModel session, Shop shop, Function0 callback, String query,
            String category, MailboxRow mailboxRow, androidx.compose.runtime.MutableState stateA, androidx.compose.runtime.MutableState stateB, androidx.compose.runtime.MutableState stateC,
            androidx.compose.runtime.MutableState stateD, androidx.compose.runtime.MutableState stateE, androidx.compose.runtime.MutableState stateF, androidx.compose.runtime.MutableState stateG,
            androidx.compose.runtime.MutableState stateH, androidx.compose.runtime.MutableState stateI, int kind)
    {
        this.kind=kind;
        this.navController=navController;
        this.session=session;
        this.shop=shop;
        this.callback=callback;
        this.query=query;
        this.category=category;
        this.mailboxRow=mailboxRow;
        this.stateA=stateA;
        this.stateB=stateB;
        this.stateC=stateC;
        this.stateD=stateD;
        this.stateE=stateE;
        this.stateF=stateF;
        this.stateG=stateG;
        this.stateH=stateH;
        this.stateI=stateI;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject)
    {
        switch(this.kind){
            case 0:
            {
                B0.s_2 composer=(B0.s_2) composerObject;
                int changed=((Number)changedObject).intValue();
                // Work is skipped only when the low two bits of changed equal 2 and composer.E()
                // returns true; then only composer.U() runs. For example, changed 6 gives 6 & 3 =
                // 2 and leaves the decision to E(), while changed 1 gives 1 and always builds.
                if((changed & 3)!=2 || !composer.E()){
                    composer.a0(-1224400529);
                    // invalid becomes true if any of the seven checks returns true. Because the
                    // chain uses |= on booleans, every check call runs, with no short-circuit.
                    boolean invalid = composer.j(this.navController);
                    invalid |= composer.j(this.session);
                    invalid |= composer.h(this.shop);
                    invalid |= composer.h(this.callback);
                    invalid |= composer.h(this.query);
                    invalid |= composer.h(this.category);
                    MailboxRow row = this.mailboxRow;
                    invalid |= composer.j(row);
                    Object action = composer.O();
                    // A new action is built when an input changed or when O() returned B0.l_2.a.
                    // Otherwise the object O() returned is reused as is, and l0 is not called.
                    if(invalid || action == B0.l_2.a){
                        // Constructor order for kind 0 is stateA, row, stateB, scope, session,
                        // stateC, the callback reference, stateD, stateE, shop, stateF, query,
                        // category, stateG, stateH, stateI. The default branch moves shop to
                        // second place, ahead of row.
                        action = new MailboxConfirmAction(this.stateA,row,this.stateB, this.navController,this.session, this.stateC, this.callback::invoke,this.stateD,this.stateE, this.shop,this.stateF, this.query, this.category,this.stateG,this.stateH,this.stateI);
                        composer.l0(action);
                    }
                    composer.q(false);
                    // The cast to Function0 holds for both the freshly built action and the reused
                    // object, since only MailboxConfirmAction instances are passed to l0 here.
                    x0.E3_2.i((Function0) action, null, false, null, null, null, MailboxComposables.confirmLabel, composer, 805306368, 510);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            default:
            {
                B0.s_2 composer=(B0.s_2) composerObject;
                int changed=((Number)changedObject).intValue();
                if((changed & 3)!=2 || !composer.E()){
                    composer.a0(-1224400529);
                    boolean invalid = composer.j(this.navController);
                    invalid |= composer.j(this.session);
                    invalid |= composer.h(this.shop);
                    invalid |= composer.h(this.callback);
                    invalid |= composer.h(this.query);
                    invalid |= composer.h(this.category);
                    MailboxRow row = this.mailboxRow;
                    invalid |= composer.j(row);
                    Object action = composer.O();
                    if(invalid || action == B0.l_2.a){
                        action = new MailboxConfirmAction(this.stateA,this.shop,row,this.stateB, this.navController,this.session, this.stateC,this.callback::invoke,this.stateD,this.stateE, this.stateF,this.query, this.category,this.stateG,this.stateH,this.stateI);
                        composer.l0(action);
                    }
                    composer.q(false);
                    x0.E3_2.i((Function0) action, null, false, null, null, null, MailboxComposables.shopConfirmLabel, composer, 805306368, 510);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

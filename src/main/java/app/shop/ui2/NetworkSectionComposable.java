/*
 * Two-argument callback whose output depends on the Boolean in stateA. When it is true, x0.A3_2.a
 * is called with a fixed layout chain; when it is false, x0.E3_2.i is called with a
 * LaunchShopCoroutineAction and a label. In the second branch the action is reused unless one of
 * six checked inputs changed or O() returned B0.l_2.a. The items list only decides the third
 * argument, through isEmpty(). When the low two bits of changed equal 2 and E() returns true, only
 * U() runs.
 */
package app.shop.ui2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.ui.screens.DialogButtons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import pro.elde.app.core.Shop;
import pro.elde.app.core.ShopViewModel;
import java.util.List;

public final class NetworkSectionComposable implements Function2
{
    public final List items;
    public final CoroutineScope navController;
    public final Shop shop;
    public final boolean isOwner;
    public final boolean isEditable;
    public final ShopViewModel session;
    public final Function0 callback;
    public final androidx.compose.runtime.MutableState stateA;
    public final androidx.compose.runtime.MutableState stateB;
    public final androidx.compose.runtime.MutableState stateC;
    public final androidx.compose.runtime.MutableState stateD;
    public final androidx.compose.runtime.MutableState stateE;
    public final androidx.compose.runtime.MutableState stateF;
    public final androidx.compose.runtime.MutableState stateG;
    public final androidx.compose.runtime.MutableState stateH;
    public final androidx.compose.runtime.MutableState stateI;

    public NetworkSectionComposable(List items, CoroutineScope navController, Shop shop, boolean isOwner, boolean isEditable, ShopViewModel session, Function0 callback, androidx.compose.runtime.MutableState stateA, androidx.compose.runtime.MutableState stateB, androidx.compose.runtime.MutableState stateC, androidx.compose.runtime.MutableState stateD, androidx.compose.runtime.MutableState stateE, androidx.compose.runtime.MutableState stateF, androidx.compose.runtime.MutableState stateG, androidx.compose.runtime.MutableState stateH, androidx.compose.runtime.MutableState stateI)
    {
        this.items=items;
        this.navController=navController;
        this.shop=shop;
        this.isOwner=isOwner;
        this.isEditable=isEditable;
        this.session=session;
        this.callback=callback;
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
        B0.s_2 composer=(B0.s_2) composerObject;
        int changed=((Number)changedObject).intValue();
        if((changed & 3)!=2 || !composer.E()){
            // stateA must hold a non-null Boolean, because a null throws NullPointerException on
            // unboxing. The same holder is also forwarded into the action built below.
            if(((Boolean) this.stateA.getValue()).booleanValue()){
                composer.a0(183181652);
                x0.A3_2.a(androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.d_2.m(N0.o_2.N, 22), 0.0F, 0.0F, 8, 0.0F, 11), 0L, 2, 0L, 0, composer, 390, 26);
                composer.q(false);
            } else {
                composer.a0(1383799078);
                // Computed on every pass through this branch and passed as the third argument of
                // x0.E3_2.i; an empty list gives true, and a list with one item gives false.
                boolean empty = this.items.isEmpty();
                composer.a0(-1224400529);
                // The checks cover navController, shop, isOwner, isEditable, session and callback.
                // The nine state holders are not checked, so a change to them alone keeps the
                // stored action.
                boolean invalid = composer.j(this.navController);
                invalid |= composer.h(this.shop);
                invalid |= composer.i(this.isOwner);
                invalid |= composer.i(this.isEditable);
                invalid |= composer.j(this.session);
                invalid |= composer.h(this.callback);
                Object update = composer.O();
                if(invalid || update == B0.l_2.a){
                    update = new LaunchShopCoroutineAction(this.navController,this.shop,this.isOwner,this.isEditable,this.session,this.callback, this.stateA,this.stateB, this.stateC,this.stateD, this.stateE,this.stateF, this.stateG,this.stateH, this.stateI);
                    composer.l0(update);
                }
                // This q(false) closes the a0(-1224400529) call above, and the next q(false)
                // closes a0(1383799078), so each a0 in this branch is matched before the branch
                // ends.
                composer.q(false);
                // The label is DialogButtons.INSTANCE.saveOrSendLabel(isOwner) wrapped by
                // J0.f_2.d, so it varies with isOwner, while empty decides the third argument.
                x0.E3_2.i((Function0) update, null, empty, null, null, null, J0.f_2.d(-1218292386, DialogButtons.INSTANCE.saveOrSendLabel(this.isOwner),composer), composer, 805306368, 506);
                composer.q(false);
            }
        } else {
            composer.U();
        }
        return Unit.INSTANCE;
    }
}

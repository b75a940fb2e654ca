/*
 * Turns a save request into a call on I7.A_2.v. invoke wraps a call to
 * SaveApplicationKt.saveApplication in a two-argument lambda and passes it to I7.A_2.v with the
 * scope, null and 3. The fields exist to be forwarded: scope goes to I7.A_2.v, and every other
 * field goes into the lambda.
 */
package app.shop.ui2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pro.elde.app.core.Shop;
import pro.elde.app.core.ShopViewModel;

public final class LaunchShopCoroutineAction implements Function0
{
    public final CoroutineScope scope;
    public final Shop shop;
    public final boolean isOwner;
    public final boolean isEditable;
    public final ShopViewModel session;
    public final Function0 callback;
    /**
     * The nine state holders are forwarded to saveApplication in the order A to I. They all share
     * the MutableState type, so swapping two constructor arguments would compile and silently swap
     * their roles there.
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

    public LaunchShopCoroutineAction(CoroutineScope scope, Shop shop, boolean isOwner, boolean isEditable,
            ShopViewModel session, Function0 callback, androidx.compose.runtime.MutableState stateA, androidx.compose.runtime.MutableState stateB,
            androidx.compose.runtime.MutableState stateC, androidx.compose.runtime.MutableState stateD, androidx.compose.runtime.MutableState stateE, androidx.compose.runtime.MutableState stateF,
            androidx.compose.runtime.MutableState stateG, androidx.compose.runtime.MutableState stateH, androidx.compose.runtime.MutableState stateI)
    {
        this.scope=scope;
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
    public final Object invoke()
    {
        // The lambda ignores its first parameter s and casts the second to a Continuation, which
        // becomes saveApplication's last argument. Every other argument is one of this object's
        // final fields, read when the lambda runs.
        kotlin.jvm.functions.Function2 saveAction = (s, c) -> SaveApplicationKt.saveApplication(this.shop,this.isOwner,this.isEditable,this.session,this.callback, this.stateA,this.stateB, this.stateC,this.stateD, this.stateE,this.stateF, this.stateG,this.stateH, this.stateI,(kotlin.coroutines.Continuation) c);
        I7.A_2.v(this.scope,null,saveAction,3);
        return Unit.INSTANCE;
    }
}

/*
 * Starts a coroutine body in the captured scope when invoked, choosing the body by kind: 0 builds
 * a SetLoadingAndReset and any other value builds a ShopActionCoroutine. Both receive the same
 * session, state, shop and query, with null as the last constructor argument. The body is then
 * passed to I7.A_2.v together with the scope, null and 3.
 */
package app.shop.ui2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.shop.ui3.ShopActionCoroutine;
import kotlin.jvm.functions.Function0;
import pro.elde.app.core.Shop;
import pro.elde.app.core.ShopViewModel;

public final class LaunchCoroutineAction implements Function0
{
    public final int kind;
    public final CoroutineScope scope;
    public final ShopViewModel session;
    public final androidx.compose.runtime.MutableState state;
    public final Shop shop;
    public final String query;

    public LaunchCoroutineAction(CoroutineScope scope, ShopViewModel session, androidx.compose.runtime.MutableState state, Shop shop, String query, int kind)
    {
        this.kind=kind;
        this.scope=scope;
        this.session=session;
        this.state=state;
        this.shop=shop;
        this.query=query;
    }

    @Override
    public final Object invoke()
    {
        switch(this.kind){
            case 0:
            {
                // A new body object is created on every invoke, so repeated calls each hand a
                // separate instance to I7.A_2.v.
                SetLoadingAndReset setLoadingAction = new SetLoadingAndReset(this.session,this.state,this.shop,this.query,null);
                I7.A_2.v(this.scope,null,setLoadingAction,3);
                break;
            }
            default:
            {
                ShopActionCoroutine shopAction = new ShopActionCoroutine(this.session,this.state,this.shop,this.query,null);
                I7.A_2.v(this.scope,null,shopAction,3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

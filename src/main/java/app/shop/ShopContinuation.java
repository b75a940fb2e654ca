/*
 * Continuation for the sign-out check in ShopViewModel; each resume stores the value, sets the
 * label's sign bit and goes back in through the static accessor, passing the view model and
 * itself.
 */
package app.shop;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import pro.elde.app.core.ShopViewModel;

public final class ShopContinuation extends ContinuationImpl {

public Object result;
public int label;
public final ShopViewModel viewModel;

public ShopContinuation(ShopViewModel shopViewModel, ContinuationImpl continuation) {
super(continuation);
this.viewModel = shopViewModel;
}

@Override
public final Object invokeSuspend(Object obj) {
this.result = obj;
this.label |= Integer.MIN_VALUE;
return ShopViewModel.access$checkDevSignOut(this.viewModel, this);
}
}

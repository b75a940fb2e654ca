/*
 * Continuation for CatalogViewModel.addModel; on resume it stores the value, sets the label's sign
 * bit and calls addModel again.
 */
package app.shop;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadAllContinuation extends ContinuationImpl {

public int label;
public Object obj;
public final CatalogViewModel viewModel;

public LoadAllContinuation(CatalogViewModel catalogViewModel, ContinuationImpl continuation) {
super(continuation);
this.viewModel = catalogViewModel;
}

@Override
public final Object invokeSuspend(Object obj) {
this.obj = obj;
this.label |= Integer.MIN_VALUE;
// Casting the first null to Shop picks the addModel overload whose first parameter is a Shop.
return this.viewModel.addModel((pro.elde.app.core.Shop) null, null, null, this);
}
}

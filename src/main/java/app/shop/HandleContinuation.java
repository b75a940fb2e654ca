/*
 * Suspended state of CatalogViewModel.findModelForImei; each resume keeps the incoming value in
 * obj, sets the label's sign bit and calls findModelForImei again with itself.
 */
package app.shop;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleContinuation extends ContinuationImpl {

public int label;
public Object obj;
public final CatalogViewModel viewModel;

public HandleContinuation(CatalogViewModel catalogViewModel, ContinuationImpl continuation) {
super(continuation);
this.viewModel = catalogViewModel;
}

@Override
public final Object invokeSuspend(Object obj) {
this.obj = obj;
this.label |= Integer.MIN_VALUE;
return this.viewModel.findModelForImei(null, this);
}
}

/*
 * Carries the state of CatalogViewModel.fetchModels across suspension, including the current view
 * model and two lists; resuming saves the value in obj, sets the label's top bit and re-enters
 * fetchModels with itself.
 */
package app.shop;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {

public CatalogViewModel current;
public int label;
public List list;
public List models;
public Object obj;
public final CatalogViewModel owner;

public ListContinuation(CatalogViewModel catalogViewModel, ContinuationImpl continuation) {
super(continuation);
this.owner = catalogViewModel;
}

@Override
public final Object invokeSuspend(Object obj) {
this.obj = obj;
this.label |= Integer.MIN_VALUE;
return this.owner.fetchModels(null, this);
}
}

/*
 * Continuation for StockViewModel.loadStock that keeps a name and a tag list between suspensions;
 * each resume stores the value in obj, sets the label's top bit and re-enters loadStock with
 * itself.
 */
package app.shop;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import pro.elde.app.core.StockViewModel;

public final class TagsContinuation extends ContinuationImpl {

public String name;
public int label;
public Object obj;
public final StockViewModel owner;
public List tags;

public TagsContinuation(StockViewModel stockViewModel, Continuation continuation) {
super(continuation);
this.owner = stockViewModel;
}

@Override
public final Object invokeSuspend(Object obj) {
this.obj = obj;
this.label |= Integer.MIN_VALUE;
return this.owner.loadStock(null, this);
}
}

/*
 * Suspended state for ErrorReporter.flushQueue, holding a Mutex, an ErrorLog entry and the label
 * between resumptions. Each resume records the outcome in result, sets the label's top bit and
 * re-enters flushQueue with itself.
 */
package app.shop;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import pro.elde.app.core.ErrorLog;
import pro.elde.app.core.ErrorReporter;

public final class ErrorLogContinuation extends ContinuationImpl {

public kotlinx.coroutines.sync.Mutex store;
public ErrorLog.Entry entry;
public Object result;
public int label;
public final ErrorReporter logger;

public ErrorLogContinuation(ErrorReporter logger, ContinuationImpl continuation) {
super(continuation);
this.logger = logger;
}

@Override
public final Object invokeSuspend(Object obj) {
this.result = obj;
this.label |= Integer.MIN_VALUE;
return this.logger.flushQueue(this);
}
}

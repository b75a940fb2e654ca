/*
 * A coroutine body that takes a query left pending in DeepLinkParser.pendingQuery and runs it as a
 * QR lookup. It acts only when codeState holds a non-null string and input is non-null. In that
 * case it reads the pending value and clears the shared flow. If a value was there, it resets the
 * error, loading and result states and calls ScanResultUiKt.lookupDebounced with a ScannedCode
 * built from that value and "qr". create copies every captured value into a fresh instance, invoke
 * builds one and runs it at once, and the body never suspends.
 */
package app.scan;

import app.branches.ui.ResultUtils;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import app.lazy.UnitValue;
import app.shop.DeepLinkParser;
import app.ui.ScanResultUiKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import kotlin.jvm.functions.Function1;
import functions.SuspendCallback;

public final class QrCodeSubmitJob extends SuspendLambda implements SuspendCallback {
    /**
     * A null input stops the body before the pending query is read. When input is set, it is
     * forwarded to lookupDebounced.
     */
    public final String input;
    public final MutableState codeState;
    public final MutableState errorState;
    public final MutableState loadingState;
    public final MutableState resultState;
    public final boolean isEnabled;
    public final CoroutineScope scope;
    public final MutableState deviceState;
    public final MutableState flashState;
    public final MutableState labelState;
    public final MutableState loadState;
    public final MutableState historyState;
    public final Function1 onSubmit;

    public QrCodeSubmitJob(final String input,
                                      final MutableState codeState,
                                      final MutableState errorState,
                                      final MutableState loadingState,
                                      final MutableState resultState,
                                      final boolean isEnabled, final CoroutineScope scope,
                                      final MutableState deviceState,
                                      final MutableState flashState,
                                      final MutableState labelState,
                                      final MutableState loadState,
                                      final MutableState historyState,
                                      final Function1 onSubmit, final Continuation continuation) {
        super(2, continuation);
        this.input = input;
        this.codeState = codeState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.resultState = resultState;
        this.isEnabled = isEnabled;
        this.scope = scope;
        this.deviceState = deviceState;
        this.flashState = flashState;
        this.labelState = labelState;
        this.loadState = loadState;
        this.historyState = historyState;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Continuation create(final Continuation continuation,
                                                           final Object o) {
        return new QrCodeSubmitJob(this.input,
                this.codeState, this.errorState, this.loadingState,
                this.resultState, this.isEnabled, this.scope,
                this.deviceState, this.flashState, this.labelState,
                this.loadState, this.historyState, this.onSubmit,
                continuation);
    }

    @Override
    public final Object invoke(final Object o,
                               final Object o2) {
        ((QrCodeSubmitJob)this.create((Continuation) o2,
                (CoroutineScope) o)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons.COROUTINE_SUSPENDED.getClass();
        ResultUtils.throwOnFailure(o);
        // This value only gates the lookup and is not passed on. A value that is not a String
        // throws ClassCastException here.
        final String s = (String)this.codeState.getValue();
        if (s != null && this.input != null) {
            final MutableStateFlow pendingQuery = DeepLinkParser.pendingQuery;
            // The pending value is read before it is cleared. When codeState or input is null this
            // block is skipped, so the value stays in the flow for a later run.
            final String s2 = (String)pendingQuery.getValue();
            // consume the pending value so it is handled only once
            pendingQuery.setValue(null);
            if (s2 != null) {
                // The error, loading and result states are nulled before the lookup starts, so it
                // does not begin with values left over from an earlier one.
                this.errorState.setValue(null);
                this.loadingState.setValue(null);
                this.resultState.setValue(null);
                // The stored flag, scope, states and callback go through unchanged. The final true
                // is fixed for lookups that come from a pending query.
                ScanResultUiKt.lookupDebounced(this.isEnabled, this.scope, this.deviceState, this.flashState, this.labelState, this.loadState, this.historyState, this.input, this.onSubmit, new ScannedCode(s2, "qr"), true);
            }
        }
        return UnitValue.INSTANCE;
    }
}

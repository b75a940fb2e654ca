/*
 * Runs a coroutine body that requests focus on a FocusRequester only while the label state, read
 * from a Compose State, holds an empty labels list. invoke builds a fresh job through m, then runs
 * o on that copy. m carries over the same state holder and requester and stores the coroutine
 * scope in result. o checks the list once, wraps requestFocus in a try block and returns Y5.A_2.a
 * on both paths.
 */
package app.belrotix.ui;

public final class ClearEmptyLabelsJob extends e6.j_2 implements n6.n_2 {

    public final androidx.compose.runtime.State stateHolder;
    public final androidx.compose.ui.focus.FocusRequester refresher;
    /**
     * Set by m to the scope passed to invoke; o reads it back but only the label check decides
     * what happens.
     */
    public Object result;

    public ClearEmptyLabelsJob(androidx.compose.runtime.State refreshing, androidx.compose.ui.focus.FocusRequester branchesRefresher, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.stateHolder = refreshing;
        this.refresher = branchesRefresher;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        kotlinx.coroutines.CoroutineScope labelCoroutineScope = (kotlinx.coroutines.CoroutineScope) coroutineScope;
        // invoke never runs o on this instance: it runs o on the copy from m, so each call starts
        // from a job holding the scope it was given.
        ClearEmptyLabelsJob clearEmptyLabelsJob = (ClearEmptyLabelsJob) m((kotlin.coroutines.Continuation) continuation, labelCoroutineScope);
        return clearEmptyLabelsJob.o(Y5.A_2.a);
    }

    @Override
    public final Object o(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Z3.Z2_2.b(object);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.result;
        // only acts while the state holds no labels; failures are swallowed
        if (((labels.LabelState) this.stateHolder.getValue()).labels.isEmpty()) {
            androidx.compose.ui.focus.FocusRequester branchesRefresher = this.refresher;
            try {
                // Any Throwable from requestFocus goes to Z3.Z2_2.a instead of escaping o, and the
                // method still returns Y5.A_2.a.
                branchesRefresher.requestFocus();
            } catch (Throwable ex) {
                Z3.Z2_2.a(ex);
            }
        }
        return Y5.A_2.a;
    }

    @Override
    public final kotlin.coroutines.Continuation m(kotlin.coroutines.Continuation continuation, Object obj) {
        // The copy shares the same State and FocusRequester references, so every copy reads the
        // current label list at the moment o runs.
        ClearEmptyLabelsJob clearEmptyLabelsJob = new ClearEmptyLabelsJob(this.stateHolder, this.refresher, continuation);
        clearEmptyLabelsJob.result = obj;
        return clearEmptyLabelsJob;
    }
}

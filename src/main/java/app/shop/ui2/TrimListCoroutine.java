/*
 * Checks, each time it runs, whether a position lies within the last five items of a list and, if
 * so, asks the pager for the next page. invoke makes a fresh copy through m, which keeps the same
 * index, list and pager, and runs o on it right away. Nothing records an earlier request, so each
 * qualifying run calls the pager again.
 */
package app.shop.ui2;

import app.branches.ui.ResultUtils;
import java.util.List;

public final class TrimListCoroutine extends e6.j_2 implements n6.n_2 {
    public final int index;
    public final List items;
    public final PagedListViewModel pager;

    public TrimListCoroutine(int index, List items, PagedListViewModel pager, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.index = index;
        this.items = items;
        this.pager = pager;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        TrimListCoroutine coroutine = (TrimListCoroutine) m((kotlin.coroutines.Continuation) p2, (kotlinx.coroutines.CoroutineScope) p1);
        Y5.A_2 unitValue = Y5.A_2.a;
        coroutine.o(unitValue);
        return unitValue;
    }

    @Override
    public final kotlin.coroutines.Continuation m(kotlin.coroutines.Continuation continuation, Object value) {
        return new TrimListCoroutine(this.index, this.items, this.pager, continuation);
    }

    @Override
    public final Object o(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(result);
        // Near the end of the list: ask for more
        if (this.index >= this.items.size() - 5) {
            // With 20 items, indexes 15 to 19 call loadNextPage. With fewer than 6 items, size
            // minus 5 is zero or negative, so every non-negative index triggers, an empty list
            // included.
            this.pager.loadNextPage();
        }
        return Y5.A_2.a;
    }
}

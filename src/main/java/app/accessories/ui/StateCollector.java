/*
 * No-argument callback that reads a MutableState at call time, passes its value to a handler, then
 * runs a second callback. $version picks whether the value is cast to TradeIn or to Set.
 */
package app.accessories.ui;

import androidx.compose.runtime.MutableState;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateCollector implements Function0 {
    public final Function0 callback;
    public final Function1 $next;
    public final MutableState $state;
    public final int $version;
    
    public StateCollector(final Function1 $next, final Function0 $callback, final MutableState $state, final int $version) {
        this.$version = $version;
        this.$next = $next;
        this.callback = $callback;
        this.$state = $state;
    }
    
    /**
     * Hands the current state value to the handler, then runs the callback.
     */
    @Override
    public final Object invoke() {
        // A value of the wrong type throws ClassCastException before either callback runs. A null
        // value passes the cast and reaches $next.
        switch ($version) {
            case 0:
                {
                    TradeIn value = (TradeIn) $state.getValue();
                    $next.invoke(value);
                    // Runs only after $next returns normally; if $next throws, this is skipped.
                    callback.invoke();
                    break;
                }
            default:
                {
                    Set value = (Set) $state.getValue();
                    $next.invoke(value);
                    callback.invoke();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}

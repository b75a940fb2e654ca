/*
 * Resumes the stored CancellableContinuation with each value it accepts, cast to Location, passing
 * SemanticsLambda.IGNORE_ERROR as the second argument.
 */
package app.shop.ui2;

import android.location.Location;

import java.util.function.Consumer;

public final class LocationConsumer implements Consumer {
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public LocationConsumer(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void accept(Object value) {
        this.continuation.resume((Location) value, SemanticsLambda.IGNORE_ERROR);
    }
}

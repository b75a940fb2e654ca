/*
 * Looks up a place name with the platform Geocoder under the tr-TR locale and returns the first
 * match's latitude and longitude as a kotlin.Pair of Doubles, or null. invoke builds a fresh
 * instance through m, which copies the context and name and records the scope on the copy. It then
 * runs the body o once with Y5.A_2.a. o does the lookup synchronously and returns its value
 * directly, with no suspension point.
 */
package app.shop.ui2;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import kotlin.ResultKt;

import java.util.List;
import java.util.Locale;

public final class GeocodeByNameCoroutine extends e6.j_2 implements n6.n_2 {
    public final Context context;
    public final String locationName;
    /**
     * Set by m on the copy that invoke then runs.
     */
    public Object scope;

    public GeocodeByNameCoroutine(Context context, String locationName, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.locationName = locationName;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        return ((GeocodeByNameCoroutine) m((kotlin.coroutines.Continuation) continuationArg, (kotlinx.coroutines.CoroutineScope) scopeArg)).o(Y5.A_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation m(kotlin.coroutines.Continuation continuation, Object value) {
        GeocodeByNameCoroutine geocodeByNameCoroutine = new GeocodeByNameCoroutine(this.context, this.locationName, continuation);
        geocodeByNameCoroutine.scope = value;
        return geocodeByNameCoroutine;
    }

    @Override
    public final Object o(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        Context context = this.context;
        Object result;
        try {
            // At most one result is requested, and the lookup runs on the calling thread inside o.
            List fromLocationName = new Geocoder(context, Locale.forLanguageTag("tr-TR")).getFromLocationName(this.locationName, 1);
            // A null list from the geocoder gives a null address and so a null result, the same as
            // a failure.
            Address address = fromLocationName != null ? (Address) Z5.n_2.I(fromLocationName) : null;
            if (address != null) {
                result = new kotlin.Pair(new Double(address.getLatitude()), new Double(address.getLongitude()));
            } else {
                result = null;
            }
        } catch (Throwable th) {
            // Catching Throwable also covers exceptions thrown by getFromLocationName, so callers
            // get only a Pair or null from this block and never an exception.
            result = ResultKt.createFailure(th);
        }
        // A failed lookup yields null instead of the failure
        return !(result instanceof kotlin.Result.Failure) ? result : null;
    }
}

/*
 * Looks up a place name with Android's Geocoder under the tr-TR locale, limited to a fixed
 * latitude/longitude box. Like the other blocks here, invoke makes a fresh instance through m and
 * runs o on it. o returns the geocoder's matches on success; when the lookup throws or yields
 * null, it returns Z5.v_2.N instead.
 */
package app.shop.ui2;

import android.content.Context;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

public final class LocationNameLookup extends e6.j_2 implements n6.n_2 {
    public final Context appContext;
    public final String locationName;
    public Object scope;

    public LocationNameLookup(Context context, String locationName, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.appContext = context;
        this.locationName = locationName;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) p1;
        LocationNameLookup locNameLookup = (LocationNameLookup) m((kotlin.coroutines.Continuation) p2, coroutineScope);
        Y5.A_2 unit = Y5.A_2.a;
        return locNameLookup.o(unit);
    }

    @Override
    public final kotlin.coroutines.Continuation m(kotlin.coroutines.Continuation continuation, Object obj) {
        LocationNameLookup locNameLookup = new LocationNameLookup(this.appContext, this.locationName, continuation);
        // The incoming object is kept as scope, which o later casts to CoroutineScope.
        locNameLookup.scope = obj;
        return locNameLookup;
    }

    @Override
    public final Object o(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons singlets = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Z3.Z2_2.b(obj);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
        Context appContext = this.appContext;
        String address = this.locationName;
        Object results;
        try {
            Locale locale = Locale.forLanguageTag("tr-TR");
            // The locale sets the language of the returned addresses; the box bounds below are
            // lower-left latitude, lower-left longitude, upper-right latitude, upper-right
            // longitude.
            Geocoder geocoder = new Geocoder(appContext, locale);
            // At most five matches inside the given latitude/longitude box
            results = geocoder.getFromLocationName(address, 5, 35.8, 25.6, 42.2, 44.9);
        } catch (Throwable throwable) {
            // Any throwable, such as an IOException when the geocoding service is unavailable or
            // an IllegalArgumentException for a null name or out-of-range bounds, becomes a
            // failure value instead of propagating.
            results = Z3.Z2_2.a(throwable);
        }
        List locLookup = null;
        if (!(results instanceof kotlin.Result.Failure)) {
            locLookup = (List) results;
        }
        List addresses = locLookup;
        // A null here comes either from a caught failure or from the geocoder returning null, and
        // both cases take the same Z5.v_2.N fallback.
        if (addresses == null) {
            addresses = Z5.v_2.N;
        }
        return addresses;
    }
}

/*
 * Reverse-geocodes a latitude and longitude with the platform Geocoder under the tr-TR locale and
 * builds a Place from the first address. A street line is built from the thoroughfare and house
 * number. The admin area is mapped onto a name from ProvinceList.provinces, the sub-admin area
 * falls back to the sub-locality, and the country code is kept. invoke runs o once on a copy made
 * by m, and o has no suspension point. A failed lookup or a missing address still yields a Place,
 * with null province, district and country code.
 */
package app.shop.ui2;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import app.shop.FormatUtils;
import kotlin.ResultKt;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ReverseGeocodeCoroutine extends e6.j_2 implements n6.n_2 {
    public final double latitude;
    public final double longitude;
    public final Context context;
    public Object scope;

    public ReverseGeocodeCoroutine(double latitude, double longitude, Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.latitude = latitude;
        this.longitude = longitude;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        return ((ReverseGeocodeCoroutine) m((kotlin.coroutines.Continuation) continuationArg, (kotlinx.coroutines.CoroutineScope) scopeArg)).o(Y5.A_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation m(kotlin.coroutines.Continuation continuation, Object value) {
        ReverseGeocodeCoroutine reverseGeocodeCoroutine = new ReverseGeocodeCoroutine(this.latitude, this.longitude, this.context, continuation);
        reverseGeocodeCoroutine.scope = value;
        return reverseGeocodeCoroutine;
    }

    @Override
    public final Object o(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        Context context = this.context;
        Object lookup;
        try {
            List fromLocation = new Geocoder(context, Locale.forLanguageTag("tr-TR")).getFromLocation(this.latitude, this.longitude, 1);
            lookup = fromLocation != null ? (Address) Z5.n_2.I(fromLocation) : null;
        } catch (Throwable th) {
            // Exceptions from getFromLocation become a failure value, which the next step turns
            // into a null address instead of propagating.
            lookup = ResultKt.createFailure(th);
        }
        if (lookup instanceof kotlin.Result.Failure) {
            lookup = null;
        }
        Address address = (Address) lookup;
        String thoroughfare = address != null ? address.getThoroughfare() : null;
        String subThoroughfare = address != null ? address.getSubThoroughfare() : null;
        // The house number gets a "No:" prefix, so a subThoroughfare of "12" becomes "No:12";
        // without a subThoroughfare it stays null.
        String houseNumber = (address == null || subThoroughfare == null) ? null : "No:".concat(subThoroughfare);
        String joined = Z5.n_2.N(Z5.l_2.s(new String[]{thoroughfare, houseNumber}), " ", null, null, null, 62);
        boolean blank = E7.p_2.G(joined);
        List provinces = ProvinceList.provinces;
        String street = blank ? null : joined;
        String adminArea = address != null ? address.getAdminArea() : null;
        // Match the reported admin area against the known province names
        String province;
        if (adminArea != null) {
            Object match = null;
            // Both sides pass through FormatUtils.normalizeTurkish before comparing, and the first
            // equal province wins. With no match, province stays null even though the admin area
            // was present.
            Iterator it = ProvinceList.provinces.iterator();
            while (it.hasNext()) {
                Object candidate = it.next();
                if (FormatUtils.normalizeTurkish((String) candidate).equals(FormatUtils.normalizeTurkish(adminArea))) {
                    match = candidate;
                    break;
                }
            }
            province = (String) match;
        } else {
            province = null;
        }
        String subAdminArea = address != null ? address.getSubAdminArea() : null;
        // The sub-locality is consulted only when the sub-admin area is missing, so a sub-locality
        // that differs from a present sub-admin area is ignored.
        if (subAdminArea == null && address != null) {
            subAdminArea = address.getSubLocality();
        }
        // The requested coordinates, not the address's own, go into the Place, so the position
        // returned always equals the one asked for.
        return new Place(this.latitude, this.longitude, province, subAdminArea, street, address != null ? address.getCountryCode() : null);
    }
}

/*
 * Holds the state of a suspended getCurrentLocation call: o stores the resumed value in result,
 * sets label's sign bit, and re-enters ShopFormScreens.getCurrentLocation with null and this
 * object.
 */
package app.shop.ui2;

import android.location.LocationManager;

import app.branches.ui.ShopFormScreens;

import java.util.ArrayList;

public final class LocationCoroutine extends e6.c_2 {
    public Object result;
    public int label;
    public ArrayList list;
    public LocationManager locationManager;

    public LocationCoroutine(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object o(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return ShopFormScreens.getCurrentLocation(null, this);
    }
}

/*
 * A callback with two behaviours selected by caseIndex, sharing two state fields whose value types
 * depend on the branch. Branch 0 reads a MapView and a stored Place. It reports the stored Place
 * if the map center still sits on it, otherwise a new Place at the map center, and reports nothing
 * if neither exists. Every other index reads a Boolean and a ProductKind, and reports ACCESSORY
 * when the Boolean is true.
 */
package app.shop.ui2;

import androidx.compose.runtime.MutableState;
import app.function.Callback;
import kotlin.jvm.functions.Function1;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.api.IGeoPoint;
import app.lazy.UnitValue;
import org.osmdroid.views.MapView;
import app.shop.ui4.ProductKind;

public final class MapCenterAction implements Callback {
    /**
     * 0 selects the map-pick behaviour; every other value selects the product-kind behaviour.
     */
    public final int caseIndex;

    public final Function1 callback;
    /**
     * In branch 0 it must hold a MapView or null. In the other branch it must hold a non-null
     * Boolean, or the unboxing throws.
     */
    public final MutableState centerState;

    /**
     * Holds a Place, or null, in branch 0 and a ProductKind otherwise.
     */
    public final MutableState selectionState;

    public MapCenterAction(Function1 function1, MutableState mutableState, MutableState mutableState2, int id) {
        this.caseIndex = id;

        this.callback = function1;
        this.centerState = mutableState;
        this.selectionState = mutableState2;
    }

    @Override
    public final Object invoke() {
        UnitValue unit;
        switch (this.caseIndex) {
            case 0:
                unit = UnitValue.INSTANCE;

                // A missing MapView leaves mapCenter null. A stored selection is then kept without
                // any position check.
                MapView mapView = (MapView) this.centerState.getValue();
                Place picked = null;
                IGeoPoint mapCenter;
                if (mapView != null) {
                    mapCenter = mapView.getMapCenter();
                } else {
                    mapCenter = null;
                }

                Place selected = (Place) this.selectionState.getValue();

                if (selected != null) {
                    if (mapCenter != null) {
                        // Tolerance in degrees on each axis. A stored latitude of 41.0 against a
                        // center of 41.00000005 differs by 5e-8 and is kept; against 41.0000002 it
                        // differs by 2e-7 and is dropped.
                        double targetValue = 1.0E-7d;

                        double first = selected.getLat();
                        // Assumes getMapCenter returns a GeoPoint; any other IGeoPoint
                        // implementation throws ClassCastException here.
                        GeoPoint center = (GeoPoint) mapCenter;

                        // a stored selection only counts while the map still sits on it
                        if (!(Math.abs(first - center.getLatitude()) < targetValue) || !(Math.abs(selected.getLng() - center.getLongitude()) < targetValue)) {
                            selected = null;
                        }
                    }
                } else {
                    selected = null;
                }

                if (selected == null) {
                    if (mapCenter != null) {
                        GeoPoint center2 = (GeoPoint) mapCenter;
                        // The new Place carries only the center's coordinates; its four other
                        // constructor arguments are null.
                        picked = new Place(center2.getLatitude(), center2.getLongitude(), null, null, null, null);
                    }
                } else {
                    picked = selected;
                }
                // With neither a map nor a usable selection, picked stays null and the callback is
                // not called at all.
                if (picked != null) {
                    this.callback.invoke(picked);
                }

                return unit;
            default:
                unit = UnitValue.INSTANCE;

                ProductKind productKind2;
                MutableState mutableState = this.centerState;

                // Unboxed directly, so a null in centerState throws NullPointerException.
                boolean boolValue = ((Boolean) mutableState.getValue()).booleanValue();

                if (boolValue) {
                    productKind2 = ProductKind.ACCESSORY;
                } else {
                    // Forwarded as stored, so a null ProductKind reaches the callback unchanged.
                    productKind2 = (ProductKind) this.selectionState.getValue();
                }
                this.callback.invoke(productKind2);
                return unit;
        }
    }
}

package app.shop.ui2;

import androidx.compose.runtime.MutableState;
import app.function.Callback;
import kotlin.jvm.functions.Function1;
import app.geo.Navigator;
import app.geoapi.Observable;
import app.lazy.UnitValue;
import app.mapview.MapView;
import app.shop.ui4.ProductKind;

/**
 * Has two behaviours. Index 0 reports a location picked from the map; any other index reports a
 * ProductKind. The two states hold different types in each case.
 */
public final class MapCenterAction implements Callback {
    public final int caseIndex;

    public final Function1 callback;
    public final MutableState centerState;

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

                MapView mapView = (MapView) this.centerState.getValue();
                PickedLocation picked = null;
                Observable mapCenter;
                if (mapView != null) {
                    mapCenter = mapView.getMapCenter();
                } else {
                    mapCenter = null;
                }

                PickedLocation selected = (PickedLocation) this.selectionState.getValue();

                if (selected != null) {
                    if (mapCenter != null) {
                        // 1e-7 degrees of latitude is roughly 1.1 cm (1e-7 × 111 km). The saved
                        // selection therefore survives only if the map has effectively not moved.
                        double targetValue = 1.0E-7d;

                        double first = selected.latitude;
                        Navigator center = (Navigator) mapCenter;

                        // a stored selection only counts while the map still sits on it
                        if (!(Math.abs(first - center.latitude) < targetValue) || !(Math.abs(selected.longitude - center.longitude) < targetValue)) {
                            selected = null;
                        }
                    }
                } else {
                    selected = null;
                }

                // Without a matching selection, the map centre becomes a new PickedLocation
                // carrying only coordinates. With no map either, the callback is not called.
                if (selected == null) {
                    if (mapCenter != null) {
                        Navigator center2 = (Navigator) mapCenter;
                        picked = new PickedLocation(center2.latitude, center2.longitude, null, null, null, null);
                    }
                } else {
                    picked = selected;
                }
                if (picked != null) {
                    this.callback.invoke(picked);
                }

                return unit;
            default:
                unit = UnitValue.INSTANCE;

                ProductKind productKind2;
                MutableState mutableState = this.centerState;

                // centerState must hold a non-null Boolean here. When it is true, the selection is
                // ignored and ACCESSORY is reported.
                boolean boolValue = ((Boolean) mutableState.getValue()).booleanValue();

                if (boolValue) {
                    productKind2 = ProductKind.ACCESSORY;
                } else {
                    productKind2 = (ProductKind) this.selectionState.getValue();
                }
                this.callback.invoke(productKind2);
                return unit;
        }
    }
}

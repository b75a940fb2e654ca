package app.shop.ui2;

import android.content.Context;
import app.branches.ui.ShopFormScreens;
import androidx.compose.runtime.MutableState;
import app.geo.Navigator;
import app.geoapi.Observable;
import app.mapevents.MapListener;
import app.mapevents.ScrollEvent;
import app.mapevents.ZoomEvent;
import app.mapview.MapView;
import kotlinx.coroutines.CoroutineScope;

/**
 * On every scroll or zoom, reads the current map centre and passes its coordinates to
 * updateLocation.
 */
public final class MapCenterRefresher implements MapListener {
    public final MutableState centerState;

    public final MutableState permissionState;

    public final MutableState flagState;

    public final CoroutineScope scope;

    public final MapView mapState;

    public final Context context;

    public MapCenterRefresher(MapView mapView, MutableState mutableState, CoroutineScope coroutineScope, MutableState mutableState2,
            Context context, MutableState mutableState3) {
        this.mapState = mapView;
        this.flagState = mutableState;
        this.scope = coroutineScope;
        this.permissionState = mutableState2;
        this.context = context;
        this.centerState = mutableState3;

    }

    @Override
    public final boolean onScroll(ScrollEvent event) {
        refreshMapCenter();
        return false;
    }

    @Override
    public final boolean onZoom(ZoomEvent event) {
        refreshMapCenter();
        return false;
    }

    public final void refreshMapCenter() {
        // The flag is lowered before the update call, so it is already false while the location
        // refreshes.
        this.flagState.setValue(Boolean.FALSE);
        // mapState is the MapView given at construction. Its centre must be non-null here, because
        // its fields are read directly.
        Navigator mapCenter = (Navigator) this.mapState.getMapCenter();

        double lat = mapCenter.latitude;
        double lng = mapCenter.longitude;

        ShopFormScreens.updateLocation(this.scope, this.permissionState, this.context, this.centerState, lat, lng);
    }
}

/*
 * An osmdroid map listener. On every scroll or zoom event it clears a Boolean flag and then sends
 * the map's current center coordinates to ShopFormScreens.updateLocation, together with the scope,
 * another state, the context and the center state. Both handlers return false and ignore the event
 * object itself.
 */
package app.shop.ui2;

import android.content.Context;
import app.branches.ui.ShopFormScreens;
import androidx.compose.runtime.MutableState;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.views.MapView;
import kotlinx.coroutines.CoroutineScope;

public final class MapCenterRefresher implements MapListener {
    public final MutableState centerState;

    public final MutableState permissionState;

    public final MutableState flagState;

    public final CoroutineScope scope;

    public final MapView mapState;

    public final Context context;

    /**
     * Argument order differs from field order: the second argument becomes flagState, the fourth
     * becomes permissionState and the sixth becomes centerState.
     */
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

    /**
     * flagState is set to FALSE before updateLocation is called, so it already reads false while
     * the update runs. The cast assumes getMapCenter returns a GeoPoint.
     */
    public final void refreshMapCenter() {
        this.flagState.setValue(Boolean.FALSE);
        GeoPoint mapCenter = (GeoPoint) this.mapState.getMapCenter();

        double lat = mapCenter.getLatitude();
        double lng = mapCenter.getLongitude();

        ShopFormScreens.updateLocation(this.scope, this.permissionState, this.context, this.centerState, lat, lng);
    }
}

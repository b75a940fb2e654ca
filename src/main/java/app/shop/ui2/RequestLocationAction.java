/*
 * Callback that sets the loading state to false and then calls LocationActions.openLocation with
 * the captured context, latitude, longitude, address and region.
 */
package app.shop.ui2;

import android.content.Context;
import kotlin.Unit;
import app.branches.ui.LocationActions;
import app.branches.ui.MapApp;
import kotlin.jvm.functions.Function0;

public final class RequestLocationAction implements Function0
{
    public final Context context;
    /**
     * latitude and longitude are passed through unchanged as doubles, with no range check here.
     */
    public final double latitude;
    public final double longitude;
    public final String address;
    public final MapApp region;
    public final androidx.compose.runtime.MutableState loading;

    public RequestLocationAction(Context context, double latitude, double longitude, String address, MapApp region, androidx.compose.runtime.MutableState loading)
    {
        this.context=context;
        this.latitude=latitude;
        this.longitude=longitude;
        this.address=address;
        this.region=region;
        this.loading=loading;
    }

    @Override
    public final Object invoke()
    {
        int unused = LocationScreenKt.flags;
        // The flag is written before openLocation runs, so it is already false even if that call
        // throws.
        this.loading.setValue(Boolean.FALSE);
        LocationActions.openLocation(this.context,this.latitude,this.longitude,this.address,this.region);
        return Unit.INSTANCE;
    }
}

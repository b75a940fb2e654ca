package app.shop.ui2;

import androidx.compose.runtime.MutableState;
import app.mapevents.MapListener;
import app.mapevents.ScrollEvent;
import app.mapevents.ZoomEvent;

/**
 * Any scroll or zoom sets the flag to true. Nothing in this class ever sets it back to false.
 */
public final class MapListenerFlagSetter implements MapListener {
    public final MutableState flag;


    public MapListenerFlagSetter(MutableState mutableState) {
        this.flag = mutableState;
    }

    @Override
    public final boolean onScroll(ScrollEvent event) {
        Boolean adaptiveMode = Boolean.TRUE;
        MutableState mutableState = this.flag;
        mutableState.setValue(adaptiveMode);
        return false;
    }

    @Override
    public final boolean onZoom(ZoomEvent event) {
        Boolean adaptiveMode = Boolean.TRUE;
        MutableState mutableState = this.flag;
        mutableState.setValue(adaptiveMode);
        return false;
    }
}

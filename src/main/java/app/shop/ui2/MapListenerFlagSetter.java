/*
 * A map listener that sets one Boolean state to TRUE whenever the map is scrolled or zoomed,
 * returning false from both handlers. It never resets the flag, so the state stays TRUE until
 * other code writes it.
 */
package app.shop.ui2;

import androidx.compose.runtime.MutableState;
import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;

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

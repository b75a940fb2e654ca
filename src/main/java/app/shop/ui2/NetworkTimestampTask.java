/*
 * Keeps a caption text and a long timestamp and, when invoked with a Composer and a boxed Integer,
 * draws NetworkScreenKt.CaptionText with them and fixed flags from updateChangedFlags(1).
 */
package app.shop.ui2;

import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import app.functions.SuspendCallback;
import app.lazy.UnitValue;
import pro.elde.app.features.network.NetworkScreenKt;

public final class NetworkTimestampTask implements SuspendCallback {
    public final String text;
    /**
     * Raw long passed to CaptionText unchanged; no conversion happens here.
     */
    public final long timestamp;

    public NetworkTimestampTask(String str, long j, int i1) {
        this.text = str;
        this.timestamp = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = ComposeUpdater.updateChangedFlags(1);
        NetworkScreenKt.CaptionText(this.text, this.timestamp, composer, i);
        return UnitValue.INSTANCE;
    }
}

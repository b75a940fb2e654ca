/*
 * Returns true for every touch, so each event is marked as handled.
 */
package app.shop.ui2;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}

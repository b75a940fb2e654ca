/*
 * A click callback that launches one of three requests through the stored ClickHandler. The
 * requests are the fine and coarse location permission pair, a media request from
 * MediaRequests.create, or the camera permission. Several indices share the same request, so the
 * index only picks the kind of request. Every launch passes null as the second argument.
 */
package app.shop.ui2;

import app.activity.result.MediaRequest;
import app.function.Callback;
import app.launcher.ClickHandler;
import app.lazy.UnitValue;
import app.ui.MediaRequests;

public final class PermissionRequestAction implements Callback {
    /**
     * 0 and 2 request both location permissions, 4 requests the camera, and 1, 3 and every other
     * value launch a new media request. For example, 7 launches a media request.
     */
    public final int caseIndex;

    public final ClickHandler launcher;

    public PermissionRequestAction(ClickHandler clickHandler, int id) {
        this.caseIndex = id;
        this.launcher = clickHandler;
    }

    @Override
    public final Object invoke() {
        ClickHandler clickHandler;

        switch (this.caseIndex) {
            case 0:
                // launch receives a String array here, a single String in case 4 and a
                // MediaRequest in the other cases.
                String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

                clickHandler = this.launcher;

                clickHandler.launch(permissions, null);
                break;
            case 1:
                // A new MediaRequest is created on each click instead of being reused.
                MediaRequest activityResultTypeToken = MediaRequests.create();

                clickHandler = this.launcher;

                clickHandler.launch(activityResultTypeToken, null);
                break;
            case 2:
                String[] targetpermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

                clickHandler = this.launcher;

                clickHandler.launch(targetpermissions, null);
                break;
            case 3:
                MediaRequest activityResultTypeToken2 = MediaRequests.create();

                clickHandler = this.launcher;

                clickHandler.launch(activityResultTypeToken2, null);
                break;
            case 4:
                String spanBinding0 = "android.permission.CAMERA";

                clickHandler = this.launcher;

                clickHandler.launch(spanBinding0, null);
                break;
            default:
                MediaRequest activityResultTypeToken3 = MediaRequests.create();

                clickHandler = this.launcher;

                clickHandler.launch(activityResultTypeToken3, null);
                break;
        }
        return UnitValue.INSTANCE;
    }
}

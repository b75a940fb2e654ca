/*
 * Opens a Uri from a Context when invoked, choosing the route by kind, and returns Unit in every
 * case.
 */
package app.shop.ui2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import app.branches.ui.LocationActions;
import app.branches.ui.ResultUtils;
import app.functions.Callback;
import app.lazy.UnitValue;

public final class OpenUriAction implements Callback {
    public final int kind;
    public final Context context;
    public final Uri uri;

    public OpenUriAction(Context context, Uri uri, int kind) {
        this.kind = kind;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kinds 0, 1 and 2 delegate to LocationActions.openUri, with no try/catch around the
            // call.
            case 0:
            case 1:
            case 2:
                LocationActions.openUri(context, uri);
                return UnitValue.INSTANCE;
            // Kind 3 and any other value build an ACTION_VIEW intent for the Uri; if startActivity
            // throws, for example because no app handles it, the Throwable is wrapped by
            // ResultUtils.createFailure and the result dropped, so invoke still returns normally.
            case 3:
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Throwable th) {
                    ResultUtils.createFailure(th);
                }
                return UnitValue.INSTANCE;
            default:
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Throwable th) {
                    ResultUtils.createFailure(th);
                }
                return UnitValue.INSTANCE;

        }
    }
}

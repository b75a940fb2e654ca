/*
 * Composable content wrapper that draws either a legal link row or a report indicator dot from one
 * icon, two strings and a callback. The constructor used decides the branch, and both branches
 * pass the fields in the same order.
 */
package app.auth;

import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import app.functions.Callback;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.lazy.UnitValue;
import app.ui.ReportComponents;

public final class DispatchAction implements Function2 {
    public final int kind;
    public final ImageVector field;
    public final String first;
    public final String second;
    public final Callback callback;

    /**
     * Icon-first argument order selects kind 1, the report indicator dot.
     */
    public DispatchAction(ImageVector icon, String str, String str2, Callback function0, int flags) {
        this.kind = 1;
        this.field = icon;
        this.first = str;
        this.second = str2;
        this.callback = function0;
    }

    /**
     * Strings-first argument order selects kind 0, the legal link row.
     */
    public DispatchAction(String str, String str2, ImageVector icon, Callback function0, int flags) {
        this.kind = 0;
        this.first = str;
        this.second = str2;
        this.field = icon;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument must be an Integer; it is only type-checked, and each branch
        // supplies its own fixed flags.
        switch (kind) {
            case 0:
                AuthScreens.LegalLinkRow(ComposeUpdater.updateChangedFlags(55), composer, this.field, this.first, this.second, this.callback);
                break;
            default:
                ReportComponents.ReportIndicatorDot(ComposeUpdater.updateChangedFlags(433), composer, this.field, this.first, this.second, this.callback);
                break;
        }
        return UnitValue.INSTANCE;
    }
}

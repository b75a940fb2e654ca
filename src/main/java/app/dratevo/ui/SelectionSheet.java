/*
 * Restart lambda that calls one of two PhotoPickerKt composables again with a captured
 * FilterBuilder: kind 0 calls emptyPhotoState, and any other kind calls addPhotoButton. Both pass
 * a fixed flag value of 1 through updateChangedFlags and ignore the incoming Integer.
 */
package app.dratevo.ui;

import common.FilterBuilder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionSheet implements Function2 {
    public final int kind;
    public final FilterBuilder state;

    /**
     * kind comes from the last argument.
     */
    public SelectionSheet(FilterBuilder filterBuilder, int i, int i7) {
        this.kind = i7;
        this.state = filterBuilder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        FilterBuilder filterBuilder = this.state;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                PhotoPickerKt.emptyPhotoState(filterBuilder, composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                PhotoPickerKt.addPhotoButton(filterBuilder, composer, updateChangedFlags2);
                break;
        }
        return unit;
    }
}

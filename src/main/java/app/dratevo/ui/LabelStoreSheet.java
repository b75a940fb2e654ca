/*
 * Restart lambda that calls one of two composables again, with the same fields holding different
 * things depending on kind. The constructor taking a List and a FilterBuilder sets kind 0 and
 * leads to PhotoPickerKt.coverHint. The constructor taking a Set, ShopViewModel, Modifier and
 * LabelStore sets kind 1 and leads to BelroTixKt.renderSelectableLabels. The Object-typed fields
 * are cast back in invoke, so a kind that does not match the stored types would throw
 * ClassCastException.
 */
package app.dratevo.ui;

import common.FilterBuilder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.belrotix.LabelStore;

import app.ui.BelroTixKt;

public final class LabelStoreSheet implements Function2 {
    public final int kind;
    public final Collection onInitializeFailed;
    public final int serviceAppConfig;
    public final Object onOnClientMessage;
    public final Function1 serviceSubscription;
    public final Object handleMessage;
    public final Object target;
    public final int changedFlags;

    /**
     * For kind 0, i is stored in serviceAppConfig and handed to coverHint as a plain argument,
     * while i7 is stored in changedFlags and becomes the value fed to updateChangedFlags.
     */
    public LabelStoreSheet(List list, int i, FilterBuilder filterBuilder, Function1 function1, Function1 function12, Function1 function13, int i7) {
        this.kind = 0;
        this.onInitializeFailed = list;
        this.serviceAppConfig = i;
        this.onOnClientMessage = filterBuilder;
        this.serviceSubscription = function1;
        this.handleMessage = function12;
        this.target = function13;
        this.changedFlags = i7;
    }

    /**
     * Kind 1 swaps the roles of the two ints: i in serviceAppConfig is used as the changed flags,
     * and i7 in changedFlags is passed untouched as the last argument of renderSelectableLabels.
     */
    public LabelStoreSheet(Set set, Function1 function1, ShopViewModel shopViewModel, Modifier modifier, LabelStore labelStore, int i, int i7) {
        this.kind = 1;
        this.onInitializeFailed = set;
        this.serviceSubscription = function1;
        this.onOnClientMessage = shopViewModel;
        this.handleMessage = modifier;
        this.target = labelStore;
        this.serviceAppConfig = i;
        this.changedFlags = i7;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object obj3 = this.onInitializeFailed;
        Object obj5 = this.target;
        Object obj6 = this.onOnClientMessage;
        Object obj7 = this.handleMessage;
        switch (i) {
            case 0:
                List list = (List) obj3;
                FilterBuilder filterBuilder = (FilterBuilder) obj6;
                Function1 function1 = (Function1) obj7;
                Function1 function12 = (Function1) obj5;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Example for kind 0 built with i7 = 4: updateChangedFlags receives 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PhotoPickerKt.coverHint(list, this.serviceAppConfig, filterBuilder, this.serviceSubscription, function1, function12, composer, updateChangedFlags);
                break;
            default:
                Set set = (Set) obj3;
                ShopViewModel because = (ShopViewModel) obj6;
                Modifier lowerBound = (Modifier) obj7;
                LabelStore store = (LabelStore) obj5;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Example for kind 1 built with i = 8 and i7 = 2: updateChangedFlags receives 9,
                // and the trailing argument is 2.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.serviceAppConfig | 1);
                BelroTixKt.renderSelectableLabels(set, this.serviceSubscription, because, lowerBound, store, composer2, updateChangedFlags2, this.changedFlags);
                break;
        }
        return unit;
    }
}

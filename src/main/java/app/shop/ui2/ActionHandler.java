/*
 * Holds four untyped values and a kind code, and on each two-argument invoke picks one screen call
 * by kind and passes it the values cast to that call's types. Kinds 0 through 5 treat the first
 * argument as the composer and forward it with the stored values. Any other kind treats both
 * arguments as booleans and writes them into two state maps for one product kind. The constructors
 * only fill fields, and which field holds which value differs between them, so the kind must match
 * the way the fields were filled.
 */
package app.shop.ui2;

import app.branches.ui.ShopFormScreens;
import app.components.ButtonsKt;
import app.repair.JobSource;
import app.sales.ui.DateRangePreset;
import app.sales.ui.DayRange;
import app.sales.ui.SalesScreensKt;
import app.shop.ui4.ProductKind;
import app.ui.FormSectionsKt;
import app.ui.StockSummaryView;
import java.io.Serializable;
import java.util.Set;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.core.StockViewModel;
import pro.elde.app.features.accessories.ProductsViewModel;

public final class ActionHandler implements n6.n_2 {
    /**
     * The four slots carry different things per kind, for example a title String in first for kind
     * 1 but a ProductKind for kind 6. Their types are checked only by the casts in invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    /**
     * Stores the values in the order given, under whatever kind the caller picks.
     */
    public ActionHandler(int changedFlags, int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Session lands in second and title in first, which is the layout that cases 1 and 5 read: a
     * String from first and a non-String value from second.
     */
    public ActionHandler(Serializable session, String title, n6.k_2 onBack, kotlin.Function onLabelChange, int changedFlags, int kind) {
        this.kind = kind;
        this.second = session;
        this.first = title;
        this.third = onBack;
        this.fourth = onLabelChange;
    }

    /**
     * Fixes kind 2 and puts onClick in third and modifier in fourth. This is the swapped order
     * that case 2 expects when it passes fourth as the modifier and third as the click callback.
     */
    public ActionHandler(String label, androidx.compose.ui.graphics.vector.ImageVector icon, androidx.compose.ui.Modifier modifier, n6.a_2 onClick, int changedFlags) {
        this.kind = 2;
        this.first = label;
        this.second = icon;
        this.fourth = modifier;
        this.third = onClick;
    }

    /**
     * Fixes kind 6, so invoke always takes the default branch for objects built here.
     */
    public ActionHandler(ProductKind productKind, androidx.compose.runtime.snapshots.SnapshotStateMap ticks, androidx.compose.runtime.snapshots.SnapshotStateMap todays, androidx.compose.runtime.MutableState selection) {
        this.kind = 6;
        this.first = productKind;
        this.second = ticks;
        this.third = todays;
        this.fourth = selection;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                ((Number) p2).intValue();
                B0.s_2 composer = (B0.s_2) p1;
                int changed = B0.b_2.B(1);
                GuaranteeScreensKt.InfoText((String) this.first, (String) this.second, (String) this.third, (androidx.compose.ui.Modifier) this.fourth, composer, changed);
                return Y5.A_2.a;
            }
            case 1: {
                ((Number) p2).intValue();
                kotlin.Pair initial = (kotlin.Pair) this.second;
                String title = (String) this.first;
                n6.k_2 onSelect = (n6.k_2) this.third;
                n6.a_2 onBack = (n6.a_2) this.fourth;
                int changed = B0.b_2.B(3073);
                B0.s_2 composer = (B0.s_2) p1;
                ShopFormScreens.showLocationPicker(initial, title, onSelect, onBack, composer, changed);
                return Y5.A_2.a;
            }
            case 2: {
                ((Number) p2).intValue();
                int changed = B0.b_2.B(7);
                ButtonsKt.labeledButton((String) this.first, (androidx.compose.ui.graphics.vector.ImageVector) this.second, (androidx.compose.ui.Modifier) this.fourth, (n6.a_2) this.third, (B0.s_2) p1, changed);
                return Y5.A_2.a;
            }
            case 3: {
                ((Number) p2).intValue();
                int changed = B0.b_2.B(3585);
                StockSummaryView.renderStockSummary((ShopViewModel) this.first, (StockViewModel) this.second, (ProductsViewModel) this.third, (n6.a_2) this.fourth, (B0.s_2) p1, changed);
                return Y5.A_2.a;
            }
            case 4: {
                ((Number) p2).intValue();
                DateRangePreset selected = (DateRangePreset) this.first;
                DayRange range = (DayRange) this.second;
                n6.k_2 onPreset = (n6.k_2) this.third;
                n6.a_2 onPick = (n6.a_2) this.fourth;
                int changed = B0.b_2.B(3073);
                B0.s_2 composer = (B0.s_2) p1;
                SalesScreensKt.DateRangeCard(selected, range, onPreset, onPick, composer, changed);
                return Y5.A_2.a;
            }
            case 5: {
                ((Number) p2).intValue();
                int changed = B0.b_2.B(3457);
                FormSectionsKt.LocationVendorSection((JobSource) this.second, (String) this.first, (n6.k_2) this.third, (n6.k_2) this.fourth, (B0.s_2) p1, changed);
                return Y5.A_2.a;
            }
            default: {
                ((Boolean) p1).booleanValue();
                ((Boolean) p2).booleanValue();
                ProductKind productKind = (ProductKind) this.first;
                androidx.compose.runtime.snapshots.SnapshotStateMap ticks = (androidx.compose.runtime.snapshots.SnapshotStateMap) this.second;
                androidx.compose.runtime.snapshots.SnapshotStateMap todays = (androidx.compose.runtime.snapshots.SnapshotStateMap) this.third;
                androidx.compose.runtime.State selection = (androidx.compose.runtime.MutableState) this.fourth;
                // Only kinds that are currently selected take the new values
                if (((Set) selection.getValue()).contains(productKind)) {
                    // Both maps are keyed by productKind and written together. For a selection of
                    // {productKind} with p1 true and p2 false, ticks gets true and todays gets
                    // false; when productKind is not in the set neither map changes. The selection
                    // value must be a Set or the cast above throws.
                    ticks.put(productKind, (Boolean) p1);
                    todays.put(productKind, (Boolean) p2);
                }
                return Y5.A_2.a;
            }
        }
    }
}

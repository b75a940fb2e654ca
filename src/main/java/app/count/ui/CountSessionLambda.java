/*
 * Wraps one of two screen calls behind a single Composer callback. The constructor that is used
 * decides the variant. The view-model constructor sets variant 1 and later calls
 * SalesScreenKt.SalesReportScreen. The session constructor sets variant 0 and later calls
 * CountScreens.CountSummary. Because the two argument sets differ, most fields are typed Object
 * and invoke casts them back according to variant.
 */
package app.count.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.shop.CatalogViewModel;
import app.ui.SalesScreenKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lambdas.ContentLambda;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.core.StockViewModel;
import pro.elde.app.features.accessories.ProductsViewModel;
import pro.elde.app.features.count.CountScreens;
import pro.elde.app.features.count.CountSession;

import java.util.ArrayList;
import java.util.List;

public final class CountSessionLambda implements Function2<Composer, Integer, Unit> {
    /**
     * Final, and set only by the constructors, so the casts in invoke always match the types that
     * constructor stored.
     */
    public final int variant;

    public final Object core;

    public final Object feature;

    /**
     * Holds a CatalogViewModel in variant 1 but a List in variant 0; extra likewise holds a
     * ProductsViewModel or an ArrayList.
     */
    public final Object accessory;

    public final Object extra;

    public final Function1 callback;

    public final Object label;

    /**
     * A ContentLambda for the sales report, or a Function0 for the count summary.
     */
    public final Function value;

    public CountSessionLambda(ShopViewModel core, StockViewModel feature, CatalogViewModel accessory, ProductsViewModel extra, Function1 callback, Function1 label, ContentLambda value, int ignored$reused) {
        this.variant = 1;
        this.core = core;
        this.feature = feature;
        this.accessory = accessory;
        this.extra = extra;
        this.callback = callback;
        this.label = label;
        this.value = value;
    }

    /**
     * The parameter order differs from the field order (extra comes before accessory here), so
     * CountSummary gets feature, extra, accessory in that order.
     */
    public CountSessionLambda(CountSession core, List feature, ArrayList extra, List accessory, String label, Function0 value, Function1 callback, int ignored$reused) {
        this.variant = 0;
        this.core = core;
        this.feature = feature;
        this.extra = extra;
        this.accessory = accessory;
        this.label = label;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        int i2;
        switch (variant) {
            case 0:
                i.getClass();

                // Both branches use a fixed constant rather than a stored flags field; the Integer
                // is only null-checked.
                i2 = RecomposeScopeImplKt.updateChangedFlags(196617);

                CountScreens.CountSummary(
                        (CountSession) core,
                        (List) feature,
                        (ArrayList) extra,
                        (List) accessory,
                        (String) label,
                        (Function0) value,
                        callback,
                        composer,
                        i2);

                break;

            default:
                i.getClass();

                // The constant is distinct from variant 0's; the changed flags for each call are
                // set independently.
                i2 = RecomposeScopeImplKt.updateChangedFlags(1577537);

                SalesScreenKt.SalesReportScreen(
                        (ShopViewModel) core,
                        (StockViewModel) feature,
                        (CatalogViewModel) accessory,
                        (ProductsViewModel) extra,
                        callback,
                        (Function1) label,
                        (ContentLambda) value,
                        composer,
                        i2);

                break;
        }

        return Unit.INSTANCE;
    }
}

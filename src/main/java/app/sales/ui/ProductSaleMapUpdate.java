/*
 * Callback that writes one product's quantity into a map held in a Compose MutableState, keyed by
 * the row's productId. kind picks how the argument is read: with kind 0, a selected flag of true
 * stores row.quantity and false stores 0; any other kind stores the Integer argument unchanged.
 */
package app.sales.ui;

import androidx.compose.runtime.MutableState;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import pro.elde.app.features.accessories.ProductSaleRow;

public final class ProductSaleMapUpdate implements Function1 {
    // 0: the argument is a selection flag; otherwise it is the quantity itself.
    public final int kind;
    public final MutableState mapState;
    public final ProductSaleRow row;

    public ProductSaleMapUpdate(ProductSaleRow row, MutableState mapState, int kind) {
        this.kind = kind;
        this.row = row;
        this.mapState = mapState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                boolean selected = (Boolean) value;
                MutableState statusState = this.mapState;
                Map current = (Map) statusState.getValue();
                // MapsKt.plus builds a new map and replaces any existing entry for the key, so the
                // state receives a new value instead of an in-place edit: with {P=1}, quantity 3
                // and selected false, the state becomes {P=0}.
                statusState.setValue(MapsKt.plus(current, new Pair(row.productId, Integer.valueOf(selected ? row.quantity : 0))));
                break;
            }
            default: {
                Integer quantity = (Integer) value;
                MutableState statusState = this.mapState;
                Map current = (Map) statusState.getValue();
                // A null Integer argument is stored as a null value for that product.
                statusState.setValue(MapsKt.plus(current, new Pair(row.productId, quantity)));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

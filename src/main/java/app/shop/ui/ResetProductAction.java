/*
 * Click action that clears the selected product and then records the stored product as pending.
 */
package app.shop.ui;

import androidx.compose.runtime.MutableState;
import app.lazy.UnitValue;
import functions.Callback;
import pro.elde.app.features.accessories.Product;

public final class ResetProductAction implements Callback {
    public final int kind;
    public final Product product;
    public final MutableState selectedProductState;
    public final MutableState pendingProductState;


    /**
     * Product comes first and kind last; the first state is the one cleared, the second the one
     * that receives product.
     */
    public ResetProductAction(Product product, MutableState mutableState, MutableState pendingState, int kind) {
        this.kind = kind;
        this.product = product;
        this.selectedProductState = mutableState;
        this.pendingProductState = pendingState;
    }


    @Override
    public Object invoke() {
        // Both kinds run the same two writes in the same order, so kind does not change the
        // outcome; the pending state receives product even when product is null.
        switch (kind) {
            case 0 -> {
                // Reset state
                selectedProductState.setValue(null);
                pendingProductState.setValue(product);
            }

            default -> {
                // Reset product state
                selectedProductState.setValue(null);
                pendingProductState.setValue(product);
            }
        }

        return UnitValue.INSTANCE;
    }
}

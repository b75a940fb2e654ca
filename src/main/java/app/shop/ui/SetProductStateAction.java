/*
 * Click action that writes the stored product into a MutableState, either as its id or as the
 * whole object, depending on kind.
 */
package app.shop.ui;

import androidx.compose.runtime.MutableState;
import app.lazy.UnitValue;
import functions.Callback;
import pro.elde.app.features.accessories.Product;

public final class SetProductStateAction implements Callback {
    public final int kind;
    public final Product product;
    public final MutableState selectedProductState;


    public SetProductStateAction(Product product, MutableState mutableState, int kind) {
        this.kind = kind;
        this.product = product;
        this.selectedProductState = mutableState;
    }


    @Override
    public Object invoke() {
        switch (kind) {
            // Kind 0 stores product.id and throws a NullPointerException if product is null; any
            // other kind stores the Product itself, so the state's value type follows the kind.
            case 0 -> selectedProductState.setValue(product.id);

            default -> {
                // Set product state
                selectedProductState.setValue(product);
            }
        }

        return UnitValue.INSTANCE;
    }
}

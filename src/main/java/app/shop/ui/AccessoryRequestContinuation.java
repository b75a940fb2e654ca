/*
 * Holds the suspend state of one loadProducts call: o saves the resumed value, sets the high bit
 * of label, and re-enters ProductsViewModel.loadProducts with null, false and this object.
 */
package app.shop.ui;

import pro.elde.app.features.accessories.ProductsViewModel;

public final class AccessoryRequestContinuation extends e6.c_2 {
    public final ProductsViewModel productsViewModel;
    public int label;
    public Object result;
    public String savedText;
    public boolean savedFlag;

    public AccessoryRequestContinuation(ProductsViewModel productsViewModel, e6.c_2 continual) {
        super(continual);
        this.productsViewModel = productsViewModel;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.productsViewModel.loadProducts(null, false, this);
    }
}

/*
 * Defers a call to AccessoryDialogsKt.showShopPicker so a composer can run it later, passing
 * itself and an integer. The stored product, view model and callbacks are forwarded unchanged. The
 * captured change flags get their lowest bit set and then pass through
 * ComposeUpdater.updateChangedFlags.
 */
package app.shop.ui;

import accessories.dialogs.AccessoryDialogsKt;
import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.lazy.UnitValue;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.accessories.Product;

public final class ProductDetailLambda implements Function2 {
	public final int kind;
	public final Product product;
	public final ShopViewModel core;
	public final Function0 onAction;
	public final Function1 onSelect;
	/**
	 * The change flags from the original call; the value 1 is ORed in on each invoke.
	 */
	public final int changed;

	public ProductDetailLambda(Product product, ShopViewModel core, Function0 onAction, Function1 onSelect, int changed, int kind) {
		this.kind = kind;
		this.product = product;
		this.core = core;
		this.onAction = onAction;
		this.onSelect = onSelect;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		// Both kinds make the same showShopPicker call, so the kind value does not alter what is
		// shown.
		switch(kind) {
			case 0: {
				Composer composer = (Composer)o;
				((Integer)o1).intValue();
				int flags = ComposeUpdater.updateChangedFlags(changed | 1);
				AccessoryDialogsKt.showShopPicker(product, core, onAction, onSelect, composer, flags);
				break;
			}
			default: {
				Composer composer = (Composer)o;
				((Integer)o1).intValue();
				int flags = ComposeUpdater.updateChangedFlags(changed | 1);
				AccessoryDialogsKt.showShopPicker(product, core, onAction, onSelect, composer, flags);
				break;
			}
		}
		return UnitValue.INSTANCE;
	}
}

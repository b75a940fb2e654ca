/*
 * Holds two composable bodies in one class: kind 0 renders a sell button for a product, and kind 1
 * renders a QR screen whose result goes to an invite code submit handler. Each constructor stores
 * its arguments in shared fields whose runtime types depend on the kind, and invoke casts them
 * back. Both bodies skip work when the composer reports nothing changed. Both also cache their
 * handler with rememberedValue and rebuild it only when a tracked input changed or nothing is
 * cached yet. The handler objects carry out the sell or submit work.
 */
package app.shop.ui;

import app.accessories.ui.PaymentState;
import app.compose.TimestampHolder;
import app.compose.foundation.Spacer;
import app.compose.internal.ComposableLambdas;
import app.compose.material.ButtonComponent;
import app.compose.state.Composer;
import app.compose.state.ComposerEmpty;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.lazy.UnitValue;
import app.reflect.FunctionRef;
import app.shop.ui3.InviteCodeSubmitAction;
import app.shop.ui3.StateSetterAction;
import app.ui.ScanScreens;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.accessories.Product;
import pro.elde.app.features.accessories.ProductsViewModel;

public final class ProductActionLambda implements Function2 {
	public final int kind;
	public final CoroutineScope state;
	/**
	 * Holds a TimestampHolder for kind 0 and a MutableState for kind 1. The quantity, price,
	 * discount, product, title, accessory and callbackK fields are likewise typed by whichever
	 * constructor set them.
	 */
	public final Object config;
	public final MutableState stateC;
	/**
	 * For kind 0 this is the MutableIntState from the constructor, and invoke casts it back to
	 * that type.
	 */
	public final MutableState params;
	public final MutableState stateB;
	public final Object title;
	public final ShopViewModel core;
	public final Object quantity;
	public final Function0 callback;
	public final Object discount;
	public final boolean enabled;
	public final MutableState stateA;
	public final Object price;
	public final Object product;
	public final Object callbackK;
	public final Object accessory;

	public ProductActionLambda(MutableState stateA, MutableState stateB, MutableState stateC, MutableIntState params, CoroutineScope state, PaymentState quantity, Double price, Double discount, String title, Function0 callback, Function1 callbackK, TimestampHolder config, ShopViewModel core, Product product, ProductsViewModel accessory, boolean enabled) {
		kind = 0;
		this.stateA = stateA;
		this.stateB = stateB;
		this.stateC = stateC;
		this.params = params;
		this.state = state;
		this.enabled = enabled;
		this.accessory = accessory;
		this.callback = callback;
		this.config = config;
		this.core = core;
		this.quantity = quantity;
		this.discount = discount;
		this.title = title;
		this.callbackK = callbackK;
		this.price = price;
		this.product = product;
	}

	public ProductActionLambda(MutableState stateA, MutableState stateB, MutableState stateC, MutableState price, MutableState discount, MutableState quantity, MutableState product, MutableState config, MutableState title, MutableState accessory, MutableState callbackK, MutableState params, CoroutineScope state, Function0 callback, ShopViewModel core, boolean enabled) {
		kind = 1;
		this.state = state;
		this.enabled = enabled;
		this.stateA = stateA;
		this.core = core;
		this.callback = callback;
		this.stateB = stateB;
		this.stateC = stateC;
		this.price = price;
		this.discount = discount;
		this.quantity = quantity;
		this.product = product;
		this.config = config;
		this.title = title;
		this.accessory = accessory;
		this.callbackK = callbackK;
		this.params = params;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		switch(kind) {
			case 0: {
				String title = (String)this.title;
				Composer composer = (Composer)o;
				int changedFlags = ((Number)o1).intValue();
				Product product = (Product)this.product;
				Double price = (Double)this.price;
				// Nothing changed since the last composition: the group can be skipped.
				if ((changedFlags & 3) == 2 && composer.isSkipping()) {
					composer.skipToGroupEnd();
				} else {
					MutableState stateB = this.stateB;
					MutableState stateA = this.stateA;
					// The button is enabled only when a price exists, neither stateA nor stateB is
					// true, the payment state is active, and stock is above zero. For example, a
					// product with quantity 0 disables the button even when a price is set.
					boolean buttonEnabled = price != null && !(Boolean)stateA.getValue() && !(Boolean)stateB.getValue()
							&& ((PaymentState)quantity).isActive() && product.quantity > 0;
					Modifier modifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.c_2.j(Spacer.wrap(androidx.compose.foundation.layout.d_2.a), 16), 54);
					composer.startReplaceableGroup(-1224400529);
					// Each changed or changedInstance call both tests and records its argument, so
					// the non-short-circuit | makes sure every check runs on every composition.
					boolean changedFirst = composer.changed(price) | composer.changedInstance((TimestampHolder)config) | composer.changedInstance(state);
					boolean changedSecond = composer.changedInstance(product) | changedFirst | composer.changed(enabled) | composer.changed((Double)discount) | composer.changed(title)
							| composer.changedInstance((ProductsViewModel)accessory) | composer.changed((Function1)callbackK);
					ShopViewModel core = this.core;
					boolean invalid = changedSecond | composer.changedInstance(core) | composer.changed(callback);
					Double currentPrice = (Double)this.price;
					TimestampHolder currentConfig = (TimestampHolder)config;
					Product currentProduct = (Product)this.product;
					PaymentState paymentState = (PaymentState)quantity;
					Double currentDiscount = (Double)discount;
					ProductsViewModel viewModel = (ProductsViewModel)accessory;
					Function1 onChange = (Function1)callbackK;
					MutableIntState intState = (MutableIntState)params;
					Object remembered = composer.rememberedValue();
					// A new SellAction is built on first composition, when the slot is empty, or
					// when any tracked input changed. Otherwise the cached instance is reused, so
					// the button keeps the same handler.
					if (invalid || remembered == ComposerEmpty.EMPTY) {
						SellAction sellAction;
						// stateA, stateB, stateC, the int state and the payment state are not
						// among the checks above, so a change to them alone reuses the cached
						// SellAction.
						sellAction = new SellAction(this.stateA, stateB, stateC, intState, state, paymentState, currentPrice, currentDiscount, title, callback, onChange, currentConfig, core, currentProduct, viewModel, enabled);
						composer.updateRememberedValue(sellAction);
						remembered = sellAction;
					}
					// The cached value is cast to FunctionRef and then to Function0, so SellAction
					// must be both.
					FunctionRef reference = (FunctionRef)remembered;
					// This closes the group opened before the change checks. Start and end calls
					// must stay paired, or the composer's groups fall out of step.
					composer.endReplaceableGroup(false);
					ButtonComponent.button((Function0)reference, modifier, buttonEnabled, null, null, null, null, null,
							ComposableLambdas.composableLambda(-897094569, new ShopScreenContent3(stateA, 6), composer), composer, 805306368, 504);
				}
				return UnitValue.INSTANCE;
			}
			default: {
				Composer composer = (Composer)o;
				if ((((Number)o1).intValue() & 3) == 2 && composer.isSkipping()) {
					composer.skipToGroupEnd();
				} else {
					// This first group caches a StateSetterAction bound to stateB. No inputs are
					// checked, so it is built only once, when the slot is empty, and then kept.
					composer.startReplaceableGroup(5004770);
					Object remembered = composer.rememberedValue();
					MutableState stateB = this.stateB;
					Object empty = ComposerEmpty.EMPTY;
					if (remembered == empty) {
						remembered = new StateSetterAction(stateB, 1);
						composer.updateRememberedValue(remembered);
					}
					Function0 stateAction = (Function0)remembered;
					composer.endReplaceableGroup(false);
					composer.startReplaceableGroup(-1224400529);
					// Only state, enabled, stateA, core and callback are checked here. The other
					// MutableState holders are passed as holders, so changes to their contents do
					// not by themselves rebuild the submit action.
					boolean changedFirst = composer.changedInstance(state) | composer.changed(enabled);
					MutableState stateA = this.stateA;
					boolean changedSecond = changedFirst | composer.changed(stateA);
					ShopViewModel core = this.core;
					boolean invalid = changedSecond | composer.changedInstance(core) | composer.changed(callback);
					MutableState priceState = (MutableState)price;
					MutableState discountState = (MutableState)discount;
					MutableState quantityState = (MutableState)quantity;
					MutableState productState = (MutableState)product;
					MutableState configState = (MutableState)config;
					MutableState titleState = (MutableState)title;
					MutableState accessoryState = (MutableState)accessory;
					MutableState callbackState = (MutableState)callbackK;
					Object rememberedAction = composer.rememberedValue();
					if (invalid || rememberedAction == empty) {
						InviteCodeSubmitAction submitAction;
						submitAction = new InviteCodeSubmitAction(stateB, stateC, priceState, discountState, stateA, quantityState, productState, configState, titleState, accessoryState, callbackState, params, state, callback, core,
								enabled);
						composer.updateRememberedValue(submitAction);
						rememberedAction = submitAction;
					}
					Function1 onResult = (Function1)rememberedAction;
					composer.endReplaceableGroup(false);
					// The screen receives the stateB setter built above and the cached submit
					// handler as its two callbacks.
					ScanScreens.QrScreen(stateAction, 0, onResult, composer, 54);
				}
				return UnitValue.INSTANCE;
			}
		}
	}
}

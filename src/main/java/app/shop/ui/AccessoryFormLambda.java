/*
 * Wraps one of two screen calls as a two-argument function that a composer later invokes with
 * itself and an integer. Each constructor fixes a kind tag and stores its arguments in shared
 * untyped fields. invoke switches on the tag, casts those fields back to the types that
 * constructor took, and forwards them along with recomputed change flags. Kind 0 drives the
 * accessory list screen from a products view model, and any other kind drives the scan result
 * view.
 */
package app.shop.ui;

import accessories.dialogs.AccessoryScreensKt;
import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Function;
import app.lazy.UnitValue;
import app.scan.ScanResult;
import app.ui.ScanResultUiKt;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.accessories.ProductsViewModel;

public final class AccessoryFormLambda implements Function2 {
	/**
	 * 0 selects the accessory list screen. Any other value selects the scan result view, and the
	 * ScanResult constructor sets 1.
	 */
	public final int kind;
	public final Object subject;
	public final ShopViewModel core;
	public final Function1 content;
	/**
	 * Holds a String for kind 0 and a Function1 for kind 1. The subject, left, right and style
	 * fields are shared across the two kinds in the same way.
	 */
	public final Object text;
	public final Function left;
	public final Function right;
	public final Object style;
	public final Function0 action;
	/**
	 * These are the change flags from the original call. invoke ORs in the value 1 before passing
	 * them through ComposeUpdater.updateChangedFlags.
	 */
	public final int changed;

	public AccessoryFormLambda(ScanResult subject, ShopViewModel core, Function1 content, Function1 text, Function1 left, Function1 right, Function1 style, Function0 action, int changed) {
		kind = 1;
		this.subject = subject;
		this.core = core;
		this.content = content;
		this.text = text;
		this.left = left;
		this.right = right;
		this.style = style;
		this.action = action;
		this.changed = changed;
	}

	public AccessoryFormLambda(ShopViewModel core, ProductsViewModel subject, String text, Function0 action, Modifier style, Function0 left, Function0 right, Function1 content, int changed) {
		kind = 0;
		this.core = core;
		this.subject = subject;
		this.text = text;
		this.action = action;
		this.style = style;
		this.left = left;
		this.right = right;
		this.content = content;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		// The field casts below succeed only because each constructor pairs its kind tag with
		// matching argument types, so a new kind needs its own constructor and case.
		switch(kind) {
			case 0: {
				ProductsViewModel viewModel = (ProductsViewModel)subject;
				String label = (String)text;
				Modifier modifier = (Modifier)style;
				Function0 onLeft = (Function0)left;
				Function0 onRight = (Function0)right;
				Composer composer = (Composer)o;
				((Integer)o1).getClass();
				int flags = ComposeUpdater.updateChangedFlags(changed | 1);
				AccessoryScreensKt.AccessoryListScreen(core, viewModel, label, action, modifier, onLeft, onRight, content, composer, flags);
				break;
			}
			default: {
				ScanResult scanResult = (ScanResult)subject;
				Function1 onText = (Function1)text;
				Function1 onLeft = (Function1)left;
				Function1 onRight = (Function1)right;
				Function1 onStyle = (Function1)style;
				Composer composer = (Composer)o;
				((Integer)o1).intValue();
				int flags = ComposeUpdater.updateChangedFlags(changed | 1);
				ScanResultUiKt.ServiceResultView(scanResult, core, content, onText, onLeft, onRight, onStyle, action, composer, flags);
				break;
			}
		}
		return UnitValue.INSTANCE;
	}
}

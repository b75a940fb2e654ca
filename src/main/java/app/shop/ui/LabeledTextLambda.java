/*
 * Captures the arguments for one ProductInfoRow call so a composer can run it later, passing
 * itself and an integer. invoke only unboxes that integer. On every call it passes the fixed value
 * 391 through ComposeUpdater.updateChangedFlags, together with the stored defaults.
 */
package app.shop.ui;

import accessories.dialogs.AccessoryScreensKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import app.lazy.UnitValue;

public final class LabeledTextLambda implements Function2 {
	public final String title;
	public final String hint;
	public final String supportingText;
	/**
	 * Despite its name, this field holds the ImageVector handed to ProductInfoRow; the layout
	 * Modifier is kept in layoutModifier.
	 */
	public final ImageVector modifier;
	public final Modifier layoutModifier;
	public final long color;
	public final boolean enabled;
	/**
	 * Passed unchanged as ProductInfoRow's last argument.
	 */
	public final int defaults;

	public LabeledTextLambda(String title, String hint, String supportingText, ImageVector modifier, Modifier layoutModifier, long color, boolean enabled, int changed, int defaults) {
		this.title = title;
		this.hint = hint;
		this.supportingText = supportingText;
		this.modifier = modifier;
		this.layoutModifier = layoutModifier;
		this.color = color;
		this.enabled = enabled;
		this.defaults = defaults;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		Composer composer = (Composer)o;
		((Integer)o1).getClass();
		int flags = ComposeUpdater.updateChangedFlags(391);
		AccessoryScreensKt.ProductInfoRow(title, hint, supportingText, modifier, layoutModifier, color, enabled, composer, flags, defaults);
		return UnitValue.INSTANCE;
	}
}

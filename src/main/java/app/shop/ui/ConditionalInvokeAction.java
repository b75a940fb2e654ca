/*
 * Runs an action only when flagA is false, and even then only if the shared state does not require
 * confirmation. When confirmation is required, it sets flagB to true instead of running the
 * action.
 */
package app.shop.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.lazy.UnitValue;
import app.shop.ui4.KindState;

public final class ConditionalInvokeAction implements Function0 {
	public final int kind;
	public final KindState state;
	public final Function0 action;
	public final MutableState flagA;
	public final MutableState flagB;

	public ConditionalInvokeAction(KindState state, Function0 action, MutableState flagA, MutableState flagB, int kind) {
		this.kind = kind;
		this.state = state;
		this.action = action;
		this.flagA = flagA;
		this.flagB = flagB;
	}

	@Override
	public final Object invoke() {
		// Both cases run identical steps, so the kind value does not change behaviour.
		switch(kind) {
			case 0:
				Boolean value;
				// flagA must hold a non-null Boolean, because unboxing null here would throw.
				if (!(Boolean)flagA.getValue()) {
					if (state.requiresConfirmation) {
						value = Boolean.TRUE;
						// On this path the action itself is not invoked; only flagB changes.
						flagB.setValue(value);
					} else {
						action.invoke();
					}
				}
				return UnitValue.INSTANCE;
			default:
				if (!(Boolean)flagA.getValue()) {
					if (state.requiresConfirmation) {
						value = Boolean.TRUE;
						flagB.setValue(value);
					} else {
						action.invoke();
					}
				}
				return UnitValue.INSTANCE;
		}
	}
}

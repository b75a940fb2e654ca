/*
 * No-argument callback that clears a selection state and then asks a navigator to open a route
 * built from a device id, with mode choosing the route prefix.
 */
package app.count.ui;

import java.time.format.DateTimeFormatter;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import pro.elde.app.features.count.CountScreenKt;

public final class NavigateLambda implements Function0 {
	
	public final int mode;
	public final Function1 navigator;
	public final String deviceId;
	public final MutableState selectionState;
	
	public NavigateLambda(final Function1 navigator, final String deviceId, final MutableState selectionState, final int mode) { 
        this.mode = mode;
		this.navigator = navigator;
		this.deviceId = deviceId;
		this.selectionState = selectionState;
	}
	
	@Override
	public final Object invoke() {
		final int mode = this.mode;
		final Unit unit = Unit.INSTANCE;
		final MutableState selectionState = this.selectionState;
		final String deviceId = this.deviceId;
		final Function1 navigator = this.navigator;
		// Mode 0 builds "edit/" plus the id and any other mode builds "sell/" plus the id; for id
		// "42" that gives "edit/42" or "sell/42".
		switch (mode) {
			case 0:
			{
				DateTimeFormatter formatter = CountScreenKt.timeFormatter;
				// The selection is cleared before the null check, so it is reset even when no
				// navigator was supplied.
				selectionState.setValue(null);
				if (navigator != null) {
					navigator.invoke(new StringBuilder("edit/").append(deviceId).toString());
				}
				return unit;
			}
			default:
			{
				DateTimeFormatter formatter = CountScreenKt.timeFormatter;
				selectionState.setValue(null);
				if (navigator != null) {
					navigator.invoke(new StringBuilder("sell/").append(deviceId).toString());
				}
				return unit;
			}
		}
	}
}

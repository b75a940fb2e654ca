/*
 * No-argument callback that writes the captured device's id into a state holder and returns Unit.
 */
package app.count.ui;

import java.time.format.DateTimeFormatter;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pro.elde.app.core.Device;
import pro.elde.app.features.count.CountScreenKt;

public final class DeviceNameLambda implements Function0 {
	
	public final int mode;
	public final Device device;
	public final MutableState nameState;
	
	public DeviceNameLambda(final Device device, final MutableState nameState, final int mode) {
		this.mode = mode;
		this.device = device;
		this.nameState = nameState;
	}
	
	@Override
	public final Object invoke() {
		final int mode = this.mode;
		final Unit unit = Unit.INSTANCE;
		final Device device = this.device;
		final MutableState nameState = this.nameState;
		// Each branch reads device.id at invoke time and stores it with setValue, so mode 0 and
		// any other mode produce the same write.
		switch (mode) {
			case 0: {
				final String id = device.id;
				DateTimeFormatter formatter = CountScreenKt.timeFormatter;
				nameState.setValue(id);
				return unit;
			}
			default: {
				final String id = device.id;
				DateTimeFormatter formatter = CountScreenKt.timeFormatter;
				nameState.setValue(id);
				return unit;
			}
		}
	}
}

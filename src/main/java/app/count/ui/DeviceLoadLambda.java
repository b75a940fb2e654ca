/*
 * No-argument callback capturing a device, a feedback player, two state holders and a context.
 * Invoking it hands them to CountScreenKt.removeDevice in that function's own order (load state,
 * status state, player, context, device) and returns Unit.
 */
package app.count.ui;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pro.elde.app.core.Device;
import pro.elde.app.features.count.CountScreenKt;

public final class DeviceLoadLambda implements Function0 {
	
	/**
	 * Chooses among three switch branches in invoke, and all three make the same removeDevice
	 * call, so 0, 1 and any other value behave alike.
	 */
	public final int mode;
	public final Device device;
	public final FeedbackPlayer refresher;
	public final MutableState loadState;
	public final Context context;
	public final MutableState statusState;
	
	public DeviceLoadLambda(final Device device, final FeedbackPlayer refresher, final MutableState loadState, final Context context, final MutableState statusState, final int mode) {
		this.mode = mode;
		this.device = device;
		this.refresher = refresher;
		this.loadState = loadState;
		this.context = context;
		this.statusState = statusState;
	}
	
	@Override
	public final Object invoke() {
        switch(this.mode) {
        	case 0:
	        	CountScreenKt.removeDevice(this.loadState,
	                                  this.statusState,
	                                  this.refresher,
	                                  this.context,
	                                  this.device);
            	return Unit.INSTANCE;
        	case 1:
	        	CountScreenKt.removeDevice(this.loadState,
	                                  this.statusState,
	                                  this.refresher,
	                                  this.context,
	                                  this.device);
    	    	return Unit.INSTANCE;
        	default:
	        	CountScreenKt.removeDevice(this.loadState,
	                                  this.statusState,
	                                  this.refresher,
	                                  this.context,
	                                  this.device);
    	    	return Unit.INSTANCE;
        }
    }
}

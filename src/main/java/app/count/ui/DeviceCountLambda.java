/*
 * No-argument callback that captures a device together with the count screen's state holders,
 * coroutine scope and context. Invoking it forwards them to CountScreenKt.recordDevice with a
 * final argument of true, then returns Unit. The constructor takes the device first and the mode
 * last, while recordDevice receives the device second to last, so the two argument orders must be
 * kept in step when either signature changes.
 */
package app.count.ui;

import java.util.ArrayList;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import pro.elde.app.core.Device;
import pro.elde.app.features.count.CountScreenKt;

public final class DeviceCountLambda implements Function0 {
	
	/**
	 * Selects a switch branch in invoke; both branches make the identical recordDevice call, so
	 * every value gives the same behaviour.
	 */
	public final int mode;
	public final Device device;
	public final FeedbackPlayer refresher;
	public final ArrayList itemList; 
	public final MutableState countState;
	public final Context context;
	public final MutableState statusState;
	public final MutableIntState dateState;
	public final MutableState totalState;
	public final CoroutineScope scope;
	public final MutableState snackbarState;
	public final MutableState resultState;
	
	public DeviceCountLambda(final Device device, final FeedbackPlayer refresher, final ArrayList itemList, final MutableState countState, final Context context, final MutableState statusState, final MutableIntState dateState, final MutableState totalState, final CoroutineScope scope, final MutableState snackbarState, final MutableState resultState, final int mode) {
		this.mode = mode;
		this.device = device;
		this.refresher = refresher;
		this.itemList = itemList;
		this.countState = countState;
		this.context = context;
		this.statusState = statusState;
		this.dateState = dateState;
		this.totalState = totalState;
		this.scope = scope;
		this.snackbarState = snackbarState;
		this.resultState = resultState;
	}
	
	/**
	 * Passes the stored references themselves rather than copies, so recordDevice works on the
	 * same state objects and scope that the screen holds.
	 */
	@Override
	public final Object invoke() {
        switch(this.mode) {
        	case 0:
                CountScreenKt.recordDevice(this.refresher,
                                	this.itemList,
                                	this.countState,
                                	this.context,
                                	this.statusState,
                                	this.dateState,
                                	this.totalState,
                                	this.scope,
                                	this.snackbarState,
                                	this.resultState,
                                	this.device,
                                	true);
                	return Unit.INSTANCE;
        	default:
                CountScreenKt.recordDevice(this.refresher,
                                	this.itemList,
                                	this.countState,
                                	this.context,
                                	this.statusState,
                                	this.dateState,
                                	this.totalState,
                                	this.scope,
                                	this.snackbarState,
                                	this.resultState,
                                	this.device,
                                	true);
                	return Unit.INSTANCE;
        }
    }
}

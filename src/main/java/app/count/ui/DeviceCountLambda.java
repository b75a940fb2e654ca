package app.count.ui;

import java.util.ArrayList;

import android.content.Context;

import B0.g0_2;
import B0.n0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import pro.elde.app.core.Device;
import pro.elde.app.features.count.CountScreenKt;

/**
 * Both modes make the same call with the final flag true, so mode does not change behaviour here.
 */
public final class DeviceCountLambda implements Function0 {
	
	public final int mode;
	public final Device device;
	public final FeedbackPlayer refresher;
	public final ArrayList itemList; 
	public final g0_2 countState;
	public final Context context;
	public final g0_2 statusState;
	public final n0_2 dateState;
	public final g0_2 totalState;
	public final CoroutineScope scope;
	public final g0_2 snackbarState;
	public final g0_2 resultState;
	
	public DeviceCountLambda(final Device device, final FeedbackPlayer refresher, final ArrayList itemList, final g0_2 countState, final Context context, final g0_2 statusState, final n0_2 dateState, final g0_2 totalState, final CoroutineScope scope, final g0_2 snackbarState, final g0_2 resultState, final int mode) {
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
	
	@Override
	public final Object invoke() {
        // Keep the branches identical unless a mode really needs to differ; callers may still pass
        // either value.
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
